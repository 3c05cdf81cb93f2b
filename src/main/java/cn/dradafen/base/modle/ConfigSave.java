/*
 * Request body for saving configuration: an int config type code paired with the ConfigsBean
 * entries to store under it, starting as 0 and null until set.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ConfigSave {


    private int configtype;
    private List<ConfigsBean> config;

    public int getConfigtype() {
        return configtype;
    }

    public void setConfigtype(int configtype) {
        this.configtype = configtype;
    }

    public List<ConfigsBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigsBean> config) {
        this.config = config;
    }
}
