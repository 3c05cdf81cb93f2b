/*
 * Lets the user pick, add or delete a unit from a four-column grid of locally stored dictionary
 * entries whose dtype equals getId. initView sets up the grid and the adapter. doBusiness loads
 * the entries from the local DAO, marks the one named by the "unit" extra, and appends a "+" entry
 * with guid "-1". Tapping an entry returns its name and finishes. Tapping "+" asks for a new unit
 * and posts it. A long press asks before deleting. After a successful add or delete, sysy starts a
 * ToolSql sync and delayRun polls it every 500 ms, reloading the grid once the sync completes.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.GoodsUnitAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicDictSaveDao;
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
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;
import rx.Observable;

import java.util.ArrayList;

public class GoodUnitActivity extends BaseActivity implements GoodsUnitAdapter.IOnItemClickListener {
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.gv_start)
    RecyclerView gvStart;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private GoodUnitActivity activity;
    private GoodsUnitAdapter adapterIsNotStop;
    private ArrayList<PicDictSave> typesChildrensIsNotStop;
    /**
     * The entry picked for deletion, kept so DictUnitDelete can read its guid, including when the
     * call is retried after a re-login.
     */
    private PicDictSave type;
    private ToolSql toolSql = null;
    private int sysyId = 0;
    /**
     * The dtype value initdate filters on; destroy sets it to 0.
     */
    private int getId = 4;

    /**
     * Does nothing if this screen is already on top, so repeated taps cannot stack copies of it.
     * The caller's transition is set after the launch.
     */
    public static void start(Activity context, String text, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, GoodUnitActivity.class);
        intent.putExtra("unit", text);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodUnitActivity))
            context.startActivityForResult(intent, requestCode);//跳转
        // Runs whether or not the launch above happened.
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        typesChildrensIsNotStop = null;
        if (adapterIsNotStop != null)
            adapterIsNotStop.setNewData(null);
        adapterIsNotStop = null;
        // delayRun reads toolSql, so it must not stay posted once toolSql is cleared.
        if (delayRun != null && llBack != null)
            llBack.removeCallbacks(delayRun);
        toolSql = null;
        sysyId = 0;
        activity = null;
        getId = 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight300(this);
        tvCenter.setText("单位选择");
        // Defaults to an empty string so the name comparison in initdate never sees null.
        unit = getIntent().getStringExtra("unit");
        if (unit == null) unit = "";
        typesChildrensIsNotStop = new ArrayList<>();
        // Until initdate replaces the data, the grid shows only this "+" entry.
        PicDictSave typeLast = new PicDictSave("+");
        typesChildrensIsNotStop.add(typeLast);
        adapterIsNotStop = new GoodsUnitAdapter(R.layout.item_goods_notstop_colorshd, typesChildrensIsNotStop, this);
        // The 4 is the column count of the grid.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        manager.setAutoMeasureEnabled(true);
        gvStart.setLayoutManager(manager);
        gvStart.setHasFixedSize(true);
        gvStart.setNestedScrollingEnabled(false);
        gvStart.setAdapter(adapterIsNotStop);

        tvShow.setText(" 长按标签可删除");
    }

    private String unit;

    @Override
    public void doBusiness() {
        initdate();
    }

    private void initdate() {
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            // Rows are ordered by isstop first and orderno second.
            ArrayList<PicDictSave> typesIsNotStop = (ArrayList<PicDictSave>) daoSession
                    .getPicDictSaveDao()
                    .queryBuilder()
                    .where(PicDictSaveDao.Properties.dtype.eq(getId))
                    .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno)
                    .list();
            if (typesIsNotStop == null)
                typesIsNotStop = new ArrayList<>();
            // This trailing sentinel is recognised by the click handlers through guid "-1". Its
            // flag is false, so it is never shown as selected.
            PicDictSave typeLast = new PicDictSave();
            typeLast.setName("+");
            typeLast.flag = false;
            typeLast.setGuid("-1");
            typesIsNotStop.add(typeLast);
            // Stops at size - 1 to skip the sentinel. Example: with 3 stored entries plus the
            // sentinel, size is 4, so i runs 0 to 2 and the sentinel gets no pos. Every entry
            // whose name equals unit is flagged, duplicates included.
            for (int i = 0, size = typesIsNotStop.size(); i < size - 1; i++) {
                if (unit.equals(typesIsNotStop.get(i).getName())) {
                    typesIsNotStop.get(i).flag = true;
                }
                typesIsNotStop.get(i).setPos(i);
            }
            adapterIsNotStop.setNewData(typesIsNotStop);
        } catch (Exception ex) {
            // A DAO or cast failure is reported through ToolSql.down, and the grid keeps its
            // previous data.
            ToolSql.getInstance().down(0, activity, ex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//只处理按下事件，防止执行两次
            // The pending poll is dropped before finishing so it cannot reload a closing screen.
            if (delayRun != null && llBack != null)
                llBack.removeCallbacks(delayRun);
            activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Polls the sync that sysy started. It reschedules itself every 500 ms while toolSql is still
     * running, and calls initdate once the sync is complete. It relies on sysy having set toolSql
     * before it was posted.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {
                // Removes any further queued copies, since each sysy call posts another one.
                if (delayRun != null && llBack != null)
                    llBack.removeCallbacks(delayRun);
                initdate();
            } else {
                if (llBack != null)
                    llBack.postDelayed(delayRun, 500);
            }
        }
    };

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        if (delayRun != null && llBack != null)
            llBack.removeCallbacks(delayRun);
        if (view.getId() == R.id.ll_back) {
            activity.finish();
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_unithd;
    }


    /**
     * Hands the chosen name back under "name" with RESULT_OK to whoever called start through
     * startActivityForResult.
     */
    private void intentSource(String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }


    /**
     * The trimmed unit name typed by the user. dictunitadd reads it, both on the first request and
     * on a retry after re-login.
     */
    private String etRemark;

    @Override
    public void onLongTypeNotStopClick(View view, final PicDictSave type) {
        // Ignores null entries and the "+" sentinel, so the add button cannot be deleted.
        if (type == null || type.getGuid() == null || type.getGuid().equals("-1")) {
            return;
        }
        this.type = type;
        final DialogShowCancle dialogShow = new DialogShowCancle(activity);
        dialogShow.setCanceledOnTouchOutside(true);
        dialogShow.setTitleText("确定删除[" + type.getName() + "]?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle calendarDialog) {
                        calendarDialog.dismiss();
                        DictUnitDelete();
                    }
                })
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle calendarDialog) {
                        calendarDialog.dismiss();
                    }
                });
        dialogShow.show();
    }

    private void DictUnitDelete() {
        Observable observable = RetrofitManager.getInstance().getApiService(api2).DictUnitDelete(type.getGuid())
                .map(new HttpResultFuncAll<String>());
        RetrofitManager.getInstance().toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse bean) {
                // Before re-login, netType is set to 0 so that callBack repeats the delete.
                // ToolLogin uses the credentials saved under "loginPost".
                if (bean.code == 1011) {//登录超期
                    netType = 0;
                    LoginPost poastlogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(poastlogin, 0);
                } else if (bean.code == 0) {//成功
                    // A successful delete resyncs the local data, and delayRun then reloads the
                    // grid.
                    sysy(1);
                } else {
                    // Any other code is shown in a dialog along with the endpoint path and the
                    // server message.
                    String str = api2 + "Product/DictUnitDelete ：" + bean.message + "(" + bean.code + ")";
                    ToolDialog.dialogShow(activity, bean.code, bean.message, str, 79831);
                }
            }
        }, activity, true, api2 + "Product/DictUnitDelete "));
    }

    /**
     * Picks which request callBack repeats after a re-login: 0 for delete, 1 for add.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin, which calls back() after logging in again so the interrupted request is
     * sent once more.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    DictUnitDelete();
                    break;
                case 1:
                    dictunitadd();
                    break;
            }
        }
    };

    private void dictunitadd() {
        Observable observable = RetrofitManager.getInstance().getApiService(api2).dictunitadd(etRemark)
                .map(new HttpResultFuncAll<String>());
        RetrofitManager.getInstance().toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse bean) {
                if (bean.code == 1011) {//登录超期
                    // Setting 1 makes callBack repeat the add, which reuses the stored etRemark.
                    netType = 1;
                    LoginPost poastlogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(poastlogin, 0);
                } else if (bean.code == 0) {//成功
                    sysy(1);
                } else {
                    String str = api2 + "Product/dictunitadd ：" + bean.message + "(" + bean.code + ")";
                    ToolDialog.dialogShow(activity, bean.code, bean.message, str, 79831);
                }
            }
        }, activity, true, api2 + "Product/dictunitadd "));
    }

    private void onTypeNotStopAdd() {
        final InputRemarkDialog dialogShow = new InputRemarkDialog(activity, "");
        dialogShow.setCanceledOnTouchOutside(true);
        dialogShow.setTitleText("请输入单位");
        dialogShow.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog calendarDialog) {
                        calendarDialog.dismiss();
                        etRemark = calendarDialog.getEt_dialog_remark().getText().toString().trim();
                        // A blank entry only shows a message, and no request is sent.
                        if (!etRemark.trim().equals("")) {
                            dictunitadd();
                        } else {
                            ToolDialog.dialogShow(activity, "请输入单位不能为空");
                        }
                    }
                }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog calendarDialog) {
                calendarDialog.dismiss();
            }
        });
        dialogShow.show();
    }

    @Override
    public void onTypeNotStopClick(View view, final PicDictSave type) {
        // An entry with a real guid is returned as the selection. The sentinel with guid "-1"
        // opens the add dialog. A null entry or a null guid does nothing.
        if (type != null && type.getGuid() != null && !type.getGuid().equals("-1")) {
            intentSource(type.getName());
        } else if (type != null && type.getGuid() != null && type.getGuid().equals("-1")) {
            onTypeNotStopAdd();
        }
    }

    /**
     * where is stored in sysyId, which destroy resets.
     */
    private void sysy(int where) {
        sysyId = where;
        if (toolSql == null) toolSql = ToolSql.getInstance();
        // A new sync starts only when none is running. The poll is scheduled either way, so it
        // also waits out a sync that is already in progress.
        if (toolSql.isComplete()) toolSql.sql(1, null);
        if (llBack != null) llBack.postDelayed(delayRun, 500);
    }
}
