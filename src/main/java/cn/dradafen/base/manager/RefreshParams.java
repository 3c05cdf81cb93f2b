package cn.dradafen.base.manager;

/**
 * 下拉刷新传参
 */

public class RefreshParams {
    /**
     * 刷新数据
     */
    public static final int REFRESH_DATA=1;

    /**
     *加载数据
     */
    public static final int LOAD_DATA=2;


}
