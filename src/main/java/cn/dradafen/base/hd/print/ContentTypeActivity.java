/*
 * Lets the user choose which print content types are selected. It is started for a result with the
 * currently selected type values. doBusiness loads the print config saved under the user's phone
 * key and marks items from that selection, or marks every item when none was passed. It shows only
 * the values listed in arrInt. Item clicks toggle an item and keep contenttypes in step. Saving
 * returns the selected values under "content" with RESULT_OK.
 */
package cn.dradafen.base.hd.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.Contenttypeall;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContentTypeActivity extends BaseActivity {

    private MyAdapter adapter;
    private List<Contenttypeall> contenttypeall;

    /**
     * The chooser opens only when the top activity is not already a ContentTypeActivity; the
     * result arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(BaseActivity context, ArrayList<Integer> contenttypes, int requestCode) {
        Intent intent = new Intent(context, ContentTypeActivity.class);
        intent.putExtra("contenttypes", contenttypes);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ContentTypeActivity)) {
            context.startActivityForResult(intent, requestCode);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save2:
                List<Contenttypeall> data = adapter.getData();

                // Copies each shown item's flag onto the first entry in the full list with the
                // same value.
                for (Contenttypeall contenttypeall1 : data) {
                    for (Contenttypeall contenttypeall : this.contenttypeall) {
                        if (contenttypeall1.value == contenttypeall.value) {
                            contenttypeall.select = contenttypeall1.select;
                            break;
                        }
                    }
                }
                // The result is taken from the full list, so selected values that arrInt hides are
                // also returned; with no incoming list, every loaded value starts selected and
                // stays in the result.
                ArrayList<Integer> contents = new ArrayList<>();
                for (Contenttypeall contenttypeall : contenttypeall) {
                    if (contenttypeall.select) {
                        contents.add(contenttypeall.value);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("content", contents);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        WindowUtils.showRight300(this);

        tvCenter.setText("选择打印内容类型");

        // Null when the intent has no list, which makes doBusiness select everything.
        contenttypes = getIntent().getIntegerArrayListExtra("contenttypes");
        List<Contenttypeall> datas = new ArrayList<>();

        adapter = new MyAdapter(R.layout.item_shopuserhd, datas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position outside the adapter's current items.
                if (position < ContentTypeActivity.this.adapter.getItemCount()) {
                    Contenttypeall paytypesall = ContentTypeActivity.this.adapter.getData().get(position);
                    // The value's position in contenttypes, or -1: selecting adds the value only
                    // when it is absent, which avoids duplicates.
                    int index = index(paytypesall.value);
                    if (!paytypesall.select) {
                        paytypesall.select = true;
                        if (index == -1) {
                            contenttypes.add(paytypesall.value);
                        }

                    } else {
                        if (index != -1) {
                            // remove(int) deletes by position, which is why the index is looked up
                            // first rather than passing the value.
                            contenttypes.remove(index);
                        }

                        paytypesall.select = false;
                    }
                    ContentTypeActivity.this.adapter.notifyItemChanged(position);

                }
            }
        });
    }

    /**
     * Only content types with these values are listed on the screen.
     */
    private int[] arrInt = {1, 4, 5, 6, 8, 10};


    private int index(int value) {
        int size = contenttypes.size();
        for (int i = 0; i < size; i++) {
            // The stored Integer is unboxed, so values are compared by number, not by reference.
            if (contenttypes.get(i) == value) {
                return i;
            }
        }
        return -1;
    }

    private ArrayList<Integer> contenttypes;//已选择的数据

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        // The config is read from the string saved under the phone value joined with
        // "PrintConfigList", with "" as the default.
        String key = phone + "PrintConfigList";
        String jsonData = ToolFile.getString(key, "");

        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(jsonData, PrintConfigList.class);
        // A null parse result becomes an empty config, and a null type list becomes an empty one,
        // so the screen shows no items.
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
        }

        contenttypeall = printConfigList.getContenttypeall();
        if (contenttypeall == null) {
            contenttypeall = new ArrayList<>();
        }
        // With no incoming selection, every loaded type is marked selected and its value recorded.
        if (contenttypes == null) {
            contenttypes = new ArrayList<>();
            for (Contenttypeall contenttypeall : this.contenttypeall) {
                contenttypeall.select = true;
                contenttypes.add(contenttypeall.value);
            }
        } else {
            // Otherwise only matching items are set to true; the flag of any other item stays as
            // it was loaded.
            for (Contenttypeall contenttypeall : this.contenttypeall) {
                for (Integer contenttype : contenttypes) {
                    if (contenttypeall.value == (contenttype)) {
                        contenttypeall.select = true;
                    }
                }
            }
        }


        List<Contenttypeall> arrs = new ArrayList<>();
        for (Contenttypeall contenttypeall : contenttypeall) {
            if (inArr(contenttypeall.value)) {
                // Two labels are renamed on the shared objects before they are shown.
                if (contenttypeall.name.equals("对账单")) {
                    contenttypeall.name = "流水单";
                } else if (contenttypeall.name.equals("收付款")) {
                    contenttypeall.name = "充值单";
                }
                arrs.add(contenttypeall);
            }
        }
        // The adapter shows only the filtered list, while contenttypeall keeps every loaded type
        // for building the result.
        adapter.setNewData(arrs);

    }

    /**
     * Linear search of arrInt, for example 5 is found and 2 is not.
     */
    private boolean inArr(int value) {
        for (int i : arrInt) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_contenttypehd;
    }

    TextView tvCenter;

    RecyclerView rl_list;

    SwipeRefreshLayout swLayout;

    private class MyAdapter extends BaseQuickAdapter<Contenttypeall, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<Contenttypeall> data) {
            super(layoutResId, data);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id.
            return position;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Contenttypeall item) {
            // Skips binding when the item or holder is null.
            if (item == null || helper == null) {
                return;
            }
            TextView tvShow = helper.itemView.findViewById(R.id.tv_show);
            ImageView icon = helper.itemView.findViewById(R.id.iv_check);
            icon.setVisibility(View.VISIBLE);
            tvShow.setText(item.name);
            // The check icon is always shown, and its image follows the item's select flag.
            if (item.select) {
                icon.setImageResource(R.drawable.icon_checked);
            } else {
                icon.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
        }

    }


}
