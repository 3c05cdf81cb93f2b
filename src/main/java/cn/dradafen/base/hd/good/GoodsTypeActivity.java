/*
 * Opens a screen that hosts one GoodsTypeRyFragment in the fl_layout_invent container and hands it
 * the launch extras. The static start overloads put either a guid and goodid pair or a
 * serializable list of PicDictSave items into the intent, along with a type id and an isshow flag,
 * and start the screen for a result. initView copies those extras into the fragment's arguments,
 * or reuses the fragment restored after recreation. Key presses are passed on to that fragment.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.fragment.GoodsTypeRyFragment;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class GoodsTypeActivity extends BaseActivity {

    private GoodsTypeRyFragment fragment;

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult instead
     * of the host activity's. The launch is skipped when the top activity is already a
     * GoodsTypeActivity, which keeps a second copy off the stack.
     */
    public static void start(Fragment fragment, int type, String guid, int goodid, int code, int isShow) {
        Activity context = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(context, GoodsTypeActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("goodid", goodid);
        intent.putExtra("id", type);
        intent.putExtra("isshow", isShow);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeActivity)) {
            fragment.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the fragment overload, except the result comes back to the calling activity itself.
     */
    public static void start(Activity context, int type, String guid, int goodid, int code, int isShow) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsTypeActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("goodid", goodid);
        intent.putExtra("id", type);
        intent.putExtra("isshow", isShow);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeActivity)) {
            context.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Sends the list under color and sets no guid or goodid, so initView passes a null guid and
     * goodid -1 to the fragment.
     */
    public static void start(Fragment fragment, int type, ArrayList<PicDictSave> colorsAtr, int code, int isShow) {
        Activity context = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(context, GoodsTypeActivity.class);
        intent.putExtra("color", colorsAtr);
        intent.putExtra("id", type);
        intent.putExtra("isshow", isShow);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeActivity)) {
            fragment.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity context, int type, ArrayList<PicDictSave> colorsAtr, int code, int isShow) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsTypeActivity.class);
        intent.putExtra("color", colorsAtr);
        intent.putExtra("id", type);
        intent.putExtra("isshow", isShow);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeActivity)) {
            context.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the five-argument fragment overload, with isShow fixed at 0.
     */
    public static void start(Fragment fragment, int type, ArrayList<PicDictSave> colorsAtr, int code) {
        start(fragment,type,colorsAtr,code,0);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fragmenthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Left package-private so the generated binder can assign it.
     */
    FrameLayout fl_layout;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight23(this);
        // After recreation the fragment manager has already restored the fragment into the
        // container, and adding another here would stack two of them.
        if (savedInstanceState != null && fm.findFragmentById(R.id.fl_layout_invent) instanceof GoodsTypeRyFragment) {
            fragment = (GoodsTypeRyFragment) fm.findFragmentById(R.id.fl_layout_invent);
            return;
        }
        // Defaults when an extra is missing: id 1, isshow 0, goodid -1; guid and color stay null.
        int id=getIntent().getIntExtra("id",1);
        int isShow=getIntent().getIntExtra("isshow",0);
        String guid=getIntent().getStringExtra("guid");
        int goodid=getIntent().getIntExtra("goodid",-1);
        ArrayList<PicDictSave> colorsAtr = (ArrayList<PicDictSave>) getIntent().getSerializableExtra("color");
        Bundle bundle = new Bundle();
        bundle.putInt("isshow",isShow);
        bundle.putInt("id",id);
        bundle.putInt("goodid",goodid);
        bundle.putString("guid",guid);
        bundle.putSerializable("color", colorsAtr);
        fragment=GoodsTypeRyFragment.newInstance();
        fragment.setArguments(bundle);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instanceof test is false while fragment is null, for example after destroy, and then
        // normal key handling applies. Otherwise the fragment's return value decides whether the
        // key is consumed.
        if(fragment instanceof GoodsTypeRyFragment){
            return fragment.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        fragment=null;
        super.destroy();
    }

}
