package cn.dradafen.base.utils;

import cn.dradafen.base.modle.ConfigsBean;

/**
 * Rights over the business figures of the home page and the business report.
 */
public class ToolBus {
    private static ToolBus mInstance;

    private ToolBus() {
    }

    public static ToolBus getInstance() {
        if (mInstance == null) {
            mInstance = new ToolBus();
        }
        return mInstance;
    }

    /**
     * Customer and supplier arrears need the matching account right; every other figure the
     * business report right.
     */
    public boolean isPer(ConfigsBean bean) {
        String name = bean.getFieldname() == null ? "" : bean.getFieldname();
        if (name.contains("客户欠款")) {
            return ToolPermisstionsUtils.getInstance().getPermissions("customer_account");
        }
        if (name.contains("供应商欠款")) {
            return ToolPermisstionsUtils.getInstance().getPermissions("supply_account");
        }
        return ToolPermisstionsUtils.getInstance().getPermissions("report_bussiness");
    }
}
