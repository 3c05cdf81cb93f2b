package cn.dradafen.base.modle;

import java.util.ArrayList;

public class DictOrder {
    /**
     * dtype 2客户，3供应商，4商品
     * guids 顺序集合
     */
    public int dtype = 0;
    /**
     * List position gives the order; starts null, so assign before use.
     */
    public ArrayList<String> guids;
}
