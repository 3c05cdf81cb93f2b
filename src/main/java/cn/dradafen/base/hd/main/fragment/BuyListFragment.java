/*
 * Hosts a single BuyHomeFragment in a non-sliding pager and relays the host's actions to it.
 * initView reads the "type" argument set by newInstance, builds the child list and then attaches
 * the adapter; this order matters because the adapter and the offscreen limit both read fragments.
 * doBusiness and onActivityResult forward to the child at pos once the list exists and pos is in
 * range. The search and add clicks cast that child to BuyHomeFragment and call it.
 */
package cn.dradafen.base.hd.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.ZdyLbActivity;
import cn.dradafen.base.widget.viewpager.NoSlideViewPager;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class BuyListFragment extends BaseFragmentV4 {
    /**
     * Package-private so the binder in this package can assign them; they are null before binding
     * and after unbind.
     */
    NoSlideViewPager view_pager;
    LinearLayout iv_search;
    LinearLayout iv_add;
    private ArrayList<Fragment> fragments;
    /**
     * Index of the current child; this class never reassigns it, so it stays 0, the only page
     * setFragments creates.
     */
    private int pos = 0;

    public static BuyListFragment newInstance(int type) {
        BuyListFragment fragment = new BuyListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_buy_listhd;
    }

    int type;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // getArguments must be non-null, so the fragment has to be created through newInstance; a
        // missing key reads as 0, which setFragments maps to child type 2.
        type = getArguments().getInt("type");
        setFragments(type);
        setViewPager();
    }

    /**
     * The first argument depends on type: 1 gives 24, 2 gives 23, and anything else, including 0,
     * gives 25; 16 is passed unchanged.
     */
    void typeClick() {
        // list type depends on the fragment type
        ZdyLbActivity
                .start(this,
                        type == 1 ? 24
                                : type == 2 ? 23
                                : 25
                        , 16);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // Returns early if initView has not built the list yet, or if pos is out of range.
        if (fragments == null || pos >= fragments.size()) {
            return;
        }
        ((BaseFragmentV4) fragments.get(pos)).doBusiness();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments == null || pos >= fragments.size()) {
            return;
        }
        ((BaseFragmentV4) fragments.get(pos)).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Inside MainActivity, pos is reported only when the activity's position matches this
     * instance's type (3 with type 2, 4 with type 1). Any other pairing, for example position 3
     * with type 1, returns -1. Outside MainActivity, pos is returned as is.
     */
    public int getPos() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            int m = mainActivity.getPosition();
            if (m == 3 && type == 2) {
                return pos;
            } else if (m == 4 && type == 1) {
                return pos;
            }
            return -1;
        }

        return pos;
    }

    /**
     * The cast holds because setFragments adds only BuyHomeFragment instances.
     */
    void iv_searchClick() {
        ((BuyHomeFragment)fragments.get(pos)).search();
    }
    /**
     * Shows the search container only for id 0; any other value hides it with GONE, which also
     * frees its layout space.
     */
    public void search(int id) {
        iv_search.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
    }

    void iv_addClick() {
        ((BuyHomeFragment)fragments.get(pos)).add();
    }
    /**
     * Makes both containers visible whatever state they were in before.
     */
    public void addView(){
        iv_search.setVisibility(View.VISIBLE);
        iv_add.setVisibility(View.VISIBLE);
    }

    private void setFragments(int type) {
        fragments = new ArrayList<>();

        // A type of 1 passes 1 to the child; any other type, such as 0 or 3, passes 2.
        fragments.add(BuyHomeFragment.newInstance(type == 1 ? 1 : 2));
    }

    private void setViewPager() {
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance from the list instead of creating a new one.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The offscreen limit equals the page count, which is 1 here, so the child is kept rather
        // than destroyed when off screen.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setCurrentItem(0);

    }
}
