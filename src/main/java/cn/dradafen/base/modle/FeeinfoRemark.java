/*
 * A read-only name and url pair; both stay null unless filled by reflection.
 */
package cn.dradafen.base.modle;

public class FeeinfoRemark {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
