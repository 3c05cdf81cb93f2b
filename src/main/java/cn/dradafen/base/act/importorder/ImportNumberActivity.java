/*
 * Shows a one-choice list of an empty entry and the digits 0 to 9, and hands the tapped entry back
 * to the caller as an activity result. start opens it for result with request code 5 and passes
 * the current value. initView reads that value before the adapter draws, so the matching row gets
 * the checked icon. Tapping a row returns that entry under "str" with RESULT_OK and finishes.
 * Pull-to-refresh shows the spinner briefly and reloads the same fixed list.
 */
package cn.dradafen.base.act.importorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImportNumberActivity extends BaseActivity {
    RecyclerView listView;
    SwipeRefreshLayout sw_layout;
    String value;//选中值
    ListAdapter adapter = null;
    /**
     * Fixed list behind the adapter and the click handler; a list index equals the adapter
     * position.
     */
    private ArrayList<String> mlistmodelNumber;

    public static void start(Activity context, String value) {
        Intent intent = new Intent(context, ImportNumberActivity.class);
        intent.putExtra("value", value);
        // When an ImportNumberActivity is already the top activity the call does nothing, so
        // repeated taps cannot stack two pickers.
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof ImportNumberActivity) {
            // already on top, do not open it again
        } else {
            context.startActivityForResult(intent, 5);
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_number;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ArrayList<String> listA = new ArrayList<>();
        // Read before the list is filled, because convert compares every row with this value.
        value = getIntent().getStringExtra("value");
        adapter = new ListAdapter(R.layout.item_shopuser, listA);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(mLayoutManager);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        mlistmodelNumber = new ArrayList();
        // Position 0 holds the empty entry, so digit d sits at position d+1; for example, tapping
        // position 3 returns "2".
        mlistmodelNumber.add("");
        mlistmodelNumber.add("0");
        mlistmodelNumber.add("1");
        mlistmodelNumber.add("2");
        mlistmodelNumber.add("3");
        mlistmodelNumber.add("4");
        mlistmodelNumber.add("5");
        mlistmodelNumber.add("6");
        mlistmodelNumber.add("7");
        mlistmodelNumber.add("8");
        mlistmodelNumber.add("9");
        adapter.setNewData(mlistmodelNumber);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside the list is ignored and the activity stays open.
                if (position < mlistmodelNumber.size()) {
                    String reget = mlistmodelNumber.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("str", reget);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (sw_layout != null) {
                    sw_layout.setRefreshing(true);
                }
                if (sw_layout != null) {
                    // After 30 ms the spinner stops and the same list is set again, which redraws
                    // every row with its check state.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            adapter.setNewData(mlistmodelNumber);
                        }
                    }, 30);
                }
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    //返回
    public void onViewClicked() {
        finish();
    }

    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<String> listbean) {
            super(layoutResId, listbean);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String goOrdermodel) {
            helper.setText(R.id.tv_show, goOrdermodel);
            helper.setBackgroundColor(R.id.rl_item, Color.WHITE);
            ImageView ivCheck = helper.itemView.findViewById(R.id.iv_check);
            ivCheck.setVisibility(View.VISIBLE);
            // A null value leaves every row unchecked; value "3" checks only the row at position
            // 4.
            if (goOrdermodel != null && value != null && goOrdermodel.equals(value)) {
                ivCheck.setImageResource(R.drawable.iconxuanzhongdagou);
            } else {
                ivCheck.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions; the list here never changes order.
            return position;
        }
    }
}
