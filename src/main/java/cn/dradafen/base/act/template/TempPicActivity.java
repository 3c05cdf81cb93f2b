/*
 * Shows a three-level picture picker and returns the chosen picture's URL to the caller. initView
 * builds the adapters, and doBusiness then fetches the tree through RetrofitManager; onNext fills
 * a horizontal category row, a horizontal sub-category row and a five-column image grid.
 * mainpostion and mainTitlePosition hold the selected category and sub-category: the click
 * listeners update them, and the row adapters read them in convert to highlight the selected cell.
 * Tapping an image sets RESULT_OK with the URL under the extra "url" and finishes.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.PicFlag;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TempPicActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView lvMain, lvMainTitle, rl_list;
    TextView tvCenter;
    private MainAdapter adapter;
    private ChildAdapter childAdapter;
    /**
     * Holds this activity as the context for the layout managers, the error dialog and the
     * subscriber; it is set in initView and cleared in destroy.
     */
    private TempPicActivity activity;
    /**
     * The tree from the last successful response: each PicFlag's childs are sub-categories, and
     * each sub-category's childs are the picture strings shown in the grid.
     */
    private ArrayList<PicFlag> mains;
    /**
     * Index of the selected category in mains; MainAdapter highlights the row at this position.
     */
    private int mainpostion = 0;
    private MainChildAdapter titleAdapter;
    /**
     * Index of the selected sub-category within the selected category's childs; it is reset to 0
     * whenever the category changes or new data arrives.
     */
    private int mainTitlePosition = 0;
    /**
     * Host prefix read in initView and placed before mediainfo3/get/ in every image URL, both for
     * display and for the returned result.
     */
    private String snaphost;

    /**
     * Starts this screen for a result with the next-in/next-out transition; after a grid tap the
     * caller gets RESULT_OK with the "url" extra.
     */
    public static void start(Activity act, int requestCode) {
        Intent intent = new Intent(act, TempPicActivity.class);
        act.startActivityForResult(intent, requestCode);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // super.destroy runs first; the list and both adapters' data are then dropped and the
        // category index reset.
        super.destroy();
        mains = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (childAdapter != null) {
            childAdapter.setNewData(null);
        }
        childAdapter = null;
        activity = null;
        mainpostion = 0;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // activity must be set before adapter() runs, because the layout managers built there take
        // it as their context.
        activity = this;
        tvCenter.setText("图形选择");
        // The key joins phone with a fixed suffix, so the stored host is read per phone value.
        snaphost = ToolFile.getString(phone + "snaphost");
        adapter();
    }

    @Override
    public int bindLayout() {
        return R.layout.list_act;
    }

    @Override
    public void doBusiness() {
        initData();
    }

    /**
     * Builds the three lists in order: categories, sub-categories, then the grid. The row
     * listeners read childAdapter only when tapped, so creating it after registering them is
     * enough.
     */
    private void adapter() {
        ArrayList<PicFlag> list = new ArrayList();
        adapter = new MainAdapter(R.layout.item_main_temppic, list);
        MyLinearLayoutManager layoutManager1 = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        //控制水平方向  //纵向滚动修改此参数即可
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        lvMain.setLayoutManager(layoutManager1);
        lvMain.setHasFixedSize(true);
        lvMain.setNestedScrollingEnabled(false);
        lvMain.setAdapter(adapter);


        ArrayList<PicFlag.ChildsBean> list2 = new ArrayList();
        titleAdapter = new MainChildAdapter(R.layout.item_main_temppic, list2);
        MyLinearLayoutManager layoutManager2 = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        //控制水平方向  //纵向滚动修改此参数即可
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        lvMainTitle.setLayoutManager(layoutManager2);
        lvMainTitle.setHasFixedSize(true);
        lvMainTitle.setNestedScrollingEnabled(false);
        lvMainTitle.setAdapter(titleAdapter);

        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores a tap on a position that no longer exists after the
                // list was replaced.
                if (position < titleAdapter.getData().size()) {
                    mainTitlePosition = position;
                    // Rebinding every row lets MainChildAdapter.convert move the highlight to the
                    // new index.
                    titleAdapter.notifyDataSetChanged();
                    // The title row holds mains[mainpostion].childs, so position indexes that same
                    // list; e.g. category 1 and sub-category 2 put
                    // mains.get(1).childs.get(2).childs into the grid.
                    List<String> childsChildsBeans = mains.get(mainpostion).childs.get(mainTitlePosition).childs;
                    childAdapter.setNewData(childsChildsBeans);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < TempPicActivity.this.adapter.getData().size()) {
                    mainpostion = position;
                    TempPicActivity.this.adapter.notifyDataSetChanged();

                    // This adapter's data is the mains list passed in initData, so this is the
                    // tapped category's sub-category list.
                    List<PicFlag.ChildsBean> childsChildsBeans1 = TempPicActivity.this.adapter.getData().get(position).childs;
                    // The sub-category selection returns to the first entry before the new row is
                    // shown, so convert highlights index 0.
                    mainTitlePosition = 0;
                    titleAdapter.setNewData(childsChildsBeans1);
                    // Only a category with at least one sub-category has a first entry to show;
                    // otherwise the grid is emptied rather than left showing the previous
                    // category's pictures.
                    if (childsChildsBeans1 != null && !childsChildsBeans1.isEmpty()) {
                        List<String> childsChildsBeans = mains.get(mainpostion).childs.get(mainTitlePosition).childs;
                        childAdapter.setNewData(childsChildsBeans);
                    } else {
                        childAdapter.setNewData(new ArrayList<>());
                    }
                }
            }
        });
        childAdapter = new ChildAdapter(R.layout.item_child_temppic, "Abb", new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < childAdapter.getData().size()) {
                    try {
                        // The tapped string is appended to snaphost and the fixed path; e.g.
                        // snaphost "S/" and item "a1" give "S/mediainfo3/get/a1", which is
                        // returned under "url" before the screen closes.
                        String s = snaphost + "mediainfo3/get/" + childAdapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.putExtra("url", s);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    /**
     * Requests the tree from api2 through GetLBIcon; onNext writes into all three adapters, so
     * adapter() must have run before the response arrives.
     */
    private void initData() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .GetLBIcon()
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<ArrayList<PicFlag>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicFlag>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicFlag>> response) {
                        // Code 0 is treated as success; any other code shows a dialog and leaves
                        // the lists as they were.
                        if (response.code == 0) {
                            mains = response.data;
                            // Both indexes restart at 0 so the first category and its first
                            // sub-category are selected after each load.
                            mainpostion = 0;
                            adapter.setNewData(mains);

                            mainTitlePosition = 0;
                            // An empty tree leaves the sub-category row empty, since mains.get(0)
                            // would throw.
                            if (mains.isEmpty()) {
                                titleAdapter.setNewData(new ArrayList<>());
                            } else {
                                titleAdapter.setNewData(mains.get(mainpostion).childs);
                            }


                            // The grid is filled only when a first category exists and has at
                            // least one sub-category; e.g. a first category whose childs is null
                            // gives an empty grid.
                            if (!mains.isEmpty() && mains.get(mainpostion).childs != null && !mains.get(mainpostion).childs.isEmpty()) {
                                childAdapter.setNewData(mains.get(mainpostion).childs.get(mainTitlePosition).childs);
                            } else {
                                childAdapter.setNewData(new ArrayList<>());
                            }
                        } else {
                            // The dialog text names the endpoint, the server message and the code;
                            // e.g. code 3 ends with "(3)".
                            String msg = api2 + "LBLabel/GetLBIcon 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                        }
                    }
                }, activity, true, api2 + "LBLabel/GetLBIcon")
        );
    }

    /**
     * Bound to the back area by the view binder; it closes the screen without setting a URL.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Grid adapter over picture strings; each cell loads its image from a URL built from snaphost.
     */
    private class ChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private String paretnstr;

        public ChildAdapter(int layoutResId, String pareent, List<String> data1) {
            super(layoutResId, data1);
            paretnstr = pareent;
        }

        /**
         * Item ids are the positions themselves.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Stores the parent string, then replaces the list.
         */
        public void setNewData(String parent, List<String> data1) {
            paretnstr = parent;
            setNewData(data1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String str) {
            // A null item or holder leaves the cell as it was.
            if (str == null || helper == null) return;
            ImageView ivPic = helper.itemView.findViewById(R.id.iv_show);

            try {
                String s = snaphost + "mediainfo3/get/" + str;
                Log.e("------", s + "");
                // The URL is set as the view's tag before LruImageLoader is asked to fill the
                // view.
                ivPic.setTag(s);
                LruImageLoader.getInstance().loadCacheImage(s, ivPic);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sub-category row adapter; it highlights the entry at mainTitlePosition.
     */
    private class MainChildAdapter extends BaseQuickAdapter<PicFlag.ChildsBean, BaseViewHolder> {

        public MainChildAdapter(int layoutResId, List<PicFlag.ChildsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicFlag.ChildsBean item) {
            if (item == null || helper == null || item == null)
                return;
            helper.setText(R.id.tv_main_name, item.name);
            TextView name = helper.itemView.findViewById(R.id.tv_main_name);
            // Both branches set the color and background, because a recycled cell keeps whatever
            // its last bind gave it.
            int layoutPosition = helper.getLayoutPosition();
            if (mainTitlePosition == layoutPosition) {
                name.setTextColor(mContext.getResources().getColor(R.color.white));
                name.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
            } else {
                name.setBackgroundResource(0);
                name.setTextColor(mContext.getResources().getColor(R.color.black_383838));
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Category row adapter; it uses the same highlight logic as MainChildAdapter, keyed on
     * mainpostion.
     */
    private class MainAdapter extends BaseQuickAdapter<PicFlag, BaseViewHolder> {

        public MainAdapter(int layoutResId, List<PicFlag> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicFlag item) {
            if (item == null || helper == null || item == null)
                return;
            helper.setText(R.id.tv_main_name, item.name);
            TextView name = helper.itemView.findViewById(R.id.tv_main_name);
            int layoutPosition = helper.getLayoutPosition();
            // E.g. with mainpostion 2, only the cell at layout position 2 gets white text on the
            // selected background; the rest get background 0 and the dark text color.
            if (mainpostion == layoutPosition) {
                name.setTextColor(mContext.getResources().getColor(R.color.white));
                name.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
            } else {
                name.setBackgroundResource(0);
                name.setTextColor(mContext.getResources().getColor(R.color.black_383838));
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
