/*
 * Event telling listeners whether to refresh, optionally carrying a template list.
 */
package cn.dradafen.base.bus;

import cn.dradafen.base.modle.TemplateList;

public class RxTemplate {
    public RxTemplate(boolean refresh, TemplateList templateList) {
        this.refresh = refresh;
        this.templateList = templateList;
    }

    public RxTemplate() {
    }
    public RxTemplate(boolean refresh) {
        this.refresh = refresh;
    }
    private boolean refresh;
    /**
     * Only the two-argument constructor sets this, and there is no setter, so it is null otherwise
     * and fixed after construction.
     */
    private TemplateList templateList;

    public TemplateList getTemplateList() {
        return templateList;
    }

    /**
     * False for the no-argument constructor unless setRefresh is called.
     */
    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }


}
