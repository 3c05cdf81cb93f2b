/*
 * Opens a screen that hosts one BuyHomeFragment and passes it the optional name and guid extras
 * and a typeId extra. Each static start overload builds the intent and launches it only when the
 * application's top activity is not already a BuyListActivity, so repeated calls do not stack
 * copies. initView reads the extras back, creates the fragment and adds it to the layout
 * container. Key presses go to that fragment first.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.BuyHomeFragment;
import cn.dradafen.label.R;

public class BuyListActivity extends BaseActivity {
    BuyHomeFragment fragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    /**
     * Without a name or guid, this overload always sends typeId 1.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, BuyListActivity.class);
        intent.putExtra("typeId", 1);
        // A null top activity counts as "not on top", so the screen is still launched.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyListActivity))
            context.startActivity(intent);

    }
    public static void start(Activity context, int requestCode,int typeId) {
        Intent intent = new Intent(context, BuyListActivity.class);
        intent.putExtra("typeId", typeId);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyListActivity))
            context.startActivity(intent);

    }

    public static void start(Activity context, String name, String guid,int requestCode) {
        start(context,name,guid,requestCode,1);
    }

    public static void start(Activity context, String name, String guid,int requestCode,int typeId) {
        Intent intent = new Intent(context, BuyListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("guid", guid);
        intent.putExtra("typeId",typeId);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BuyListActivity))
            context.startActivity(intent);
    }

    @Override
    public void initView(View mRoot, Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing typeId falls back to 1. Name and guid stay null when the caller used an
        // overload without them.
        int typeId = intent.getIntExtra("typeId", 1);
        String guid=intent.getStringExtra("guid");
        fragment = BuyHomeFragment.newInstance(intent.getStringExtra("name"),guid, 2,typeId);
        // The fragment is added on every initView call, and the fragment field keeps it so
        // onKeyDown can reach it.
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment field is null until initView runs, and instanceof is false for null, so
        // early keys go to the default handling. Otherwise the fragment's answer decides the
        // result and super is not called.
        if(fragment instanceof BuyHomeFragment)
            return fragment.onKeyDown(keyCode,event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void resume() {

    }
}
