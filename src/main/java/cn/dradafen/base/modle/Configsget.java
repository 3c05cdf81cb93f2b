/*
 * Carries one stored configuration: its type code, its raw JSON content, a ConfigsBean list, and
 * receipt and payment amounts kept as strings. It implements Serializable.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class Configsget implements Serializable {


    private int configtype;     //配置类型
    private String configjson;  //内容

    /**
     * Public and starting true, so a new instance reads as expanded; it has only a getter, so
     * callers change it by writing the field directly.
     */
    public boolean isExpand = true;

    private String inamount; // 收款
    private String outamount;    // 付款

    public String getInamount() {
        return inamount;
    }

    public void setInamount(String inamount) {
        this.inamount = inamount;
    }

    public String getOutamount() {
        return outamount;
    }

    public void setOutamount(String outamount) {
        this.outamount = outamount;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public ArrayList<ConfigsBean> getConfigsBeans() {
        return configsBeans;
    }

    public void setConfigsBeans(ArrayList<ConfigsBean> configsBeans) {
        this.configsBeans = configsBeans;
    }

    /**
     * Set independently of configjson; nothing in this class parses one into the other, so the two
     * can differ.
     */
    private ArrayList<ConfigsBean> configsBeans; //sql 存的类型

    public int getConfigtype() {
        return configtype;
    }

    public void setConfigtype(int configtype) {
        this.configtype = configtype;
    }

    public String getConfigjson() {
        return configjson;
    }

    public void setConfigjson(String configjson) {
        this.configjson = configjson;
    }
}
