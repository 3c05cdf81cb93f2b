/*
 * Lets the user pick an icon from a three-level catalogue fetched from the server and returns the
 * icon's image URL. A horizontal list of categories (PicFlag) sits above a horizontal list of the
 * selected category's subgroups (ChildsBean). An 8-column grid shows the icon ids of the selected
 * subgroup. mainpostion and mainTitlePosition hold the two selected indices. Click handlers write
 * them, and the adapters read them to highlight the matching row. initData fills the adapters that
 * adapter() creates, so it relies on adapter() having run. A tap in the grid sets RESULT_OK with
 * "url" built from snaphost and the icon id.
 */
package cn.dradafen.base.hd.lblabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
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



    TextView tvCenter;
    RecyclerView lvMain;
    RecyclerView lvMainTitle;
    RecyclerView rl_list;
    Toolbar toolbar;
    private MainAdapter adapter;
    private ArrayList<PicFlag> mains;
    private int mainpostion= 0;
    private int mainTitlePosition=0;
    private MainChildAdapter titleAdapter;
    private ChildAdapter childAdapter;
    private String snaphost;
    private TempPicActivity activity;

    /**
     * No extras are sent. netType becomes the request code only. Launching is skipped when a
     * TempPicActivity is already on top.
     */
    public static void start(Activity context,int netType){
        Intent intent = new Intent(context, TempPicActivity.class);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof TempPicActivity)) {
            context.startActivityForResult(intent,netType);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }




    @Override
    public void destroy() {
        super.destroy();
        // Drops the catalogue and the category and icon adapters, and resets the category
        // selection to 0.
        this.mains=null;
        if (this.adapter!=null)this.adapter.setNewData(null);
        this.adapter=null;
        if (this.childAdapter!=null)this.childAdapter.setNewData(null);
        this.childAdapter=null;
        this.activity=null;
        mainpostion=0;
    }

    @Override
    public void resume() {

    }



    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return cn.dradafen.label.R.layout.list_acthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // activity is kept as the context for the progress subscriber and the error dialog in
        // initData, and destroy clears it.
        this.activity=this;
        tvCenter.setText("图形选择");
        // snaphost is read from the file store under the key phone + "snaphost". Every icon URL is
        // built on top of it.
        snaphost=ToolFile.getString(phone+"snaphost");
        adapter();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }





    public void onViewClicked() {
        finish();
    }

    //------------------adapter---------------------
    private void adapter(){
        ArrayList<PicFlag> list=new ArrayList<>();
        this.adapter=new MainAdapter(R.layout.item_main_temppichd,list);
        MyLinearLayoutManager manager=new MyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        this.lvMain.setLayoutManager(manager);
        //设置固定大小
        this.lvMain.setHasFixedSize(true);
        this.lvMain.setNestedScrollingEnabled(false);
        this.lvMain.setAdapter(adapter);
        ArrayList<PicFlag.ChildsBean> listChilds=new ArrayList<>();
        // Subgroups reuse the category item layout, so both rows have the tv_main_name view that
        // convert highlights.
        titleAdapter=new MainChildAdapter(R.layout.item_main_temppichd,listChilds);
        MyLinearLayoutManager manager2=new MyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);
        this.lvMainTitle.setLayoutManager(manager2);
        //设置固定大小
        this.lvMainTitle.setHasFixedSize(true);
        this.lvMainTitle.setNestedScrollingEnabled(false);
        this.lvMainTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped subgroup and redraws so the highlight moves. It then loads
                // that subgroup's icons from the currently selected category in mains.
                if (position<titleAdapter.getData().size()){
                    mainTitlePosition=position;
                    titleAdapter.notifyDataSetChanged();
                    List<String> listchilds =mains.get(mainpostion).childs.get(mainTitlePosition).childs;
                    childAdapter.setNewData(listchilds);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position<TempPicActivity.this.adapter.getData().size()){
                    mainpostion=position;
                    // The highlight is computed in convert from mainpostion, so the whole list
                    // must be redrawn after the index changes.
                    TempPicActivity.this.adapter.notifyDataSetChanged();
                    List<PicFlag.ChildsBean> listtTitle=TempPicActivity.this.adapter.getData().get(position).childs;
                    // A new category always starts on its first subgroup. A category without
                    // subgroups shows no icons.
                    mainTitlePosition=0;
                    titleAdapter.setNewData(listtTitle);
                    // When subgroups exist this is the same as taking listtTitle.get(0).childs,
                    // since mainTitlePosition was just set to 0.
                    List<String> listchilds =listtTitle==null||listtTitle.isEmpty()?new ArrayList<>():mains.get(mainpostion).childs.get(mainTitlePosition).childs;
                    childAdapter.setNewData(listchilds);
                }
            }
        });
        List<String> listPic = new ArrayList<>();
        this.childAdapter = new ChildAdapter(R.layout.item_child_temppichd,"Abb",listPic);
        // Eight icons per row, so for example 20 icons fill rows of 8, 8 and 4.
        GridLayoutManager manager3 = new GridLayoutManager(this, 8);
        this.rl_list.setLayoutManager(manager3);
        this.rl_list.setHasFixedSize(true);
        this.rl_list.setNestedScrollingEnabled(false);
        this.rl_list.setAdapter(this.childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With snaphost S and icon id X the result is S + "mediainfo3/get/" + X, the same
                // URL the grid cell loaded. If building it throws, no result is set and the screen
                // stays open.
                if (position < childAdapter.getData().size()) {
                    try {
                        String url = snaphost + "mediainfo3/get/" + childAdapter.getData().get(position);
                        Intent data = new Intent();
                        data.putExtra("url",url);
                        TempPicActivity.this.setResult(RESULT_OK,data);
                        TempPicActivity.this.finish();
                    } catch (Exception e) {
                    }
                }
            } });
    }

    //--------------------------------数据-------------------------------

    private void initData() {
        // Fetches the icon catalogue with GetLBIcon from the api2 service under a progress
        // subscriber.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetLBIcon()
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicFlag>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicFlag>> BeanReturn) {
                         // On success, both selections reset to 0 and all three lists are
                         // refilled. An empty result, or a first category without subgroups,
                         // leaves the lists below it empty.
                         if (BeanReturn.code == 0) {
                            // mains is the list the click handlers index into with the two
                            // selected positions, so it is set before any list is refilled.
                            mains=BeanReturn.data;
                            mainpostion=0;
                             adapter.setNewData(mains);
                             mainTitlePosition=0;
                             List<PicFlag.ChildsBean> listtTitle=mains.isEmpty()?new ArrayList<>():mains.get(mainpostion).childs;
                             titleAdapter.setNewData(listtTitle);
                             childAdapter.setNewData(listtTitle==null||listtTitle.isEmpty()?new ArrayList<>():listtTitle.get(mainTitlePosition).childs);
                        } else {String dalog_message = api2+"LBLabel/GetLBIcon 返回错误：" + BeanReturn.message + "(" + BeanReturn.code + ")";
                            ToolDialog.dialogShow(activity, BeanReturn.code, BeanReturn.message, dalog_message, 79831);
                        } } }, activity, true,api2+"LBLabel/GetLBIcon"));
    }

    @Override
    public void doBusiness() {
        initData();
    }


    //-----------------------adapter-----------------------
    private class MainAdapter extends BaseQuickAdapter<PicFlag, BaseViewHolder> {
        public MainAdapter(int layoutResId, List<PicFlag> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicFlag item) {
            if (item==null) return;
            if (helper==null) return;
            if (item==null)return;
            helper.setText(R.id.tv_main_name, item.name);
            TextView textView=helper.itemView.findViewById(R.id.tv_main_name);
            int position=helper.getLayoutPosition();
            if (mainpostion== position) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
            } else {
                textView.setBackgroundResource(0);
                textView.setTextColor(mContext.getResources().getColor(R.color.black_383838));
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    private class MainChildAdapter extends BaseQuickAdapter<PicFlag.ChildsBean, BaseViewHolder> {
        public MainChildAdapter(int layoutResId, List<PicFlag.ChildsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicFlag.ChildsBean item) {
            if (item==null) return;
            if (helper==null) return;
            if (item==null)return;

            helper.setText(R.id.tv_main_name, item.name);
            TextView textView=helper.itemView.findViewById(R.id.tv_main_name);
            int position=helper.getLayoutPosition();
            if (mainTitlePosition== position) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
            } else {
                textView.setBackgroundResource(0);
                textView.setTextColor(mContext.getResources().getColor(R.color.black_383838));
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    private class ChildAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        private String paretnstr;
        public ChildAdapter(int layoutResId,String parent, List<String> data) {
            super(layoutResId, data);
            this.paretnstr = parent;
        }
        /**
         * Stores the parent string and then replaces the data. The one-argument setNewData calls
         * used elsewhere keep the parent string unchanged.
         */
        public void setNewData(String parent, List<String> data) {
            this.paretnstr = parent;
            super.setNewData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            if (item==null) return;
            if (helper==null)return;
            ImageView ivPic=helper.itemView.findViewById(R.id.iv_show);
            try {
                String url = snaphost + "mediainfo3/get/" + item;
                ivPic.setTag(url);
                LruImageLoader.getInstance().loadCacheImage(url, ivPic);
            } catch (Exception e) {
            }}

        /**
         * Ids are positions, so they shift whenever a new subgroup's icons replace the grid.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
