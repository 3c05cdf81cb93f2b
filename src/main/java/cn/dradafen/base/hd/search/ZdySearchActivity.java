/*
 * Lets the user choose which of up to eight numbered search conditions are active and returns the
 * choice to the caller. start packs two integer lists into the Intent: the numbers that may be
 * shown, and the numbers already chosen. initView reads them back, replacing a missing list with
 * an empty one. show then turns the lists into visible rows and check icons, copying each row's
 * state into the check1..check8 flags. onViewClicked keeps those flags and selectedIds in step,
 * and the confirm control returns the list as a JSON string under "aaback" with RESULT_OK.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.Collections;

public class ZdySearchActivity extends BaseActivity {


    /**
     * array carries the row numbers to display and arrayss the numbers already chosen. The caller
     * receives the outcome in onActivityResult under requestCode.
     */
    public static void start(Activity mActivity, ArrayList<Integer> array, ArrayList<Integer> arrayss, int requestCode) {
        Intent intent = new Intent(mActivity, ZdySearchActivity.class);
        intent.putExtra("array", array);
        intent.putExtra("arrayss", arrayss);
        // The launch and its transition run only when MyApplication reports no top activity, or a
        // top activity that is not this screen. A repeated call while this screen is on top
        // therefore does nothing.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ZdySearchActivity)) {
            mActivity.startActivityForResult(intent, requestCode);
            mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_zdyhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // These keys must match the ones written in start. A missing extra yields null, which the
        // checks below replace with empty lists so the click handlers can call add and removeAll
        // on selectedIds.
        availableIds = getIntent().getIntegerArrayListExtra("array");
        selectedIds = getIntent().getIntegerArrayListExtra("arrayss");
        if (availableIds == null) {
            availableIds = new ArrayList<>();
        }
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }

        tvCenter.setText("自定义搜索条件");
        // show must run after both lists are set: it reads availableIds from the field and the
        // chosen numbers from its argument.
        show(selectedIds);

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;
    @BindView(R.id.iv_check1)
    ImageView iv_check1;
    @BindView(R.id.rl_item2)
    RelativeLayout rl_item2;
    @BindView(R.id.iv_check2)
    ImageView iv_check2;
    @BindView(R.id.rl_item3)
    RelativeLayout rl_item3;
    @BindView(R.id.iv_check3)
    ImageView iv_check3;
    @BindView(R.id.rl_item4)
    RelativeLayout rl_item4;
    @BindView(R.id.iv_check4)
    ImageView iv_check4;
    @BindView(R.id.rl_item5)
    RelativeLayout rl_item5;
    @BindView(R.id.iv_check5)
    ImageView iv_check5;
    @BindView(R.id.rl_item6)
    RelativeLayout rl_item6;
    @BindView(R.id.iv_check6)
    ImageView iv_check6;
    @BindView(R.id.rl_item7)
    RelativeLayout rl_item7;
    @BindView(R.id.iv_check7)
    ImageView iv_check7;
    @BindView(R.id.rl_item8)
    RelativeLayout rl_item8;
    @BindView(R.id.iv_check8)
    ImageView iv_check8;

    /**
     * Whether row n is checked. show sets it for available rows and each click on the row flips
     * it, and it decides both the icon and whether n sits in selectedIds. Flags start false.
     */
    private boolean check1;//当前的保存状态
    private boolean check2;//当前的保存状态
    private boolean check3;//当前的保存状态
    private boolean check4;//当前的保存状态
    private boolean check5;//当前的保存状态
    private boolean check6;//当前的保存状态
    private boolean check7;//当前的保存状态
    private boolean check8;//当前的保存状态
    /**
     * Numbers outside 1 to 8 match no row, so show ignores them.
     */
    private ArrayList<Integer> availableIds;//所有需要展示的项目
    /**
     * The chosen row numbers, in the order they were checked. The confirm control returns this
     * list, not the flags.
     */
    private ArrayList<Integer> selectedIds;//保存的项目

    /**
     * For each number n from 1 to 8 found in availableIds, this makes row n visible, sets checkN
     * from whether n is in arrayss, and picks the checked or unchecked icon. Rows whose number is
     * missing from availableIds are not touched. Example: availableIds [1,3] and arrayss [3] show
     * row 1 unchecked and row 3 checked.
     */
    private void show(ArrayList<Integer> arrayss) {
        boolean index1 = index(1, availableIds);
        if (index1) {
            rl_item1.setVisibility(index1 ? View.VISIBLE : View.GONE);
            this.check1 = index(1, arrayss);
            iv_check1.setImageResource(check1 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index2 = index(2, availableIds);
        if (index2) {
            rl_item2.setVisibility(index2 ? View.VISIBLE : View.GONE);
            this.check2 = index(2, arrayss);
            iv_check2.setImageResource(check2 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index3 = index(3, availableIds);
        if (index3) {
            rl_item3.setVisibility(index3 ? View.VISIBLE : View.GONE);
            this.check3 = index(3, arrayss);
            iv_check3.setImageResource(check3 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index4 = index(4, availableIds);
        if (index4) {
            rl_item4.setVisibility(index4 ? View.VISIBLE : View.GONE);
            this.check4 = index(4, arrayss);
            iv_check4.setImageResource(check4 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index5 = index(5, availableIds);
        if (index5) {
            rl_item5.setVisibility(index5 ? View.VISIBLE : View.GONE);
            this.check5 = index(5, arrayss);
            iv_check5.setImageResource(check5 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index6 = index(6, availableIds);
        if (index6) {
            rl_item6.setVisibility(index6 ? View.VISIBLE : View.GONE);
            this.check6 = index(6, arrayss);
            iv_check6.setImageResource(check6 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index7 = index(7, availableIds);
        if (index7) {
            rl_item7.setVisibility(index7 ? View.VISIBLE : View.GONE);
            this.check7 = index(7, arrayss);
            iv_check7.setImageResource(check7 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
        boolean index8 = index(8, availableIds);
        if (index8) {
            rl_item8.setVisibility(index8 ? View.VISIBLE : View.GONE);
            this.check8 = index(8, arrayss);
            iv_check8.setImageResource(check8 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        }
    }


    /**
     * Membership test that compares int values: it returns true as soon as an element equals type.
     * A null or empty list gives false.
     */
    private boolean index(int type, ArrayList<Integer> arrayss) {
        if (arrayss == null) {
            arrayss = new ArrayList<>();
        }
        if (arrayss.size() == 0) {
            return false;
        }
        for (Integer s : arrayss) {
            if (s.intValue() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first element equal to type in selectedIds, or -1 when it is
     * absent or the list is empty or null. A null list is first replaced with an empty one so
     * later add calls have a list. Example: with [4,2], index(2) is 1 and index(7) is -1.
     */
    private int index(int type) {
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
            return -1;
        }
        if (selectedIds.size() == 0) {
            return -1;
        }
        int size = selectedIds.size();
        for (int i = 0; i < size; i++) {
            if (selectedIds.get(i).intValue() == type) {
                return i;
            }
        }
        return -1;
    }


    /**
     * A single handler serves all eleven clickable views, switching on the view id. Row clicks
     * change only local state. Nothing reaches the caller until ll_all, because ll_back finishes
     * without setting a result, so the caller sees RESULT_CANCELED.
     */
    @OnClick({R.id.ll_back, R.id.ll_clear, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4, R.id.rl_item5, R.id.rl_item6, R.id.rl_item7, R.id.rl_item8, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The list is replaced rather than emptied, and show then rereads it. Every available
            // row's flag becomes false and its icon unchecked, while rows outside availableIds
            // keep their flags.
            case R.id.ll_clear:
                selectedIds = new ArrayList<>();
                show(selectedIds);
                break;
            // Each row case below follows the same pattern: flip the check, update the icon, and
            // add the row number to the list when it becomes checked and is missing, or remove it
            // from the list when it becomes unchecked.
            case R.id.rl_item1:
                check1 = !check1;
                int index1 = index(1);
                if (check1) {
                    // Adding only when index reports -1 means checking a row never puts its number
                    // into the list a second time.
                    if (index1 == -1) {
                        selectedIds.add(Integer.valueOf(1));
                    }
                } else {
                    // removeAll with a singleton drops every copy of the number, so duplicates
                    // passed in through "arrayss" all go with one uncheck. Example: [1,3,1]
                    // becomes [3].
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(1)));
                }
                iv_check1.setImageResource(check1 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item2:
                check2 = !check2;
                int index2 = index(2);
                if (check2) {
                    if (index2 == -1) {
                        selectedIds.add(Integer.valueOf(2));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(2)));
                }
                iv_check2.setImageResource(check2 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item3:
                check3 = !check3;
                int index3 = index(3);
                if (check3) {
                    if (index3 == -1) {
                        selectedIds.add(Integer.valueOf(3));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(3)));
                }
                iv_check3.setImageResource(check3 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item4:
                check4 = !check4;
                int index4 = index(4);
                if (check4) {
                    if (index4 == -1) {
                        selectedIds.add(Integer.valueOf(4));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(4)));
                }
                iv_check4.setImageResource(check4 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item5:
                check5 = !check5;
                int index5 = index(5);
                if (check5) {
                    if (index5 == -1) {
                        selectedIds.add(Integer.valueOf(5));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(5)));
                }
                iv_check5.setImageResource(check5 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item6:
                check6 = !check6;
                int index6 = index(6);
                if (check6) {
                    if (index6 == -1) {
                        selectedIds.add(Integer.valueOf(6));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(6)));
                }
                iv_check6.setImageResource(check6 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item7:
                check7 = !check7;
                int index7 = index(7);
                if (check7) {
                    if (index7 == -1) {
                        selectedIds.add(Integer.valueOf(7));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(7)));
                }
                iv_check7.setImageResource(check7 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            case R.id.rl_item8:
                check8 = !check8;
                int index8 = index(8);
                if (check8) {
                    if (index8 == -1) {
                        selectedIds.add(Integer.valueOf(8));
                    }
                } else {
                    selectedIds.removeAll(Collections.singleton(Integer.valueOf(8)));
                }
                iv_check8.setImageResource(check8 ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
                break;
            // selectedIds is serialized with ToolGson and returned as the "aaback" string, so the
            // caller must parse that string rather than read an integer list extra. Check order is
            // kept: starting from [2], checking row 5 and then unchecking row 2 returns the
            // serialization of [5].
            case R.id.ll_all:
                Intent intent = new Intent();
                intent.putExtra("aaback", ToolGson.getInstance().toJson(selectedIds));
                setResult(RESULT_OK, intent);
                finish();
                // The reverse animation pair is applied right after finish, so closing mirrors the
                // transition start used to open the screen.
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }
}
