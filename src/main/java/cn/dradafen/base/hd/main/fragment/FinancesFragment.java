/*
 * Hosts the finance screen as four child pages in a non-swiping pager. A title strip switches the
 * pages, and one add button acts according to the selected page. initView builds the title
 * adapter, then the page list, then the pager, and finally fills in the titles. title() needs the
 * adapter and the pager needs the list, so that order matters. The field pos is the selected page
 * index. It is shared by the tab handler, click(), doBusiness and onActivityResult, which all act
 * on fragments.get(pos).
 */
package cn.dradafen.base.hd.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.finance.FinancesAccountAddActivity;
import cn.dradafen.base.hd.finance.FinancesAddActivity;
import cn.dradafen.base.hd.finance.fragment.BalanceFragment;
import cn.dradafen.base.hd.finance.fragment.BalanceListFragment;
import cn.dradafen.base.hd.finance.fragment.FinancesAccountListFragment;
import cn.dradafen.base.hd.finance.fragment.FinancesListFragment;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.TitleReportAdapter;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class FinancesFragment extends BaseFragmentV4 {

    NoSlideViewPager view_pager;

    RecyclerView rl_title;

    View tv_right_add;

    // Bound to tv_right_add by the generated view binder
    void click(){
        // Only pages 0 and 1 have an add action, and any other pos does nothing. The tab handler
        // hides the button on pages 2 and 3.
        switch (pos){
            case 0:
                // The stored flag defaults to false when it was never saved, so that case shows
                // the contact dialog. Page 0 opens the account editor only when both this flag and
                // the permission check pass; otherwise a dialog is shown instead.
                if (ToolFile.getBoolean(phone + "ispay", false)) {
                    if (permisstionsUtils.getPermissions("finance_accountedit")){
                        FinancesAccountAddActivity.start(this,-1,1);
                    }else {
                        ToolDialog.dialogShow(activity,"没有权限");
                    }
                } else {
                    ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
                }
                break;
            case 1:
                FinancesAddActivity.start(this, null);
                break;
        }
    }

    private TitleReportAdapter titleAdapter;
    /**
     * Indexed the same way as the titles and the pager pages, so index i in each must mean the
     * same page.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Selected page index. It starts at 0 to match setViewPager's first item and
     * titleAdapter.setPos(0).
     */
    int pos=0;

    public static FinancesFragment newInstance() {
        return new FinancesFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        adapter();
        setFragments();
        setViewPager();
        title();
    }

    private void title() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("结算账户");
        strings.add("账目类型");
        strings.add("门店结算");
        strings.add("结算记录");
        titleAdapter.setNewData(strings);
    }

    private void adapter() {
        ArrayList<String> strings = new ArrayList<>();
        titleAdapter = new TitleReportAdapter(R.layout.item_tile_reporthd, strings);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps on indices past the title list, which keeps pos valid for
                // fragments.get(pos) below.
                if (position < titleAdapter.getData().size()) {

                    tv_right_add.setVisibility(position==0||position==1||position==4?View.VISIBLE:View.GONE);

                    // Passing false switches pages without the slide animation.
                    view_pager.setCurrentItem(position, false);
                    titleAdapter.setPos(position);
                    // pos is set before the child's doBusiness so that the newly chosen page
                    // reloads. For example, tapping the third title sets pos to 2 and runs
                    // BalanceFragment's doBusiness.
                    pos = position;
                    ((BaseFragmentV4) fragments.get(pos)).doBusiness();
                }
            }
        });
        // Eight columns with four titles puts all four titles in the first half of a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 8);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // 使RecyclerView的高度包裹其内容
        gridLayoutManager.setAutoMeasureEnabled(true);
        rl_title.setLayoutManager(gridLayoutManager);
        rl_title.setHasFixedSize(true);
        rl_title.setNestedScrollingEnabled(false);
        rl_title.setAdapter(titleAdapter);
        // Highlights the first title to match the pager's starting page.
        titleAdapter.setPos(0);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_report_listhd;
    }

    private void setFragments() {
        fragments = new ArrayList<>();
        fragments.add(FinancesAccountListFragment.newInstance());
        fragments.add(FinancesListFragment.newInstance());
        fragments.add(BalanceFragment.newInstance());
        fragments.add(BalanceListFragment.newInstance());
    }

    private void setViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // getItem returns the prebuilt instances, so the pager shows the same fragment objects
        // that pos indexes.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        view_pager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive. This keeps
        // fragments.get(pos) attached while other pages are shown.
        view_pager.setOffscreenPageLimit(fragments.size());

        view_pager.setCurrentItem(0);

        // Visible at start because the first page, 0, has an add action.
        tv_right_add.setVisibility(View.VISIBLE);
    }

    /**
     * Inside MainActivity, returns the selected page only when the activity reports position 7,
     * and -1 otherwise. Under any other activity it returns the field pos, because the local pos
     * exists only inside the if.
     */
    public int getPos() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            int pos = ((MainActivity) activity).getPosition();
            if (pos == 7) {
                return this.pos;
            }
            return -1;
        }
        return pos;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // The guard skips the call before setFragments has run or if pos ever falls outside the
        // list.
        if (fragments!=null&&pos<fragments.size()) {
            ((BaseFragmentV4) fragments.get(pos)).doBusiness();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are not forwarded. Any other result goes to the page
        // selected now.
        if (data!=null) {
            if (fragments!=null&&pos<fragments.size()) {
                fragments.get(pos).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void destroy() {

    }
}
