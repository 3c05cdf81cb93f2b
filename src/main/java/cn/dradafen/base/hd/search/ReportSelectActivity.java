/*
 * Shows a picker of report grouping options, marks the one currently chosen, and returns the
 * tapped option to the caller. A static start overload puts ordertype, grouptype and sometimes
 * type into the Intent. initView reads them back with defaults and attaches an empty
 * ShopUserAdapter to the list. doBusiness then builds the options for the given type and hands
 * them to the adapter. Tapping an item returns RESULT_OK with its numeric id and name and
 * finishes; the back row finishes without a result.
 */
package cn.dradafen.base.hd.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.adapter.ShopUserAdapter;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class ReportSelectActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {


    /**
     * These three views are filled by ReportSelectActivity$$ViewBinder and set back to null when
     * it unbinds.
     */
    TextView tvCenter;

    Toolbar toolbar;

    RecyclerView rl_list;

    ShopUserAdapter adapter;

    /**
     * grouptype holds the guid of the current choice; doBusiness gives flag "1" to the option
     * whose guid equals it and null to every other option.
     */
    private int grouptype = 1;

    /**
     * ordertype only matters in the type 0 list, where it changes one label and which optional
     * rows appear.
     */
    private int ordertype = 1;

    /**
     * type picks the list: 2 gives two options, 0 the long list, and any other value the
     * four-option list.
     */
    private int type = 0;

    /**
     * Passes type 0, which matches the default initView uses when the extra is missing.
     */
    public static void start(Activity context, int ordertype, int grouptype, int REQUEST_CODE) {
        start(context, ordertype, grouptype, 0, REQUEST_CODE);
    }

    public static void start(Activity context, int ordertype, int grouptype, int type, int REQUEST_CODE) {
        Intent intent = new Intent();
        intent.setClass(context, ReportSelectActivity.class);
        intent.putExtra("ordertype", ordertype);
        intent.putExtra("grouptype", grouptype);
        intent.putExtra("type", type);
        // The screen starts only when no top activity is recorded or the top one is not already
        // this screen, so a repeated tap does not stack a second picker; the result comes back to
        // context's onActivityResult under REQUEST_CODE.
        if (MyApplication.getInstance().activityTop() == null)
            context.startActivityForResult(intent, REQUEST_CODE);
        else {
            if (!(MyApplication.getInstance().activityTop() instanceof ReportSelectActivity)) {
                context.startActivityForResult(intent, REQUEST_CODE);
            }
        }
        // The transition is overridden whether or not an activity was started.
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * This overload puts no "type" extra, so initView reads 0 and the long type 0 list is built;
     * the result goes to the fragment's onActivityResult.
     */
    public static void start(Fragment context, int ordertype, int grouptype, int REQUEST_CODE) {
        FragmentActivity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, ReportSelectActivity.class);
        intent.putExtra("ordertype", ordertype);
        intent.putExtra("grouptype", grouptype);
        if (MyApplication.getInstance().activityTop() == null)
            context.startActivityForResult(intent, REQUEST_CODE);
        else {
            if (!(MyApplication.getInstance().activityTop() instanceof ReportSelectActivity)) {
                context.startActivityForResult(intent, REQUEST_CODE);
            }
        }
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public void destroy() {
        super.destroy();
        grouptype = 0;
        type = 0;
        ordertype = 0;
        // Emptying the adapter before dropping it clears the items it holds.
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        tvCenter.setText("选择展现方式");

        // Missing extras fall back to ordertype 1, grouptype 1 and type 0.
        ordertype = getIntent().getIntExtra("ordertype", 1);
        grouptype = getIntent().getIntExtra("grouptype", 1);
        type = getIntent().getIntExtra("type", 0);

        // doBusiness calls adapter.setNewData without a null check, so it relies on initView
        // having created the adapter first.
        ArrayList<UsersBean> options = new ArrayList<>();
        adapter = new ShopUserAdapter(R.layout.item_shopuserhd, options, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        ArrayList<UsersBean> options = new ArrayList<>();
        // Type 2 lists only guid 1 and guid 2; for example grouptype 2 flags the second option.
        if (type == 2) {
            UsersBean member = new UsersBean();
            member.setGuid("1");
            member.setName("会员");
            if (grouptype == 1) {
                member.setFlag("1");
            } else {
                member.setFlag(null);
            }
            options.add(member);

            UsersBean goods = new UsersBean();
            goods.setGuid("2");
            goods.setName("商品");
            if (grouptype == 2) {
                goods.setFlag("1");
            } else {
                goods.setFlag(null);
            }
            options.add(goods);


            adapter.setNewData(options);
        } else if (type == 0) {
            UsersBean detail = new UsersBean();
            detail.setGuid("7");
            detail.setName("明细");
            if (grouptype == 7) {
                detail.setFlag("1");
            } else {
                detail.setFlag(null);
            }
            options.add(detail);

            UsersBean client = new UsersBean();
            client.setGuid("3");
            // Ordertype 1 or 6 shows the member label for guid 3; any other ordertype shows the
            // supplier label.
            client.setName(ordertype == 1 ? "会员" : ordertype == 6 ? "会员" : "供应商");
            if (grouptype == 3) {
                client.setFlag("1");
            } else {
                client.setFlag(null);
            }
            options.add(client);

            UsersBean shop = new UsersBean();
            shop.setGuid("4");
            shop.setName("门店");
            if (grouptype == 4) {
                shop.setFlag("1");
            } else {
                shop.setFlag(null);
            }
            options.add(shop);


            // The guid 9 row appears only for ordertype 1.
            if (ordertype == 1) {
                UsersBean productSupplier = new UsersBean();
                productSupplier.setGuid("9");
                productSupplier.setName("产品供应商");
                if (grouptype == 9) {
                    productSupplier.setFlag("1");
                } else {
                    productSupplier.setFlag(null);
                }
                options.add(productSupplier);
            }

            // The guid 5 row is left out for ordertype 6 and 7; the guid 6 row below follows the
            // same rule.
            if (!(ordertype == 6 || ordertype == 7)) {
                UsersBean clerk = new UsersBean();
                clerk.setGuid("5");
                clerk.setName("开单员");
                if (grouptype == 5) {
                    clerk.setFlag("1");
                } else {
                    clerk.setFlag(null);
                }
                options.add(clerk);
            }


            UsersBean product = new UsersBean();
            product.setGuid("1");
            product.setName("产品");
            if (grouptype == 1) {
                product.setFlag("1");
            } else {
                product.setFlag(null);
            }
            options.add(product);

            if (!(ordertype == 6 || ordertype == 7)) {
                UsersBean salesman = new UsersBean();
                salesman.setGuid("6");
                salesman.setName("业务员");
                if (grouptype == 6) {
                    salesman.setFlag("1");
                } else {
                    salesman.setFlag(null);
                }
                options.add(salesman);
            }


            UsersBean date = new UsersBean();
            date.setGuid("2");
            date.setName("日期");
            if (grouptype == 2) {
                date.setFlag("1");
            } else {
                date.setFlag(null);
            }
            options.add(date);

            UsersBean detailExtension = new UsersBean();
            detailExtension.setGuid("10");
            detailExtension.setName("明细扩展");
            if (grouptype == 10) {
                detailExtension.setFlag("1");
            } else {
                detailExtension.setFlag(null);
            }
            options.add(detailExtension);

            UsersBean color = new UsersBean();
            color.setGuid("11");
            color.setName("颜色");
            if (grouptype == 11) {
                color.setFlag("1");
            } else {
                color.setFlag(null);
            }
            options.add(color);

            UsersBean size = new UsersBean();
            size.setGuid("12");
            size.setName("尺码");
            if (grouptype == 12) {
                size.setFlag("1");
            } else {
                size.setFlag(null);
            }
            options.add(size);


            UsersBean colorSize = new UsersBean();
            colorSize.setGuid("13");
            colorSize.setName("颜色尺码");
            if (grouptype == 13) {
                colorSize.setFlag("1");
            } else {
                colorSize.setFlag(null);
            }
            options.add(colorSize);

            adapter.setNewData(options);
        } else {
            UsersBean goods = new UsersBean();
            goods.setGuid("1");
            goods.setName("商品");
            if (grouptype == 1) {
                goods.setFlag("1");
            } else {
                goods.setFlag(null);
            }
            options.add(goods);

            UsersBean date = new UsersBean();
            date.setGuid("2");
            date.setName("日期");
            if (grouptype == 2) {
                date.setFlag("1");
            } else {
                date.setFlag(null);
            }
            options.add(date);

            UsersBean outShop = new UsersBean();
            outShop.setGuid("3");
            outShop.setName("调出门店");
            if (grouptype == 3) {
                outShop.setFlag("1");
            } else {
                outShop.setFlag(null);
            }
            options.add(outShop);

            UsersBean inShop = new UsersBean();
            inShop.setGuid("4");
            inShop.setName("调入门店");
            if (grouptype == 4) {
                inShop.setFlag("1");
            } else {
                inShop.setFlag(null);
            }
            options.add(inShop);

            adapter.setNewData(options);
        }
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
        return R.layout.activity_stay_recyclerhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    public void onItemClick(View v, UsersBean data) {
        Intent mIntent = new Intent();
        // Integer.parseInt needs a digit-only guid; every guid set in doBusiness is one, so a tap
        // on guid "13" returns id 13, the same number this screen compares grouptype against.
        mIntent.putExtra("id", Integer.parseInt(data.getGuid()));
        mIntent.putExtra("name", data.getName());
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    /**
     * No result is set here, so the caller receives RESULT_CANCELED.
     */
    public void onViewClicked() {
        finish();
    }
}
