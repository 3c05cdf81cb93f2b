/*
 * Hosts one GoodsTypeRyFragment inside the fl_layout_invent container and forwards key presses to
 * it. Callers open the screen for a result through one of the start overloads. Each overload packs
 * id and isshow into the intent, plus either a guid and goodid or a list of PicDictSave colors.
 * initView copies those extras into the fragment's arguments. On a recreated activity it instead
 * reuses the fragment the system already restored.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.act.fragment.GoodsTypeRyFragment;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class GoodsTypeActivity extends BaseActivity {

    private GoodsTypeRyFragment fragment;
    FrameLayout fl_layout;

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult, and
     * resultCode is used as the request code. The slide animation is set on the host activity
     * right after the start call.
     */
    public static void start(Fragment fragment, int id, String guid, int goodid, int resultCode, int isshow) {
        Intent intent = new Intent();
        Activity act = fragment.getActivity();
        intent.setClass(act, GoodsTypeActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("goodid", goodid);
        intent.putExtra("id", id);
        intent.putExtra("isshow", isshow);
        fragment.startActivityForResult(intent, resultCode);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity activity, int id, String guid, int goodid, int resultCode, int isshow) {
        Intent intent = new Intent();
        intent.setClass(activity, GoodsTypeActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("goodid", goodid);
        intent.putExtra("id", id);
        intent.putExtra("isshow", isshow);

        activity.startActivityForResult(intent, resultCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * The color overloads put no guid or goodid extras, so initView later reads them as null and
     * -1.
     */
    public static void start(Fragment fragment, int id, ArrayList<PicDictSave> color, int resultCode, int isshow) {
        Intent intent = new Intent();
        Activity act = fragment.getActivity();
        intent.setClass(act, GoodsTypeActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("id", id);
        intent.putExtra("isshow", isshow);
        fragment.startActivityForResult(intent, resultCode);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity activity, int id, ArrayList<PicDictSave> color, int resultCode, int isshow) {
        Intent intent = new Intent();
        intent.setClass(activity, GoodsTypeActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("id", id);
        intent.putExtra("isshow", isshow);
        activity.startActivityForResult(intent, resultCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Shorthand for the color overload with isshow 0.
     */
    public static void start(Fragment fragment, int id, ArrayList<PicDictSave> color, int resultCode) {
        start(fragment, id, color, resultCode, 0);
    }

    @Override
    public void initView(View mView, Bundle savedInstanceState) {
        // After recreation the fragment manager has already re-added the fragment to the
        // container, so it is reused instead of adding a second one on top.
        if (savedInstanceState != null) {
            Object existing = fm.findFragmentById(R.id.fl_layout_invent);
            if (existing instanceof GoodsTypeRyFragment) {
                fragment = (GoodsTypeRyFragment) existing;
                return;
            }
        }
        // Defaults when an extra is missing are id 1, isshow 0 and goodid -1, while guid and
        // colors become null.
        final int id = getIntent().getIntExtra("id", 1);
        final int isshow = getIntent().getIntExtra("isshow", 0);
        final String guid = getIntent().getStringExtra("guid");
        final int goodid = getIntent().getIntExtra("goodid", -1);//产品ID
        ArrayList<PicDictSave> colors = (ArrayList<PicDictSave>) getIntent().getSerializableExtra("color");

        // The fragment gets the same keys whichever start path was used, so its arguments always
        // have one shape; a missing color list is stored as null.
        Bundle extras = new Bundle();
        extras.putInt("isshow", isshow);
        extras.putInt("id", id);
        extras.putInt("goodid", goodid);
        extras.putString("guid", guid);
        extras.putSerializable("color", colors);
        fragment = GoodsTypeRyFragment.newInstance();
        fragment.setArguments(extras);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fragment;
    }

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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instanceof test also filters out null. Before initView sets the fragment, or after
        // destroy clears it, key handling falls to the default behaviour.
        if (fragment instanceof GoodsTypeRyFragment) {

            return fragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        // Dropping the reference before super.destroy makes any later onKeyDown call take the
        // default path.
        fragment = null;
        super.destroy();
    }
}
