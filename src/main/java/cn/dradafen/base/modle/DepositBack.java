package cn.dradafen.base.modle;

//3:[] //同步条目集合
//         "id",2,         //数据编号
//         "payguid",4,    //付款单主键编号+
//        "bguid",4,    //账号编号+
public class DepositBack {
    /**
     * id
     */
    public int id;
    /**
     * Both keys are strings and stay null until the sync entry is filled.
     */
    public String payguid;
    public String bguid;

}
