/*
 * Shows a product's pictures full-screen as a horizontally snapping list, with a row of dots
 * marking the current picture. start passes a url and a pguid. initView builds the list of PicMode
 * entries from the url alone or, for other pguids, from the server's ImageListGet_V2 call. adpter
 * then creates one dot per entry and hands the list to MyAdapter. When a swipe settles, the scroll
 * listener calls onPageSelected, which moves the enabled dot and sets the title from the entry's
 * name. picModes, the dot children of main_linear and mNum must stay in step, since one position
 * indexes all three.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.PicMode;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsPicMaxActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_pguid = "pguid";
    TextView tvCenter;
    Toolbar toolbar;

    RecyclerView main_viewpager;
    LinearLayout main_linear;
    private MyAdapter adapter;
    private ArrayList<PicMode> picModes;

    private List<ImageView> mImageList = null;
    /**
     * Index of the dot that is currently enabled. onPageSelected disables this child before it
     * enables the new one.
     */
    private int mNum = 0;

    public static void start(Activity activity, String url, String pguid) {
        Intent home = new Intent(activity, GoodsPicMaxActivity.class);
        home.putExtra("url", url);
        home.putExtra("pguid", pguid);
        activity.startActivity(home);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_pic_max;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        picModes = null;
        mImageList = null;
        mNum = 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mImageList = new ArrayList<>();

        String url = getIntent().getStringExtra(EXTRA_URL);
        String pguid = getIntent().getStringExtra(EXTRA_pguid);

        picModes = new ArrayList<>();
        // The adapter and layout manager are set up before any data exists, so adpter only has to
        // swap in the list later.
        adaptershow();
        tvCenter.setText("默认图片");

        // When pguid is null or equals the fixed GUID in this check, the passed url becomes the
        // only picture, titled 默认图片, and no request is made.
        if (pguid == null || pguid.equals("00000000-0000-0000-0000-000000000000")) {
            PicMode picMode = new PicMode();
            picMode.setUrl(url);
            picMode.setName("默认图片");
            picModes.add(picMode);
            adpter();
            return;
        }

        network(pguid, url);
    }

    private void adaptershow() {

        // PagerSnapHelper makes each fling settle on a single item, which lets the first visible
        // position stand for the current page.
        new PagerSnapHelper().attachToRecyclerView(main_viewpager);

        adapter = new MyAdapter(R.layout.item_pic_max, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsPicMaxActivity.this.adapter.getData().size();
            }
        });

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);


        main_viewpager.setLayoutManager(linearLayoutManager);
        main_viewpager.setHasFixedSize(true);
        main_viewpager.setNestedScrollingEnabled(false);

        main_viewpager.setAdapter(adapter);


        main_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                Log.e("--------", newState + "=======" + firstVisibleItemPosition);
                // Only a settled scroll updates the page. Example: swiping from the first picture
                // to the second leaves position 1 first visible. onPageSelected(1) then disables
                // dot 0, enables dot 1 and sets the title to entry 1's name, which is empty for
                // server pictures.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSelected(firstVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void network(String mImage_GUID, String url) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImageListGet_V2(mImage_GUID, 1)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ImagePic>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ImagePic>> apiresponse) {
                // Code 0 is the success case. Any other code shows a dialog with the endpoint, the
                // message and the code, and the dot row and the list stay empty.
                if (apiresponse.code == 0) {
                    ArrayList<ImagePic> imagePics = apiresponse.data;

                    String mImage_URL;
                    int size = imagePics.size();
                    // An empty server list falls back to the passed url as a single picture titled
                    // 默认图片.
                    if (size == 0) {
                        PicMode picMode = new PicMode();
                        picMode.setUrl(url);
                        picMode.setName("默认图片");
                        picModes.add(picMode);
                    }
                    for (int i = 0; i < size; i++) {
                        mImage_URL = imagePics.get(i).getPicurl();
                        // Blank URLs are skipped, so picModes can be shorter than the server list.
                        // Dots and pages are both built from picModes, which keeps them aligned.
                        if (mImage_URL == null || mImage_URL.trim().equals("")) {
                            continue;
                        }
                        PicMode picMode = new PicMode();
                        picMode.setUrl(mImage_URL);
                        picMode.setName("");
                        picModes.add(picMode);
                    }

                    adpter();
                } else {
                    String dialogurl = MyApplication.getInstance().getApi() + "Product/ImageListGet_V2";
                    String dialogtext = dialogurl + " 返回错误信息 ：" + apiresponse.message + "(" + apiresponse.code + ")";
                    ToolDialog.dialogShow(
                            GoodsPicMaxActivity.this,
                            apiresponse.code,
                            apiresponse.message,
                            dialogtext,
                            79831);
                }
            }

        }, this, false, "Product/ImageListGet_V2"));

    }

    private void adpter() {

        // Each entry gets one 30-pixel dot. Every dot after the first has a 30-pixel left margin.
        // Only the first dot starts enabled, which matches mNum's initial 0.
        int size = picModes.size();
        for (int i = 0; i < size; i++) {
            View point = new View(GoodsPicMaxActivity.this); // 循环创建视图， 供循环创建
            point.setBackgroundResource(R.drawable.icon_background); // 设置背景
            point.setEnabled(false); // 默认改变点为灰色

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);

            if (i != 0) {
                params.leftMargin = 30;
            } else {
                // The title is reset to 默认图片 while the dots are built, whatever the first entry's
                // name is.
                tvCenter.setText("默认图片");
                point.setEnabled(true);
            }
            main_linear.addView(point, params);

        }


        // The data is set only after all the dots have been added, so every page that is shown
        // already has its dot.
        adapter.setNewData(picModes);
    }

    /**
     * nowPosition must be a valid index into both picModes and main_linear. The scroll listener
     * supplies the first visible item position.
     */
    public void onPageSelected(int nowPosition) {
        // 设置文本
        tvCenter.setText(picModes.get(nowPosition).getName());

        // 取消圆点选中
        main_linear.getChildAt(mNum).setEnabled(false);

        // 设置新的选中圆点
        main_linear.getChildAt(nowPosition).setEnabled(true);

        // 记录之前的位置
        mNum = nowPosition;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back uses the same reverse transition as the ll_back click.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {

    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Binds each PicMode to an item_pic_max row by loading its url into iv_show through
     * ImageShowManager. A null item or holder is left untouched.
     */
    public class MyAdapter extends BaseQuickAdapter<PicMode, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<PicMode> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, PicMode datab) {
            if (datab == null || helper == null) {
                return;
            }

            ImageView ivShow = helper.itemView.findViewById(R.id.iv_show);

            String imgurl = datab.getUrl();
            //加载网络图片
            ImageShowManager.getInstance().setNormalImageMAX(imgurl, ivShow);


        }


        /**
         * Item ids equal positions, so an id keeps pointing at the same picture only while the
         * list is not reordered or changed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
