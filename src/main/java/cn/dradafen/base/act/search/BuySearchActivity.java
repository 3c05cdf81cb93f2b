/*
 * Edits an order-report search filter received as an OrderReportPost in the "bean" extra. The
 * filter covers a date range, chosen products, chosen members or suppliers, and an order-type
 * toggle. Product and client picks return through onActivityResult, which stores both the items
 * and their guids. Save hands the edited bean back with RESULT_OK under "bean"; reset replaces it
 * with a default one and redraws. The base order type, the bean's value modulo 10, picks the
 * labels and is reused for the toggle and the client picker.
 */
package cn.dradafen.base.act.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class BuySearchActivity extends BaseActivity {
    ImageView llBack;
    TextView tvCenter;
    TextView tvSelectSupplier;
    RelativeLayout llPam;
    TextView tvSelectPro;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvOrdertype;
    TextView tvOrdertypecancle;
    TextView tv_suname;
    LinearLayout llBottom;
    LinearLayout llRoot;
    TextView llSaveadd;
    TextView llSave;

    private OrderReportPost searchBean;
    /**
     * Holds this instance; the save case and the date pickers go through it.
     */
    private BuySearchActivity activity;
    int ordertype = 1; //1 销售单2.采购单

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_searh;
    }

    /**
     * Started from a fragment so the result arrives at that fragment, while the transition runs on
     * its host activity.
     */
    public static void start(Fragment fragment, OrderReportPost post, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, BuySearchActivity.class);
        intent.putExtra("bean", post);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity activity, OrderReportPost post, int requestCode) {
        Intent intent = new Intent(activity, BuySearchActivity.class);
        intent.putExtra("bean", post);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void destroy() {
        super.destroy();
        searchBean = null;
        activity = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        searchBean = (OrderReportPost) getIntent().getSerializableExtra("bean");
        activity = this;
        tvCenter.setText("搜索");
        // Modulo 10 gives the base type. A value of 12 becomes base 2, giving the supplier and
        // purchase-order labels, while 1 or 11 gives base 1 and the member and sales-order labels.
        ordertype = searchBean.getOrdertype() % 10;
        tv_suname.setText(ordertype == 1 ? "会员" : "供应商");
        tvOrdertype.setText(ordertype == 1 ? "销售单" : "采购单");
        dosource();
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

    private void showOrdertype() {
        // Reads the bean's full type, not the base field. Exactly 1 or 2 highlights tvOrdertype;
        // any other value, such as 11 or 12, highlights tvOrdertypecancle.
        int ordertype = searchBean.getOrdertype();
        if (ordertype == 1 || ordertype == 2) {
            unselect(tvOrdertypecancle);
            select(tvOrdertype);
        } else {
            unselect(tvOrdertype);
            select(tvOrdertypecancle);
        }
    }

    public void select(TextView item) {
        item.setBackgroundResource(R.drawable.bg_58899d_4);
        item.setTextColor(item.getContext().getResources().getColor(R.color.white));
    }

    public void unselect(TextView item) {
        item.setBackgroundResource(R.drawable.bg_d6d6d6_4);
        item.setTextColor(item.getContext().getResources().getColor(R.color.black0d));
    }

    /**
     * Redraws every filter control from searchBean; called on open and after reset.
     */
    private void dosource() {
        showOrdertype();
        tvStartDate.setText(searchBean.getBdate());
        tvEndDate.setText(searchBean.getEdate());
        ToolString.getInstance().setSource(tvSelectPro, searchBean.getPnames());
        ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientnames());
    }

    public void onViewClicked(View view) {
        // Builds a default bean if none is held, so each case below has one to write to.
        if (searchBean == null) {
            clearSearBean();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_save: //保存
                // The pickers write the chosen dates into these text views, so the dates are read
                // back from the screen at save time.
                String sb = tvStartDate.getText().toString();
                String se = tvEndDate.getText().toString();
                searchBean.setBdate(sb);
                searchBean.setEdate(se);
                Intent data = new Intent();
                data.putExtra("bean", searchBean);
                activity.setResult(RESULT_OK, data);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_saveadd: //重置
                // Replaces the bean with a fresh one holding only the base order type and default
                // dates, then redraws.
                clearSearBean();
                dosource();
                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(activity, tvEndDate, 1);
                break;
            case R.id.tv_ordertype:
                // Setting the base type, say 2, selects tvOrdertype; tvOrdertypecancle stores the
                // base plus 10, here 12, which showOrdertype then highlights.
                searchBean.setOrdertype(ordertype);
                showOrdertype();
                break;
            case R.id.tv_ordertypecancle:
                searchBean.setOrdertype(ordertype + 10);
                showOrdertype();
                break;
            case R.id.tv_select_pro:
                // Request 18 is the product picker, called with type 3; request 15 is the client
                // picker, called with the base order type. onActivityResult matches these codes.
                SelectCSPActivity.start(this, searchBean.getPnames(), 3, 18);
                break;
            case R.id.tv_select_supplier:
                SelectCSPActivity.start(this, searchBean.getClientnames(), ordertype, 15);
                break;
            case R.id.tv_start_date: //开始日期
                TimePickerHelp.showDatePicker(activity, tvStartDate, 1);
                break;
        }
    }

    private void clearSearBean() {
        // The begin date comes from getdateOlderMonth(-1) and the end date from getdate; the
        // product and client lists are left as the new object has them.
        searchBean = new OrderReportPost();
        searchBean.setOrdertype(ordertype);
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-1));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; both pickers return their list under the "clients" key.
        if (resultCode == RESULT_OK) {
            ArrayList<SearchItemBean> objects;
            ArrayList<String> proGuids;
            switch (requestCode) {
                case 18://商品
                    objects = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    proGuids = new ArrayList<>();
                    // Guids are collected in the list's order, so pguids and pnames stay
                    // index-aligned.
                    for (SearchItemBean obj : objects) {
                        proGuids.add(obj.getGuid());
                    }
                    searchBean.setPguids(proGuids);
                    searchBean.setPnames(objects);
                    ToolString.getInstance().setSource(tvSelectPro, searchBean.getPnames());
                    break;
                case 15://客户
                    objects = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    searchBean.setClientnames(objects);
                    proGuids = new ArrayList<>();
                    for (SearchItemBean obj : objects) {
                        proGuids.add(obj.getGuid());
                    }
                    searchBean.setClientguids(proGuids);
                    ToolString.getInstance().setSource(tvSelectSupplier, searchBean.getClientnames());
                    break;
            }
        }
    }
}
