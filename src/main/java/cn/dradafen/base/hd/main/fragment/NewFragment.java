/*
 * Shows a fixed layout as a fragment with no views or data of its own. initView and doBusiness
 * only defer to the base class, isActionBusiness reports false, and destroy does nothing.
 */
package cn.dradafen.base.hd.main.fragment;

import android.view.View;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.label.R;

public class NewFragment extends BaseFragmentV4 {


    public static NewFragment newInstance() {
        return new NewFragment();
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragmt_newhd;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public void destroy() {

    }
}
