/*
 * Shows two grids of PicDictSave entries, one for colors and one for sizes, fetched for the
 * intent's guid, and returns the edited lists to the caller. doBusiness calls color(), and size()
 * runs only after the colors load successfully. Each grid ends with a "+" entry whose guid is
 * "-1"; tapping it opens GoodsTypeActivity, and an OK result fetches that list again. A 1011 reply
 * starts a new login, with netType marking which request callBack repeats. The back and saomiao
 * views return both lists, while the hardware back key returns none.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.GoodsColorshowAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class GoodsTypeSelectActivity extends BaseActivity {

    /**
     * Holds this activity, set in initView, for use inside the anonymous listeners; destroy clears
     * it.
     */
    private GoodsTypeSelectActivity activity;
    private GoodsColorshowAdapter colorsAdapter, sizeAdapter;

    private ArrayList<PicDictSave> typeColors;
    private ArrayList<PicDictSave> typeSizes;

    private int positionColor = -1;
    private String imageFilePath;
    private int id;
    private String guid;

    /**
     * Skipped when the top activity is already this screen, so repeated taps do not stack copies.
     */
    public static void start(Activity context, String guid, int type, int code) {
        Intent intent = new Intent();
        intent.putExtra("guid", guid);
        intent.putExtra("id", type);
        intent.setClass(context, GoodsTypeSelectActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeSelectActivity)) {
            context.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity context, ArrayList<PicDictSave> colors, ArrayList<PicDictSave> sizes,  int code) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsTypeSelectActivity.class);
        intent.putExtra("color", colors);
        intent.putExtra("size", sizes);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsTypeSelectActivity)) {
            context.startActivityForResult(intent, code);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // setNewData(null) empties each adapter before the reference is dropped, and the null
        // checks handle the case where initView never created them.
        if (colorsAdapter != null) {
            colorsAdapter.setNewData(null);
        }
        colorsAdapter = null;
        if (sizeAdapter != null) {
            sizeAdapter.setNewData(null);
        }
        sizeAdapter = null;
        typeColors = null;
        typeSizes = null;
        activity = null;
        positionColor = 0;
        imageFilePath = null;
        guid = null;
        id = 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_type_selecthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    TextView tvCenter;
    Toolbar toolbar;
    ScrollView scrollView;
    RecycleInScrollView gv_colors;
    RecycleInScrollView gv_sizes;
    LinearLayout ll_size;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("规格属性");
        activity = this;
        // id defaults to 0 and is forwarded to GoodsTypeActivity as its goodid extra. guid keys
        // both the color request and the size request.
        id = getIntent().getIntExtra("id", 0);
        guid = getIntent().getStringExtra("guid");
        /**
         * 颜色gridview,并设置监听器
         */
        ArrayList<PicDictSave> data = new ArrayList<PicDictSave>();
        // Starts empty; color() fills it once the request succeeds.
        colorsAdapter = new GoodsColorshowAdapter(R.layout.item_goods_colorshd, data, new GoodsColorshowAdapter.IOnItemClickListener() {
            @Override
            public void onTypeColorNotStopClick(View view, PicDictSave picDictInfo) {
                // Only the trailing "+" entry opens GoodsTypeActivity. Type 1 with request code 1
                // lets onActivityResult fetch the colors again when it returns OK.
                if (picDictInfo.getGuid().equals("-1")) {
                    GoodsTypeActivity.start(activity, 1, guid, id, 1, 0);
                }
            }

            @Override
            public void onTypeColorDelClick(View view, PicDictSave picDictInfo) {
                ArrayList<PicDictSave> source = (ArrayList<PicDictSave>) colorsAdapter.getData();
                // pos is the position the clicked item carries and is passed to remove; the "+"
                // entry is never removed.
                int pos = picDictInfo.getPos();
                if (!picDictInfo.getGuid().equals("-1")) {
                    colorsAdapter.remove(pos);
                }
            }

            @Override
            public void onPicColorNotStopClick(View view, PicDictSave picDictInfo) {

            }
        });

        // Four columns. Auto-measure lets the grid size itself to its rows, and with nested
        // scrolling off the grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setAutoMeasureEnabled(true);
        gv_colors.setLayoutManager(layoutManager);

        gv_colors.setHasFixedSize(true);
        gv_colors.setNestedScrollingEnabled(false);
        gv_colors.setAdapter(colorsAdapter);

        /**
         * 尺寸gridview,并设置监听器
         */
        ArrayList<PicDictSave> sizeData = new ArrayList<PicDictSave>();
        // Same setup as the color grid, filled by size().
        sizeAdapter = new GoodsColorshowAdapter(R.layout.item_goods_colorshd, sizeData, new GoodsColorshowAdapter.IOnItemClickListener() {
            @Override
            public void onTypeColorNotStopClick(View view, PicDictSave picDictInfo) {
                if (picDictInfo.getGuid().equals("-1")) {
                    // Type 2 with request code 2 sends the OK result to size().
                    GoodsTypeActivity.start(activity, 2, guid, id,2,0);
                }
            }

            @Override
            public void onTypeColorDelClick(View view, PicDictSave picDictInfo) {
                ArrayList<PicDictSave> source = (ArrayList<PicDictSave>) sizeAdapter.getData();
                int pos = picDictInfo.getPos();
                if (!picDictInfo.getGuid().equals("-1")) {
                    sizeAdapter.remove(pos);
                }
            }

            @Override
            public void onPicColorNotStopClick(View view, PicDictSave picDictInfo) {

            }
        });
        GridLayoutManager sizeLayoutManager = new GridLayoutManager(activity, 4);
        sizeLayoutManager.setAutoMeasureEnabled(true);
        gv_sizes.setLayoutManager(sizeLayoutManager);

        gv_sizes.setHasFixedSize(true);
        gv_sizes.setNestedScrollingEnabled(false);
        gv_sizes.setAdapter(sizeAdapter);

    }
    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        // Sizes are not requested here; size() is chained from the color reply.
        color();
    }

    /**
     * Runs the color request through a progress subscriber, and onNext branches on the reply code.
     */
    private void color(){
        // 加入网络请求
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ColorGet_V2(guid, 1).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicDictSave>> obj) {
                        // netType 0 tells callBack to repeat color() after the login. The saved
                        // loginPost JSON is parsed from storage and handed to ToolLogin together
                        // with callBack.
                        if (obj.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin mLogin =new ToolLogin(null,2,callBack);
                            mLogin.jump(loginPost,0);
                        } else if (obj.code == 0) {
                            // Keeps only the entries that are not stopped, then appends the "+"
                            // entry so it sits last in the grid.
                            ArrayList<PicDictSave> colorsAtr = getTypeSource2(obj.data);
                            colorsAtr.add(new PicDictSave("+", "-1"));
                            colorsAdapter.setNewData(colorsAtr);
                            // Size loading waits for a successful color reply, so an error reply
                            // leaves the size grid unchanged.
                            size();
                        } else {
                            String mistake = api2 + "Product/ProDictDelete 返回错误信息 ：" + obj.message + "(" + obj.code + ")";
                            // Error replies show a dialog with the server message and code, and
                            // the grid is left as it was.
                            ToolDialog.dialogShow(activity,obj.code,obj.message, mistake, 79831);
                        }
                    }
                }, this, true, "Product/ColorGet_V2"));
    }

    private void size(){
        // 颜色请求成功后，请求尺寸
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .SizeGet_V2(guid, 1).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PicDictSave>> obj) {
                        if(obj.code == 1011){
                            // netType 1 makes callBack retry size() instead of color().
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin mLogin =new ToolLogin(null,2,callBack);
                            mLogin.jump(loginPost,0);
                        } else if (obj.code == 0) {
                            // Same filtering and trailing "+" entry as for colors, with no
                            // follow-on request.
                            ArrayList<PicDictSave> sizesAtr = getTypeSource2(obj.data);
                            sizesAtr.add(new PicDictSave("+", "-1"));
                            sizeAdapter.setNewData(sizesAtr);
                        } else {
                            String mistake = api2 + "Product/ProDictDelete 返回错误信息 ：" + obj.message + "(" + obj.code + ")";
                            ToolDialog.dialogShow(activity,obj.code,obj.message, mistake, 79831);
                        }
                    }
                }, this, true, "Product/SizeGet_V2"));
    }

    /**
     * Shared with callBack. It is set just before a login so that, when the login completes,
     * callBack repeats the request that got 1011. It starts at 0, which selects colors.
     */
    private int netType = 0;
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {
            // Values other than 0 and 1 do nothing.
            switch (netType){
                case 0:
                    color();
                    break;
                case 1:
                    size();
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            // Both the back and saomiao views leave the screen the same way and return the lists.
            case R.id.ll_saomiao:
                back();
                break;
        }
    }

    /**
     * Puts both lists into the result under color and size, taken from each adapter's
     * getDataSource at the moment of leaving, then closes with the reverse transition.
     */
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("color", colorsAdapter.getDataSource());
        intent.putExtra("size", sizeAdapter.getDataSource());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes without setResult, so the caller gets Activity.RESULT_CANCELED and no lists;
        // only the back and saomiao views return data.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 match the request codes the "+" entries pass to GoodsTypeActivity.start,
        // and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 颜色添加
                    color();
                    break;
                case 2:
                    // 尺寸添加
                    size();
                    break;
            }
        }
    }

    /**
     * Builds a new list of the entries whose isstop is "false" in any letter case, and makes guid
     * and dguid agree along the way: a non-null dguid overwrites guid, otherwise a non-null guid
     * is copied into dguid. This changes the input items themselves. Example: isstop "False" with
     * dguid "a" and guid "b" is kept with guid "a", while isstop "true" is dropped.
     */
    private ArrayList<PicDictSave> getTypeSource2(ArrayList<PicDictSave> colorsAtr) {
        ArrayList<PicDictSave> typeColorsAdapterCache = new ArrayList<PicDictSave>();
        for (int i = 0, l = colorsAtr.size(); i < l; i++) {
            if (colorsAtr.get(i).getIsstop().equalsIgnoreCase("false")) {
                if (colorsAtr.get(i).getDguid() != null) {
                    colorsAtr.get(i).setGuid(colorsAtr.get(i).getDguid());
                } else if (colorsAtr.get(i).getGuid() != null) {
                    colorsAtr.get(i).setDguid(colorsAtr.get(i).getGuid());
                }
                typeColorsAdapterCache.add(colorsAtr.get(i));
            }
        }
        return typeColorsAdapterCache;
    }

}
