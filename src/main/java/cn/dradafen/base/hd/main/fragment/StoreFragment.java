/*
 * Hosts three store pages (shop list, store check and goods transfer) in a pager switched by a
 * title grid. It also shows or hides shared search and add buttons to suit the selected page. The
 * field pos is the shared selection: title taps set it, and addView reads it to choose button
 * visibility. The button clicks forward to the page at pos. Child pages read pos through getPos;
 * ShopListFragment uses it to decide whether to load.
 */
package cn.dradafen.base.hd.main.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.TitleReportAdapter;
import cn.dradafen.base.hd.order.fragment.AllocationListFragment;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 门店盘点调拨界面
 */
public class StoreFragment extends BaseFragmentV4 {


    NoSlideViewPager view_pager;
    LinearLayout iv_search;
    LinearLayout iv_add;
    RecyclerView rl_title;
    private TitleReportAdapter titleAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Starts at 0, which matches setCurrentItem(0) in setViewPager and titleAdapter.setPos(0) in
     * adapter().
     */
    private int pos = 0;

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // fragments and the pager are built first here. The click listener created in adapter()
        // reads fragments only later, when a title is tapped.
        setFragments();
        setViewPager();
        adapter();
        title();

    }

    private void title() {
        ArrayList<String> list = new ArrayList<>();
        list.add("门店列表");
        list.add("门店盘点");
        list.add("货品调拨");
        titleAdapter.setNewData(list);
    }

    private void adapter() {
        ArrayList<String> list = new ArrayList<>();

        titleAdapter = new TitleReportAdapter(R.layout.item_tile_reporthd, list);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < titleAdapter.getData().size()) {
                    view_pager.setCurrentItem(position, false);
                    titleAdapter.setPos(position);
                    pos = position;

                    // addView runs after pos is updated, because it reads pos. It runs before the
                    // page's doBusiness, so the buttons already match the new page.
                    addView();
                    ((BaseFragmentV4) fragments.get(position)).doBusiness();
                }
            }
        });
        // Eight columns, so the three titles take up part of a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 8);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rl_title.setLayoutManager(layoutManager);
        rl_title.setHasFixedSize(true);
        rl_title.setNestedScrollingEnabled(false);
        rl_title.setAdapter(titleAdapter);
        titleAdapter.setPos(0);
    }

    @Override
    public void doBusiness() {
        super.doBusiness();

        // The null check covers a call made before initView. The bounds check keeps pos inside the
        // three pages.
        if (fragments != null && pos < fragments.size()) {
            ((BaseFragmentV4) fragments.get(pos)).doBusiness();
        }
        // addView changes iv_add and iv_search, so it needs the views to be bound by the time
        // doBusiness runs.
        addView();
    }

    /**
     * 当前页位置，MainActivity未显示本页时返回-1
     */
    public int getPos() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            int position = mainActivity.getPosition();

            // This local shadows the field, which is why the line below needs this.pos to return
            // the selection.
            int pos = 5;

            if (position == pos) {
                return this.pos;
            }

            return -1;
        }
        return pos;
    }

    /**
     * Page 0 hides both buttons. Page 2 takes its settings from the transfer fragment's ordertype
     * and typeId. Any other page uses search(1, 1), which shows both buttons.
     */
    void addView() {
        Log.e("---addView-----", pos + "");
        if (pos == 0) {
            iv_add.setVisibility(View.GONE);
            iv_search.setVisibility(View.GONE);
        } else {
            if (pos == 2) {

                // The cast relies on setFragments placing AllocationListFragment at index 2.
                AllocationListFragment Fragment = (AllocationListFragment) fragments.get(2);

                search(Fragment.ordertype, Fragment.typeId);
            } else {

                search(1, 1);
            }
        }

    }

    /**
     * 根据单据类型显示搜索和新增按钮
     */
    public void search(int orderType, int typeId) {
        // orderType 1 always shows add, and shows search only when typeId is 1; otherwise search
        // is INVISIBLE and keeps its space. orderType 2 removes add with GONE and applies the same
        // rule to search. For example, search(2, 3) leaves add GONE and search INVISIBLE. Any
        // other orderType leaves both buttons as they were.
        switch (orderType) {

            case 1:

                if (typeId != 1) {
                    iv_search.setVisibility(View.INVISIBLE);
                    iv_add.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_add.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                iv_add.setVisibility(View.GONE);
                if (typeId != 1) {
                    iv_search.setVisibility(View.INVISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void destroy() {

    }

    void iv_searchClick() {
        // Index 0, the shop list, has no case, so a tap there does nothing; addView hides both
        // buttons on that page anyway.
        Fragment fragment = fragments.get(pos);
        switch (pos) {
            case 1:
                // The cast relies on BuyHomeFragment sitting at index 1 in setFragments.
                BuyHomeFragment buyHomeFragment = (BuyHomeFragment) fragment;
                buyHomeFragment.search();
                break;
            case 2:

                AllocationListFragment allocationListFragment = (AllocationListFragment) fragment;
                allocationListFragment.search();
                break;
        }
    }

    void iv_addClick() {
        // Uses the same page-by-page dispatch as iv_searchClick, calling add instead of search.
        Fragment fragment = fragments.get(pos);
        switch (pos) {
            case 1:
                BuyHomeFragment buyHomeFragment = (BuyHomeFragment) fragment;
                buyHomeFragment.add();
                break;
            case 2:

                AllocationListFragment allocationListFragment = (AllocationListFragment) fragment;
                allocationListFragment.add();
                break;
        }
    }

    private void setFragments() {
        fragments = new ArrayList<>();
        fragments.add(ShopListFragment.newInstance());
        // The order here fixes the indices used by the casts in addView, iv_searchClick and
        // iv_addClick, and it must match the title order in title().
        fragments.add(BuyHomeFragment.newInstance(3));
        fragments.add(AllocationListFragment.newInstance());
    }

    private void setViewPager() {
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With the offscreen limit equal to the page count, all three pages stay alive, so
        // switching tabs keeps their state.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setCurrentItem(0);
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_buy_storehd;
    }
}
