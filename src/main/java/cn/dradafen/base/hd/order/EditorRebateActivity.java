/*
 * Lets the user edit a list of discount values shown as a five-column grid, loaded from and saved
 * to a file named by phone plus "rebate". Tapping a cell opens a numeric keyboard dialog that
 * replaces the value, or removes the cell on 0 or empty input. The add button appends a new value
 * the same way. Saving writes the adapter's current data back and returns RESULT_OK to the caller,
 * while back closes without writing.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EditorRebateActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView rl_view;

    private GvDateAdapter adapter;
    private ArrayList<GvDate> list;

    /**
     * Started for a result so the caller learns whether the list was saved; nothing opens when an
     * EditorRebateActivity is already the top activity.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, EditorRebateActivity.class);

        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof EditorRebateActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_rebatehd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight23(this);

        //获取数据列表
        list = ToolGson.getInstance().jsonToList(ToolFile.getRead(phone + "rebate"), GvDate.class);
        // The list comes from JSON stored under phone + "rebate", the same key ll_saveaddClick
        // writes, so saved edits are what the next visit shows.
        adapter = new GvDateAdapter(R.layout.item_rebatehd, list);
        // Five cells per row, so 12 values, for example, fill two full rows and two cells of a
        // third.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rl_view.setLayoutManager(manager);
        rl_view.setHasFixedSize(true);
        rl_view.setNestedScrollingEnabled(false);
        rl_view.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
    }

    public void ll_saveaddClick(View view) {
        // Saves the adapter's data, which includes every addition, change and removal made here,
        // then reports RESULT_OK with an empty Intent.
        if (adapter != null)
            ToolFile.writeFile(phone + "rebate", ToolGson.getInstance().toJson(adapter.getData()));//保存
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    public class GvDateAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {
        public GvDateAdapter(int layoutResId, List<GvDate> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GvDate item) {
            if (item == null || helper == null) return;
            TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
            View ll_item = helper.itemView.findViewById(R.id.ll_item);
            // Odd positions get one background and even positions the other, so position 3 uses
            // bg_f4f8f8_4 and position 4 uses bg_e7eff0_4.
            int layoutPosition = helper.getLayoutPosition();
            ll_item.setBackgroundResource(layoutPosition % 2 == 1 ? R.drawable.bg_f4f8f8_4 : R.drawable.bg_e7eff0_4);
            tv_name.setText(item.getName() + "(" + item.getNum() + ")");
            // The position is stored on the item and the item on the cell's tag, so the click
            // handler knows which index to remove or replace.
            item.setPosition(layoutPosition);
            ll_item.setTag(item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GvDate itemd = (GvDate) v.getTag();
                    if (itemd == null) return;

                    KeyboardViewDialog dialog = new KeyboardViewDialog(EditorRebateActivity.this, itemd.getNum() + "", "请输入折扣 ");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("请输入折扣 ");
                    dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String s = dialog.getText();
                            int ss = 0;
                            // Empty input becomes 0. For example, 85 yields a cell shown as
                            // "85折(85)", 100 yields "不打折(100)", and 0 removes the cell.
                            if (s != null && !s.equals("")) {
                                ss = Integer.parseInt(s);
                            }
                            if (ss == 0) {
                                if (adapter != null) adapter.remove(itemd.getPosition());
                            } else {
                                GvDate date = new GvDate(ss, ss == 100 ? "不打折" : ss + "折");
                                if (adapter != null) adapter.setData(itemd.getPosition(), date);
                            }
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false, false, 3, false);

                    dialog.show();
                }
            });
        }

        /**
         * Ids are positions, so a cell's id changes when an earlier cell is removed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public void ll_addClick(View view) {
        // The dialog opens prefilled with 100; unlike a cell edit, entering 0 or nothing here adds
        // no cell.
        KeyboardViewDialog dialog = new KeyboardViewDialog(EditorRebateActivity.this, "100", "请输入折扣 ");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入折扣 ");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String s = dialog.getText();
                int ss = 0;
                if (s != null && !s.equals("")) {
                    ss = Integer.parseInt(s);
                }
                if (ss != 0) {
                    GvDate date = new GvDate(ss, ss == 100 ? "不打折" : ss + "折");
                    if (adapter != null) adapter.addData(date);
                }
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 3, false);
        dialog.show();
    }

    /**
     * Finishes without setResult or writing the file, so the caller receives RESULT_CANCELED and
     * unsaved edits are dropped.
     */
    public void backClick(View view) {
        finish();
    }
}
