/*
 * Hosts a goods fragment in the shared fragment container and passes it two arguments, an integer
 * "id" and a title "text". The first start overload opens it with id 0 and a caller-supplied
 * title. The second opens it with id 1 and a fixed catalog title, through the calling fragment's
 * startActivityForResult. initView copies both extras into the fragment's arguments unchanged, and
 * key events are forwarded to that fragment.
 */
package cn.dradafen.base.act.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.act.fragment.GoodHomeFragment;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

public class GoodsActivity extends BaseActivity {
    private GoodHomeFragment fragment;

    /**
     * Plain navigation with id 0 and no result expected; MainActivity uses it with a list title.
     */
    public static void start(Activity activity, String text) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("id", 0);
        intent.putExtra("text", text);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Because the fragment starts the activity, the result comes back to that fragment's
     * onActivityResult with the given request code. The fragment must be attached so that
     * getActivity returns its host, which is used for the intent class and the transition.
     */
    public static void start(Fragment fragment, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.putExtra("id", 1);
        intent.putExtra("text", "商品目录");
        intent.setClass(activity, GoodsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, the same value the first start overload sets.
        int id = getIntent().getIntExtra("id", 0);
        String text = getIntent().getStringExtra("text");

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("text", text);

        fragment = GoodHomeFragment.newInstance();
        fragment.setArguments(bundle);

        fm.beginTransaction()
                .add(R.id.fl_layout_invent, fragment)
                .commit();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A null field fails the instanceof test, so keys pressed before initView go to the base
        // class.
        if (fragment instanceof GoodHomeFragment) {
            if (fragment == null) {
                fragment = GoodHomeFragment.newInstance();
            }
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
