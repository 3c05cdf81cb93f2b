/*
 * Hosts one customer fragment in the shared fragment container and passes it the integer "type"
 * extra from the launching intent as its argument. Key events go to that fragment once initView
 * has created it, and to the base class before that.
 */
package cn.dradafen.base.act.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.act.fragment.CustomerFragment;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

public class CustomerActivity extends BaseActivity {

    private CustomerFragment fragment;

    /**
     * The type travels as an intent extra; MainActivity passes 1 for the sale entry and 2 for the
     * purchase entry.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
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
        getIntent();
        fragment = CustomerFragment.newInstance();
        Bundle bs = new Bundle();
        // Falls back to type 1 when the activity was opened without a "type" extra.
        bs.putInt("type", getIntent().getIntExtra("type", 1));
        fragment.setArguments(bs);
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
        // instanceof is false for a null field, so a key pressed before initView runs goes to the
        // base class, and the inner null check never triggers.
        if (fragment instanceof CustomerFragment) {
            if (fragment == null) {
                fragment = CustomerFragment.newInstance();
            }
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
