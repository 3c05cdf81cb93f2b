/*
 * Hosts five report pages in a pager that is switched only by tapping titles in a grid above it.
 * initView creates the title adapter, then the page list, then the pager, and fills in the titles
 * last. Title order in title() must match page order in setFragments, because tapping title i
 * shows page i. The field pos holds the selected page; doBusiness forwards loading only to that
 * page, and getPos reports it to callers.
 */
package cn.dradafen.base.hd.main.fragment;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.TitleReportAdapter;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 进销存统计
 */
public class ReportAllFragment extends BaseFragmentV4 {


    NoSlideViewPager view_pager;
    RecyclerView rl_title;
    /**
     * Starts at 1, so setViewPager opens on the second page and the first doBusiness loads that
     * page.
     */
    int pos = 1;
    private TitleReportAdapter titleAdapter;
    private ArrayList<Fragment> fragments;

    public static ReportAllFragment newInstance() {
        return new ReportAllFragment();
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // adapter() has to run before title(), because title() fills titleAdapter and adapter()
        // creates it. setFragments has to run before setViewPager, because the pager adapter reads
        // fragments.
        adapter();
        setFragments();
        setViewPager();
        title();
    }

    private void title() {
        ArrayList<String> list = new ArrayList<>();
        list.add("采购报表");
        list.add("销售报表");
        list.add("进销存报表");
        list.add("盘点报表");
        list.add("调拨报表");
        titleAdapter.setNewData(list);
    }

    private void adapter() {
        ArrayList<String> list = new ArrayList<>();

        titleAdapter = new TitleReportAdapter(R.layout.item_tile_reporthd, list);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects a tap index past the title list. fragments has the same five entries, so
                // any valid title index is also a valid page index.
                if (position < titleAdapter.getData().size()) {
                    // false switches the page without a scroll animation.
                    view_pager.setCurrentItem(position, false);
                    titleAdapter.setPos(position);
                    // doBusiness and getPos both read pos later, so it must be updated on every
                    // tap.
                    pos = position;
                    ((BaseFragmentV4) fragments.get(position)).doBusiness();
                }
            }
        });
        // Nine columns, so all five titles sit on a single row with the remaining cells left
        // empty.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 9);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rl_title.setLayoutManager(layoutManager);
        rl_title.setHasFixedSize(true);
        rl_title.setNestedScrollingEnabled(false);
        rl_title.setAdapter(titleAdapter);
    }

    private void setFragments() {
        fragments = new ArrayList<>();
        // The first two pages are both ReportFragment and differ only in the argument passed.
        fragments.add(ReportFragment.newInstance(2));
        fragments.add(ReportFragment.newInstance(1));
        fragments.add(InvoReportFragment.newInstance());
        fragments.add(CheckFragment.newInstance());
        fragments.add(AllocationReportFragment.newInstance());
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
        // With the offscreen limit equal to the page count, all five pages stay alive, so
        // switching tabs does not recreate them.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setCurrentItem(pos);
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_report_listhd;
    }

    /**
     * 当前页位置，MainActivity未显示本页时返回-1
     */
    public int getPos() {

        // Inside MainActivity, returns the selected page only when the activity's position is 6.
        // For example, position 3 gives -1. Outside MainActivity, it returns the field pos
        // unchanged.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {

            MainActivity mainActivity = (MainActivity) activity;
            int position = mainActivity.getPosition();
            Log.e("-------MainActivity", position + "====" + pos);
            // This local shadows the field. The comparison below uses 6, and this.pos is needed to
            // reach the selected page.
            int pos = 6;

            if (position == pos) {
                return this.pos;
            }

            return -1;
        }
        return pos;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void doBusiness() {
        super.doBusiness();

        // The null check covers a call made before initView has built the list. The bounds check
        // stops pos from indexing past it.
        if (fragments != null && pos < fragments.size()) {
            ((BaseFragmentV4) fragments.get(pos)).doBusiness();
        }

    }


}
