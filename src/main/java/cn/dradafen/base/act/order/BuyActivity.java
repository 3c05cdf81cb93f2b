/*
 * Hosts a BuyHomeFragment in the fl_layout_invent container and hands key events to it. The start
 * methods put an id, and in one form a guid and a name, into the launching intent. initView copies
 * those extras into the fragment's argument bundle before adding the fragment, or keeps the
 * fragment already restored after recreation.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.act.fragment.BuyHomeFragment;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

public class BuyActivity extends BaseActivity{

    /**
     * Opens with the layout_next_in/out transition. overridePendingTransition has to follow
     * startActivity to apply to this launch.
     */
    public static void start(Activity context, int id) {
        Intent intent = new Intent(context,BuyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    /**
     * Unlike the other start, no custom transition is applied here. If ids is null, initView drops
     * name as well.
     */
    public static void start(Activity context,String text,String ids,int id) {

        Intent intent = new Intent(context,BuyActivity.class);
        intent.putExtra("name",text);
        intent.putExtra("guid",ids);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }
    /**
     * Assigned in initView and null before then, which onKeyDown treats as having no fragment.
     */
    private BuyHomeFragment fragment;


    @Override
    public int bindLayout() {
        return R.layout.act_fragment;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        Intent intent=getIntent();
        String str=intent.getStringExtra("guid");
        String text=intent.getStringExtra("name");
        // Defaults to 1 when the intent carries no id extra.
        int id=intent.getIntExtra("id",1);

        // On recreation the fragment restored in the container is reused. Adding a new one would
        // put a second BuyHomeFragment in the same container.
        if(savedInstanceState!=null){
            fragment=(BuyHomeFragment)fm.findFragmentById(R.id.fl_layout_invent);
            if(fragment!=null){
                return;
            }
        }
        fragment=BuyHomeFragment.newInstance();
        Log.e("--------",id+"====="+str+"===="+text);
        Bundle bundle=new Bundle();

        bundle.putInt("id",id);
        // name is copied only alongside guid. For example, start(ctx, 5) gives a bundle holding
        // just id=5, and start(ctx, "x", null, 5) also yields only id=5.
        if(str!=null){
            bundle.putString("guid",str);
            bundle.putString("name",text);

        }
        fragment.setArguments(bundle);
        fm.beginTransaction() .add(R.id.fl_layout_invent, fragment) .commit();
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A null field fails instanceof, so keys fall to the default handling until initView has
        // run. After that, the fragment's return value decides whether the key is consumed.
        if(fragment instanceof BuyHomeFragment){
            if(fragment==null){
                fragment=BuyHomeFragment.newInstance();
            }
            return fragment.onKeyDown(keyCode,event);
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
