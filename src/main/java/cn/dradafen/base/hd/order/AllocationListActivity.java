/*
 * Hosts an AllocationListFragment in the activity_fragmenthd layout and hands key presses to it.
 * start launches the activity unless one is already on top, initView adds a new fragment to
 * fl_layout_invent, and onKeyDown defers to that fragment once it exists.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.fragment.AllocationListFragment;
import cn.dradafen.label.R;

public class  AllocationListActivity extends BaseActivity{

    AllocationListFragment fragment;

    /**
     * Does nothing if MyApplication reports an AllocationListActivity on top, so repeated calls
     * don't stack copies; a null top counts as absent.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, AllocationListActivity.class);
        if (MyApplication.getInstance().activityTop()==null
                ||!(MyApplication.getInstance().activityTop() instanceof AllocationListActivity)) {
            activity.startActivity(intent);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        fragment = AllocationListFragment.newInstance();
        fm.beginTransaction().add(R.id.fl_layout_invent,fragment).commit();

    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * instanceof is false while fragment is null, so keys before initView go to super; afterwards
     * the fragment's answer is returned and super is never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if(fragment instanceof AllocationListFragment){
            return fragment.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
