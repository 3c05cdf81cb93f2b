/*
 * Hooks that BaseActivity requires from each screen. onCreate calls bindLayout, initView,
 * setMenuResId and doBusiness in that order.
 */
package cn.dradafen.base.base;

import android.os.Bundle;
import android.view.View;

public interface IBaseActivity {

    int bindLayout();

    void initView(View contextView, Bundle savedInstanceState);

    void doBusiness();

    void destroy();

    void resume();

    int setMenuResId();

    boolean isNeedRefreshBroadcast();


}
