package cn.dradafen.base.modle;

public class Contenttypeall {
    /**
     *    小票上打印的内容 如 销售清单  采购单等
     *    name: 内容
     *    value: 类型
     */
    public String name;
    public int value;
    /**
     * Starts false, so no content type is chosen until a caller sets it.
     */
    public boolean select;
}
