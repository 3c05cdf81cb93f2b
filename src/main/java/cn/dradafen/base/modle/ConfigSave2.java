/*
 * Same pairing as ConfigSave but with WorkBench entries; the type code says which of the three
 * kinds (selector, default value, workbench) the list belongs to.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ConfigSave2 {


    private int configtype;     //选择框配置、默认值、首页配置类型 定义为：0：选择框配置 1：默认值配置 2：工作台配置
    private List<WorkBench> config;     //选择框key值

    public int getConfigtype() {
        return configtype;
    }

    public void setConfigtype(int configtype) {
        this.configtype = configtype;
    }

    public List<WorkBench> getConfig() {
        return config;
    }

    public void setConfig(List<WorkBench> config) {
        this.config = config;
    }
}
