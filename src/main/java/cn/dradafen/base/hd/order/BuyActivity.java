/*
 * Shows a BuyHomeFragment built from launch extras and forwards key presses to it. Both start
 * overloads put an id into the intent, and the second also adds a name and guid; neither launches
 * if a BuyActivity is already on top. initView reads these extras back and either reuses the
 * fragment restored into fl_layout_invent or adds a new one.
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

public class BuyActivity extends BaseActivity{

    private BuyHomeFragment fragment;

    /**
     * Passes only id, so the fragment later gets null for name and guid; for example
     * start(activity, 3) leads to newInstance(null, null, 3).
     */
    public static void start(Activity activity,int id){
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("id",id);
        if (MyApplication.getInstance().activityTop()==null
                ||!(MyApplication.getInstance().activityTop() instanceof BuyActivity)) {
            activity.startActivity(intent);
        }
    }

    public static void start(Activity activity,String name,String guid,int id){
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("guid",guid);
        intent.putExtra("id",id);
        if (MyApplication.getInstance().activityTop()==null
                ||!(MyApplication.getInstance().activityTop() instanceof BuyActivity)) {
            activity.startActivity(intent);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The default 1 applies only when the intent carries no "id" extra, which neither start
        // overload produces.
        int id = intent.getIntExtra("id", 1);
        String guid = intent.getStringExtra("guid");
        // On recreation the fragment already in fl_layout_invent is restored, so reusing it and
        // returning avoids adding a second copy; if none is found, a new one is built from the
        // extras.
        if(savedInstanceState!=null){
            fragment=(BuyHomeFragment)fm.findFragmentById(R.id.fl_layout_invent);
            if(fragment!=null){
                return;
            }
        }
        fragment = BuyHomeFragment.newInstance(intent.getStringExtra("name"),guid,id);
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
     * Delegates like AllocationListActivity: while fragment is null it falls back to super,
     * otherwise the fragment alone decides the result.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event){
        if(fragment instanceof BuyHomeFragment){
            return fragment.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
