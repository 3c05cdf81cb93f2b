/*
 * Shows a full-width multi-select popup of SearchItemBean cells in a grid. Tapping a cell flips
 * that bean's ischeck flag and redraws just that cell. The clear button unchecks every bean, and
 * the save button posts the checked beans as a new list under handlerKey, then dismisses.
 * Selection state lives on the bean objects themselves, so the caller's beans carry the flags
 * after the popup closes.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopShop extends PopupWindow implements View.OnClickListener {
    private View mMenuView = null;
    private Handler mHandler = null;
    private RecyclerView rl_show = null;
    /**
     * This is the inner PopGvdateAdapter declared below, which takes SearchItemBean items, not the
     * GvDate adapter of the same name used elsewhere.
     */
    private PopGvdateAdapter adapter;
    private int handlerKey;
    private TextView ll_clear;
    private TextView ll_save;

    public PopShop(Activity context, List<SearchItemBean> listDatas, Handler mHandler, int handlerKey) {
        super(context);
        this.mHandler = mHandler;
        this.handlerKey = handlerKey;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popshophd, null);
        rl_show = mMenuView.findViewById(R.id.rl_show);
        ll_clear = mMenuView.findViewById(R.id.ll_clear);
        ll_save = mMenuView.findViewById(R.id.ll_save);
        ll_clear.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        adapter = new PopGvdateAdapter(R.layout.item_grid_namehd, listDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own adapter parameter shadows the field, so the outer adapter is
                // reached through PopShop.this; positions at or past the data size are ignored.
                if (position < PopShop.this.adapter.getData().size()) {
                    SearchItemBean gvDate = PopShop.this.adapter.getData().get(position);
                    gvDate.setIscheck(!gvDate.isIscheck());
                    // notifyItemChanged rebinds only this cell, so convert applies the new colors
                    // without redrawing the whole grid.
                    PopShop.this.adapter.notifyItemChanged(position);
                }
            }
        });
        // The column count is fixed when the popup is built: 3 in portrait, 6 in landscape.
        int spanCount = 3;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            spanCount = 6;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(gridLayoutManager);
        rl_show.setHasFixedSize(true);
        rl_show.setNestedScrollingEnabled(false);
        rl_show.setAdapter(adapter);
        mMenuView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        this.setOutsideTouchable(true);
        this.update();

        setPopConfig();

    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动
        this.setOutsideTouchable(true);

    }


    public void setListDatas(ArrayList<SearchItemBean> datas) {
        adapter.setNewData(datas);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear://清空
                // Resets every flag, then hands the same list back to setNewData so every cell is
                // redrawn in the unchecked style.
                List<SearchItemBean> list = adapter.getData();
                for (SearchItemBean searchItemBean : list) {
                    searchItemBean.setIscheck(false);
                }
                adapter.setNewData(list);
                break;
            case R.id.ll_save://保存
                // Collects checked beans in display order into a fresh list, which is empty when
                // nothing is checked. The beans themselves are not copied.
                List<SearchItemBean> listall = adapter.getData();
                List<SearchItemBean> listsssl = new ArrayList<>();
                for (SearchItemBean searchItemBean : listall) {
                    if (searchItemBean.isIscheck()) {
                        listsssl.add(searchItemBean);
                    }
                }

                Message message = new Message();
                message.what = handlerKey;
                message.obj = listsssl;
                mHandler.sendMessage(message);
                dismiss();

                break;
        }
    }

    /**
     * BaseQuickAdapter over SearchItemBean whose cell style follows the bean's ischeck flag.
     */
    public class PopGvdateAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {

        public PopGvdateAdapter(int layoutResId, List<SearchItemBean> data) {
            super(layoutResId, data);

        }

        @Override
        public void setNewData(List<SearchItemBean> data) {
            super.setNewData(data);
        }

        /**
         * Each branch sets both the text color and the background, so a recycled cell never keeps
         * the style of the bean it showed before.
         */
        @Override
        protected void convert(BaseViewHolder helper, SearchItemBean item) {
            if (item != null && helper != null) {
                TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                tv_name.setText(item.getName());
                if (item.isIscheck()) {
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_name.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                } else {
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.black0d));
                    tv_name.setBackgroundResource(R.drawable.bg_f5_line_b3);
                }

            }
        }
    }
}
