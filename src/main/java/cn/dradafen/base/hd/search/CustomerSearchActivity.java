/*
 * Customer search-filter screen that is started for a result with a SearchBean and a title. It
 * shows the bean's state, bind and level choices as highlighted text views, lets the user change
 * them by tapping, and on save returns the edited bean under "bean". initView reads the extras and
 * calls dosource to paint every section; after that, each tap changes one field of the bean and
 * repaints only that section. Levels are picked in UserShopActivity under request code 12, and
 * onActivityResult writes the choice back into the bean. type is copied from the incoming bean so
 * that any fresh bean created later keeps the same type.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerSearchActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_state_all)
    TextView tvStateAll;
    @BindView(R.id.tv_state_stop)
    TextView tvStateStop;
    @BindView(R.id.tv_state_start)
    TextView tvStateStart;
    @BindView(R.id.tv_isbind0)
    TextView tv_isbind0;
    @BindView(R.id.tv_isbind1)
    TextView tv_isbind1;
    @BindView(R.id.tv_isbind2)
    TextView tv_isbind2;
    @BindView(R.id.ll_isbing)
    LinearLayout ll_isbing;
    @BindView(R.id.tv_client_areacode)
    TextView tv_client_areacode;
    @BindView(R.id.tv_client_level)
    TextView tv_client_level;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Null when the screen was started without a bean; onViewClicked then creates one on the first
     * editing tap.
     */
    private SearchBean searchBean;
    /**
     * Drives whether the bind row is visible and which mode the level picker opens in. It stays 0
     * if no bean arrived.
     */
    private int type = 0;


    @Override
    public void destroy() {
        super.destroy();
        // Resetting both fields keeps stale filter data out of any later reuse of this instance.
        type = 0;
        searchBean = null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * The result is delivered to the fragment's onActivityResult with requcdcode. Nothing happens
     * when a CustomerSearchActivity is already the top activity, so a repeated tap cannot stack a
     * second copy.
     */
    public static void start(Fragment fragment, SearchBean searchBean, int requcdcode, String name) {
        Activity mContext = fragment.getActivity();
        Intent intent = new Intent(mContext, CustomerSearchActivity.class);
        intent.putExtra("bean", searchBean);
        intent.putExtra("name", name);
        if (MyApplication.getInstance().activityTop() != null
                && MyApplication.getInstance().activityTop() instanceof CustomerSearchActivity) {
        } else {
            fragment.startActivityForResult(intent, requcdcode);
            mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the fragment variant, but the result goes back to the calling activity.
     */
    public static void start(Activity fragment, SearchBean searchBean, int requcdcode, String name) {
        Intent intent = new Intent(fragment, CustomerSearchActivity.class);
        intent.putExtra("bean", searchBean);
        intent.putExtra("name", name);
        if (MyApplication.getInstance().activityTop() != null
                && MyApplication.getInstance().activityTop() instanceof CustomerSearchActivity) {
        } else {
            fragment.startActivityForResult(intent, requcdcode);
            fragment.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_search_customerhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        // The extra keys "bean" and "name" must match those written in start.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        String name = getIntent().getStringExtra("name");
        tvCenter.setText(name);
        // Without a bean the views keep their layout defaults, and nothing is painted until a tap
        // creates a bean.
        if (searchBean != null) {
            type = searchBean.type;
            dosource();
        }
    }


    /**
     * State 0 highlights tvStateStart, 1 highlights tvStateStop, 2 highlights tvStateAll, and any
     * other value clears all three. These values match what onViewClicked stores for each view.
     */
    private void showState() {
        switch (searchBean.getState()) {
            case 0:
                ToolString.getInstance().unselectHd(tvStateAll);
                ToolString.getInstance().unselectHd(tvStateStop);
                ToolString.getInstance().selectHd(tvStateStart);
                break;
            case 1:
                ToolString.getInstance().unselectHd(tvStateAll);
                ToolString.getInstance().selectHd(tvStateStop);
                ToolString.getInstance().unselectHd(tvStateStart);
                break;
            case 2:
                ToolString.getInstance().selectHd(tvStateAll);
                ToolString.getInstance().unselectHd(tvStateStop);
                ToolString.getInstance().unselectHd(tvStateStart);
                break;
            default:
                ToolString.getInstance().unselectHd(tvStateAll);
                ToolString.getInstance().unselectHd(tvStateStop);
                ToolString.getInstance().unselectHd(tvStateStart);
                break;
        }
    }


    /**
     * isbind 0, 1 or 2 highlights tv_isbind0, tv_isbind1 or tv_isbind2 respectively; any other
     * value clears all three.
     */
    private void showPush() {
        switch (searchBean.getIsbind()) {
            case 0:
                ToolString.getInstance().selectHd(tv_isbind0);
                ToolString.getInstance().unselectHd(tv_isbind1);
                ToolString.getInstance().unselectHd(tv_isbind2);
                break;
            case 1:
                ToolString.getInstance().unselectHd(tv_isbind0);
                ToolString.getInstance().selectHd(tv_isbind1);
                ToolString.getInstance().unselectHd(tv_isbind2);
                break;
            case 2:
                ToolString.getInstance().unselectHd(tv_isbind0);
                ToolString.getInstance().unselectHd(tv_isbind1);
                ToolString.getInstance().selectHd(tv_isbind2);
                break;
            default:
                ToolString.getInstance().unselectHd(tv_isbind0);
                ToolString.getInstance().unselectHd(tv_isbind1);
                ToolString.getInstance().unselectHd(tv_isbind2);
                break;
        }
    }


    @Override
    public void doBusiness() {

    }

    /**
     * Repaints every section from the current searchBean, which must be non-null. The bind row
     * shows only for type 9.
     */
    private void dosource() {
        ll_isbing.setVisibility(searchBean.type == 9 ? View.VISIBLE : View.GONE);
        ToolString.getInstance().setSource(tv_client_level, searchBean.getLevels());
        showarea();
        showState();
        showPush();
    }


    @Override
    public void resume() {

    }

    @OnClick({R.id.tv_state_all, R.id.tv_state_stop,
            R.id.tv_state_start, R.id.tv_isbind0, R.id.tv_isbind1, R.id.tv_isbind2,
            R.id.ll_back, R.id.ll_saveadd, R.id.ll_save, R.id.tv_client_areacode, R.id.tv_client_level
    })
    public void onViewClicked(View view) {
        // A bean is created lazily with the saved type for every tap except back and save, which
        // do not edit fields.
        if (searchBean == null && view.getId() != R.id.ll_back && view.getId() != R.id.ll_save) {
            searchBean = new SearchBean();
            searchBean.type = type;
        }
        switch (view.getId()) {
            case R.id.tv_isbind0:
                searchBean.setIsbind(0);
                showPush();
                break;
            case R.id.tv_isbind1:
                searchBean.setIsbind(1);
                showPush();
                break;
            case R.id.tv_isbind2:
                searchBean.setIsbind(2);
                showPush();
                break;
            case R.id.tv_state_start:
                searchBean.setState(0);
                showState();
                break;
            case R.id.tv_state_stop:
                searchBean.setState(1);
                showState();
                break;
            case R.id.tv_state_all:
                searchBean.setState(2);
                showState();
                break;

            // Leaving through back sets no result, so the caller receives no bean.
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            // Replaces the bean with an empty one of the same type and repaints, which clears all
            // chosen filters on screen.
            case R.id.ll_saveadd:
                searchBean = new SearchBean();
                searchBean.type = type;
                dosource();
                break;
            // Hands the current bean back to the caller, which reads it under "bean".
            case R.id.ll_save:
                Intent intent = new Intent();
                intent.putExtra("bean", searchBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Each selected level is turned into a UsersBean whose guid and sguid are both the
            // level's guid, so the picker can mark it as preselected. type - 8 picks the picker
            // mode and title: type 9 gives 1 and the first title, while type 10 would give 2 and
            // the second title.
            case R.id.tv_client_level:
                List<SearchItemBean> areaGuids = searchBean.getLevels();
                ArrayList<UsersBean> usersBeanList = new ArrayList<>();
                if (searchBean.getLevels() != null) {

                    for (SearchItemBean s : areaGuids) {
                        UsersBean usersBean = new UsersBean();
                        usersBean.setGuid(s.getGuid());
                        usersBean.setSguid(s.getGuid());
                        usersBeanList.add(usersBean);
                    }
                }
                UserShopActivity.start(this, 20, type - 8 == 1 ? "选择会员等级" : "选择供应商等级", usersBeanList, -1, null,
                        type - 8, 12);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // Maps each returned UsersBean back to a SearchItemBean using name and sguid.
                    // Because sguid was filled with the level guid when the picker opened, the
                    // guid survives the round trip. The new list replaces the previous levels
                    // entirely.
                    ArrayList<UsersBean> userShops = (ArrayList<UsersBean>) data.getSerializableExtra("shops");
                    ArrayList<cn.dradafen.base.modle.SearchItemBean> areaGuids1 = new ArrayList();
                    for (UsersBean s : userShops) {
                        cn.dradafen.base.modle.SearchItemBean searcitem = new cn.dradafen.base.modle.SearchItemBean();
                        searcitem.setName(s.getName());
                        searcitem.setGuid(s.getSguid());
                        areaGuids1.add(searcitem);
                    }
                    searchBean.setLevels(areaGuids1);
                    // Refreshes the level text right away, since only this section changed.
                    ToolString.getInstance().setSource(tv_client_level, searchBean.getLevels());
                    break;
            }
        }
    }

    private void showarea() {
    }

}
