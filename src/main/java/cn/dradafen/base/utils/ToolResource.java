package cn.dradafen.base.utils;

import cn.dradafen.base.app.MyApplication;

/**
 * Resource ids looked up by name in the app's package; 0 when there is none.
 */
public class ToolResource {

    private static int get(String name, String type) {
        MyApplication app = MyApplication.getInstance();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    public static int getStyleId(String name) {
        return get(name, "style");
    }

    public static int getLayoutId(String name) {
        return get(name, "layout");
    }

    public static int getIdId(String name) {
        return get(name, "id");
    }
}
