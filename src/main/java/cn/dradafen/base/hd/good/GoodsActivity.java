/*
 * Hosts a GoodHomeFragment and passes it the "id" and "text" extras from the launching intent as
 * arguments. The first start overload launches from an activity with id 0 and a caller-supplied
 * title. The second launches from a fragment with id 1 and a fixed title, using the fragment's
 * startActivityForResult. Both skip the launch while a GoodsActivity is already on top. Key events
 * go to the hosted fragment.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.GoodHomeFragment;
import cn.dradafen.label.R;

public class GoodsActivity extends BaseActivity {


    public static void start(Activity context, String text) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("id", 0);
        intent.putExtra("text", text);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Fragment fragment, int requestCode) {
        Activity context = fragment.getActivity();
        Intent intent = new Intent();
        intent.putExtra("id", 1);
        intent.putExtra("text", "商品目录");
        intent.setClass(context, GoodsActivity.class);

        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsActivity)) {
            // Starting through the fragment sends the result to that fragment's onActivityResult
            // rather than to its activity's.
            fragment.startActivityForResult(intent, requestCode);//跳转
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    private GoodHomeFragment fragment;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fragmenthd;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before initView assigns the fragment, the field is null and fails instanceof, so keys go
        // to the default handling.
        if (!(fragment instanceof GoodHomeFragment)) {
            return super.onKeyDown(keyCode, event);
        }
        if (fragment == null)
            fragment = GoodHomeFragment.newInstance();
        return fragment.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        int id = getIntent().getIntExtra("id", 0);
        String text = getIntent().getStringExtra("text");
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("text", text);
        // When the container already holds a GoodHomeFragment, that one is reused rather than
        // adding a second. The new bundle is applied only to a freshly created fragment.
        if (fm.findFragmentById(R.id.fl_layout_invent) instanceof GoodHomeFragment) {
            fragment = (GoodHomeFragment) fm.findFragmentById(R.id.fl_layout_invent);
        } else {
            fragment = GoodHomeFragment.newInstance();
            fragment.setArguments(bundle);
            fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
        }
    }

    @Override
    public void doBusiness() {
    }
}
