/*
 * Hooks a fragment supplies: layout id, view setup from the inflated root, business start,
 * teardown, and whether business runs.
 */
package cn.dradafen.base.base;

import android.view.View;

public interface IBaseFragment {
    int bindLayout();

    void initView(View mContextView);

    void doBusiness();

    void destroy();

    boolean isActionBusiness();
}
