/*
 * Shows label images stored as base64 strings in a horizontal list that snaps one page at a time,
 * with a row of dot indicators below it, and lets the user save or share a page, switch template,
 * or print. initView loads the image list and, for type 1, the stored preview and print requests
 * from ToolFile. doBusiness, and later a template picked in TemplateListActivity, calls
 * teminfotguid, whose response updates both requests and runs yl, which rebuilds the pages through
 * nextyl. Tapping a page goes through a storage permission check to a dialog; save and share write
 * the decoded bytes on a background pool in save. Print sends lbPrintPost to the server and passes
 * the result to ToolPrint.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.template.TemplateListActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBPrintBack;
import cn.dradafen.base.modle.LBPrintPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoodsTempPicActivity extends BaseActivity {
    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    RecyclerView main_viewpager;
    LinearLayout main_linear;
    LinearLayout ll_bottom;

    private ToolPrint toolPrint;
    private GoodsTempPicActivity activity;
    private MyAdapter adapter;

    /**
     * The same list instance is given to the adapter by setNewData, so nextyl clearing and
     * refilling it also changes the adapter's data.
     */
    private ArrayList<String> bitmaps = null;
    /**
     * Index of the selected dot. nextyl clamps it to 0..size-1 whenever the page count changes.
     */
    private int mNum = 0;
    private ImageView image;
    private ArrayList<String> mlist;
    /**
     * Base64 of the last tapped page, which the save/share dialog decodes.
     */
    String picurl;

    //==========================================================newsmodle=========
    private LBPrintPost lbPrintPost;
    /**
     * Preview request, sent by yl. lbPrintPost above is the print request; when it is null,
     * printing is skipped.
     */
    private LBPrintPost lbPrintPostyl;
    /**
     * typeid and tguid identify the current template. They start from the stored requests and are
     * replaced by each teminfotguid response.
     */
    private int typeid = 1;
    private String tguid = "";
    private TemplateList templateDefult = null;//默认模板
    /**
     * When type is 0, the bottom bar is hidden and no stored print parameters are loaded.
     */
    int type;

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_pic_max2;
    }

    @Override
    public void resume() {

    }

    /**
     * Both stored request keys are reset so that a later opening does not reuse them.
     */
    @Override
    public void destroy() {
        super.destroy();
        lbPrintPostyl = null;
        lbPrintPost = null;
        tguid = null;
        typeid = 0;
        ToolFile.putString("lbPrintPostyl", "");//清掉用作保存下次打印参数
        ToolFile.putString("lbPrintPost", "");//清掉用作保存下次打印参数


        bitmaps = null;
        mNum = 0;
        image = null;

        adapter = null;
        mlist = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    public static void start(Activity activity, ArrayList<String> bitList, int type) {
        Intent intent = new Intent(activity, GoodsTempPicActivity.class);
        intent.putExtra("bitmaps", bitList);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        //接收传过来的值
        type = getIntent().getIntExtra("type", 0);
        // The bottom bar holds the change and print buttons, so type 0 is preview-only.
        ll_bottom.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tvCenter.setText("标签预览");
        tvSave.setVisibility(View.GONE);
        tvSave.setText("模版列表");
        //要显示的图片数据
        String picss = ToolFile.getRead("pics");
        // adapter(bitmaps.size()) below needs this parse to return a list.
        bitmaps = ToolGson.getInstance().jsonToList(picss, String.class);

        //==============================打印机用数据处理=========================================================

        if (type == 1) {
            // When a stored print request exists, it supplies typeid and tguid. Otherwise the
            // preview request supplies them, so it must be present.
            String lbPrintPostylstr = ToolFile.getRead("lbPrintPostyl");
            lbPrintPostyl = ToolGson.getInstance().jsonToBean(lbPrintPostylstr, LBPrintPost.class);
            String lbPrintPoststr = ToolFile.getRead("lbPrintPost");
            lbPrintPost = ToolGson.getInstance().jsonToBean(lbPrintPoststr, LBPrintPost.class);
            if (lbPrintPost == null) {
                typeid =  lbPrintPostyl.getTypeid();
                tguid =  lbPrintPostyl.getTguid();
            } else {
                typeid = lbPrintPost.getTypeid();
                tguid = lbPrintPost.getTguid();

            }
        }
        //===================================打印机用数据处理结束===============================================
        //设置底部小圆点的数量
        adapter(bitmaps.size());

//        适配viewpager滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes a swipe settle on a single page, so the first visible position
        // after scrolling is the shown page.
        snapHelper.attachToRecyclerView(main_viewpager);

        //最上面预览的图
        adapter = new MyAdapter(R.layout.item_pic_max2, new ArrayList<>());
        // The bounds check guards against a tap position that is outside the adapter's current
        // data.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < GoodsTempPicActivity.this.adapter.getData().size()) {
                    picurl = GoodsTempPicActivity.this.adapter.getData().get(position);
                    writepic();
                }
            }
        });
        //横向的容器
        final MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // A horizontal manager without reverse layout makes position 0 the leftmost page.
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        main_viewpager.setLayoutManager(linearLayoutManager);
        main_viewpager.setHasFixedSize(true);
        // 禁止滑动冲突
        main_viewpager.setNestedScrollingEnabled(false);
        //设置适配器
        main_viewpager.setAdapter(adapter);
        // Passing bitmaps itself keeps the adapter tied to the list that nextyl later refills.
        adapter.setNewData(bitmaps);
        main_viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read on every state change, but it is only acted on when idle.
                int position = linearLayoutManager.findFirstVisibleItemPosition();


                Log.e("--------", newState + "=======" + position);


                // State 0 is idle, so the dots move once per settled swipe. For example, flinging
                // from page 0 to page 2 moves the selection directly from dot 0 to dot 2.
                if (newState == 0) {
                    GoodsTempPicActivity.this.onPageSelected(position);
                }


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }


    /**
     * All four bound click targets arrive here and are dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //返回
                finish();
                break;
            // Request code 0 matches the case handled in onActivityResult.
            case R.id.ll_change:
                //切换模板
                TemplateListActivity.start(this, typeid, 0);
                break;
            case R.id.ll_print:
                //标签打印
                ToolFile.putString(phone + "tguid", tguid);
                if (lbPrintPost != null) {
                    printblue();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 0:
                    data.getIntExtra("typeid", typeid);
                    // The returned tguid starts a new template fetch, and the fetch's response
                    // sets typeid and tguid.
                    String tguid = data.getStringExtra("tguid");
                    teminfotguid(tguid);
                    break;
            }

        }
    }

    @Override
    public void doBusiness() {
        // tguid stays "" for type 0, so only type 1 with a stored template fetches at start.
        if (!tguid.equals("")) {
            teminfotguid(tguid);
        }

    }
    /**
     * Fetches the template by tguid. On code 0 it updates the state and both requests, then
     * re-renders the preview. Otherwise it shows a dialog with the message, code and endpoint.
     */
    private void teminfotguid(String tguid) {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid2(tguid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {
                    @Override
                    public void onNext(GlobalResponse<TemplateList> resultData) {
                        // Code 0 is the only success value; any other code shows the error dialog.
                        if (resultData.code == 0) {
                            templateDefult = resultData.data;
                            typeid = templateDefult.getTypeid();///取返回的模版id
                            GoodsTempPicActivity.this.tguid = templateDefult.getTguid();

                            // The print request is updated only if one was loaded, but the preview
                            // request below is updated unconditionally before yl.
                            if (lbPrintPost != null) {
                                lbPrintPost.setTypeid(typeid);///给打印的参数赋值
                                lbPrintPost.setTguid(tguid);
                            }
                            lbPrintPostyl.setTypeid(typeid);///用作于预览的数据
                            lbPrintPostyl.setTguid(tguid);
                            yl();
                        } else {
                            // The error text joins the endpoint, message and code for the dialog.
                            String errorRequest = api2 + "LBLabel/TemplateInfo_tguid 返回错误：" + resultData.message + "(" + resultData.code + ")";
                            ToolDialog.dialogShow(activity, resultData.code, resultData.message, errorRequest, 79831);
                        }
                    }
                }, null, true, api2 + "LBLabel/TemplateInfo_tguid"));
    }

    /**
     * Rebuilds the dot row: one 30x30 view per image, where the selected dot is enabled with no
     * margin and the others have a left margin of 30. For example, with 3 images and mNum 1, dots
     * 0 and 2 get margin 30 and dot 1 is enabled.
     */
    private void adapter(int bitmapssize) {
        // Clearing first keeps the dot count equal to the image count after each rebuild.
        main_linear.removeAllViews();
        //按图片的数量创建小圆点
        for (int i = 0; i < bitmapssize; i++) {
            //创建一个View对象，负责显示一个底部指引小圆点
            View view = new View(this);
            //设置view指定的背景图片，作为底部指引小圆点展示图片
            view.setBackgroundResource(R.drawable.icon_background);
            //View对象描述事件的状态，设置为false，他所描述的小圆点也就处于unable状态
            view.setEnabled(false);
	        	/*
	        	 * LayoutParams用来控制小圆点的宽度，高度和leftMargin
	        	 * 引入leftMargin，因为小圆点之间有间隙
	        	 */
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 30);
            //当前页以外的所有小圆点设置leftMargin
            if (i != mNum) {
                // Only unselected dots get the gap, so spacing shifts with the selection.
                layoutParams.leftMargin = 30;
            } else {
                //当前页的小圆点设为选中状态
                view.setEnabled(true);
            }
            //将设置好布局参数的小圆点添加到底部的布局容器当中
            main_linear.addView(view, layoutParams);
        }
    }
    /**
     * 滑动停止后回调，更新底部小圆点的选中状态
     *
     * @param position
     */
    public void onPageSelected(int position) {
        //让当前页对应编号的效果为选中状态，mNum对应为当前状态为非选中状态
        main_linear.getChildAt(mNum).setEnabled(false);
        // mNum must still index an existing dot; nextyl clamps it before rebuilding, which keeps
        // this lookup in range after the page count changes.
        main_linear.getChildAt(position).setEnabled(true);
        // 更新当前页位置记录
        mNum = position;

    }

    //写入相册，进行分享
    private void writepic() {
        // With the permission granted, the dialog opens at once. Otherwise the request's answer
        // goes to onRequestPermissionsResult, which opens it once everything is granted.
        boolean pmission = PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (pmission) {
            dialogshow();
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }
    private void dialogshow() {
        // The option list is built once and reused by later dialogs.
        if (mlist == null) {
            mlist = new ArrayList<>();
            mlist.add("保存至相册");
            mlist.add("分享");
            mlist.add("取消");
        }
        // No dialog appears until a page has been tapped and picurl set.
        if (picurl != null) {
            DialogList dialogList = new DialogList(this);
            dialogList.setCanceledOnTouchOutside(true);
            dialogList.setShow(new DialogList.OnDialogListClickListener() {
                @Override
                public void onItemClick(String str) {

                    if (str.trim().equals("保存至相册")) {
                        // Decoding runs on the main thread and only file writing goes to the pool;
                        // if the pool is null, nothing is saved.
                        byte[] buffer = Base64.decode(picurl, Base64.DEFAULT);
                        if (MyApplication.getInstance().cachedThreadPool != null) {
                            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    save(buffer, 0);
                                }
                            });
                        }
                    } else if (str.trim().equals("取消")) {
                    } else if (str.trim().equals("分享")) {
                        // Sharing is offered only when wx_api reports its app installed; otherwise
                        // a toast is shown.
                        if (Constants.wx_api.isWXAppInstalled()) {
                            //分享先封装一下，将base字符串转变成图片
                            byte[] buffer = Base64.decode(picurl, Base64.DEFAULT);
                            // Same path as saving, but type 1 makes save launch the share intent
                            // after writing.
                            if (MyApplication.getInstance().cachedThreadPool != null) {
                                MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        save(buffer, 1);
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(GoodsTempPicActivity.this, "您需要安装微信会员端", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }, this, mlist);
            dialogList.show();
        }
    }
    /**
     * Writes the bytes to DCIM/sykj/<current millis>.png under external storage. Type 0 broadcasts
     * a media scan and posts a success toast; any other type sends the file to the share target.
     */
    public void save(byte[] buffer, int type){
        //生成路径
        String root = Environment.getExternalStorageDirectory().getPath();

        // The directory name is joined to root as a path, and the file name is the current time in
        // milliseconds plus .png.
        String dirName = "/DCIM/sykj";
        //定义最终创建的文件的名字
        String fileName = System.currentTimeMillis() + "";
        //最终的路径
        File appDir = new File(root + dirName, fileName + ".png");
        //判断父级目录是否存在
        File fileParent = appDir.getParentFile();
        // The mkdirs result is not checked; if creation fails, FileOutputStream throws an
        // IOException, which reaches the failure toast below.
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        //存入本地相册
        try {
            // On IOException the error is logged and a failure toast is shown, and neither the
            // success toast nor the share follows.
            try (FileOutputStream stream = new FileOutputStream(appDir)) {
                // The bytes are written as-is, without re-encoding, so the file holds exactly the
                // decoded base64 data.
                stream.write(buffer, 0, buffer.length);
                stream.flush();
            }
            //使用广播通知文件到本地
            Uri uri = Uri.fromFile(appDir);


            // A file URI is enough for the scan broadcast; the share branch instead builds a
            // content URI through FileProvider.
            if (type == 0) {
                //保存至相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                MyApplication.getInstance().sendBroadcast(intent);
                if (tvCenter != null) {
                    // save runs on a pool thread, so the toast is posted to the UI thread through
                    // tvCenter and is skipped once tvCenter is null.
                    tvCenter.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MyApplication.getInstance(), "图片保存成功。", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                //启动分享
                Intent intent = new Intent();
                // Setting both the package and the explicit component targets one share activity,
                // which createChooser then wraps.
                intent.setPackage("com.tencent.mm");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", appDir));
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                // The read/write grant flags let the receiving app open the FileProvider content
                // URI.
                intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setAction(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "分享到"));
            }


        } catch (IOException e) {
            // The trace is printed and the failure toast posted; no scan or share happens.
            e.printStackTrace();
            if (tvCenter != null) {
                tvCenter.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyApplication.getInstance(), "图片保存失败。", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }
    //判断应用有没有安装
    private boolean isInstallApp(Context context, String packageName) {
        // Returns true on the first exact package-name match in the installed list, and false for
        // a null or empty list.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    //=========================================================申请所需权限===============================================
    // 权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // -1 means nothing was denied; otherwise it holds the index of the first denied
                // permission.
                int requestresults = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // The loop stops at the first denial, so only that permission's name appears in
                // the dialog.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        requestresults = i;
                        break;
                    }
                }
                // A denial explains which permission is missing; a full grant continues to the
                // dialog as if the check had passed.
                if (requestresults != -1) {
                    ToolDialog.dialogShow(this, "' " + PermissionMUtil.permisstionName(permissions[requestresults]) + " ' 权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                } else {
                    dialogshow();
                }
                break;
            }
        }
    }

    /**
     * Sends the preview request. Only the first returned PrintBack is rendered, and nothing is
     * sent while the request is null.
     */
    private void yl() {
        if (lbPrintPostyl != null) {
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).LBPrint3(lbPrintPostyl).map(new HttpResultFuncAll<>()),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                        @Override
                        public void onNext(GlobalResponse<ArrayList<PrintBack>> resultData) {
                            // Only code 0 counts as success; any other code shows the error
                            // dialog.
                            if (resultData.code == 0) {
                                ArrayList<PrintBack> list = resultData.data;


                                // The request is written to the file before the empty-list check,
                                // so even an empty result keeps it stored.
                                ToolFile.writeFile("lbPrintPostyl", ToolGson.getInstance().toJson(lbPrintPostyl));//写入文件
                                if (list == null || list.size() == 0) {
                                    return;
                                }
                                // Later PrintBack entries in the list are not rendered.
                                nextyl(list.get(0));
                            } else {
                                String errorRequest = api2 + "Print_V5/LBPrint 返回错误：" + resultData.message + "(" + resultData.code + ")";
                                ToolDialog.dialogShow(activity, resultData.code, resultData.message, errorRequest, 79831);
                            }
                        }
                    }, activity, true, api2 + "Print_V5/LBPrint"));
        }
    }

    /**
     * Parses printdata as an LBPrintBack JSON and replaces the page list with each Printinfo's
     * bmpbase64, in order.
     */
    private void nextyl(PrintBack printBack) {
        // printdata is a JSON string, not an image, and is parsed below.
        String printdata = printBack.printdata;///返回打印的数据包
        bitmaps.clear();//清理base64数据
        LBPrintBack lbprintBack = ToolGson.getInstance().jsonToBean(printdata, LBPrintBack.class);
        ArrayList<LBPrintBack.Printinfo> printinfos = lbprintBack.getPrintinfos();
        // A missing printinfos list is treated as empty, which clears the pages and the dot row.
        if (printinfos == null) {
            printinfos = new ArrayList<>();
        }
        for (LBPrintBack.Printinfo printinfo : printinfos) {
            String bmpbase64 = printinfo.getBmpbase64();//得一维的bitmapbase64
            bitmaps.add(bmpbase64);
        }
        // The adapter is refreshed with the refilled list before the dots are rebuilt.
        adapter.setNewData(bitmaps);
        // Clamp before rebuilding the dots. For example, mNum 4 with 3 new images becomes 2, and
        // with 0 images it becomes max(0, -1), which is 0.
        mNum = Math.max(0, Math.min(mNum, bitmaps.size() - 1));
        adapter(bitmaps.size());
    }

    private void printblue() {
        // ToolPrint is handed this activity before print2, so the printer code has one when the
        // response arrives.
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        print2();
    }

    // 标签打印
    private void print2() {
        // Sends lbPrintPost and, on code 0, passes the returned list to toolPrint.Print; any other
        // code shows the error dialog.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).LBPrint1(lbPrintPost).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> resultData) {
                        if (resultData.code == 0) {
                            ArrayList<PrintBack> printBacks =  resultData.data;
                            // toolPrint is set in printblue, so the null check matters only if
                            // print2 runs before it.
                            if (toolPrint != null) {
                                toolPrint.Print(printBacks);
                            }
                        } else {
                            String errorRequest = api2 + "Print_V5/LBPrint_V2 返回错误：" + resultData.message + "(" + resultData.code + ")";
                            ToolDialog.dialogShow(activity, resultData.code, resultData.message, errorRequest, 79831);
                        }

                    }
            },activity, true, api2 + "Print_V5/LBPrint_V2"));
    }



    //定义适配器
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * The items are base64 image strings that are decoded on each bind.
         */
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Null items or holders are skipped, so their image views keep their previous bitmap.
            if (item != null && helper != null) {
                ImageView image = helper.itemView.findViewById(R.id.iv_show);
                byte[] buffer = Base64.decode(item, Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode, which leaves the
                // ImageView empty.
                Bitmap pic = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                image.setImageBitmap(pic);
            }
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id.
            return position;
        }

    }


}
