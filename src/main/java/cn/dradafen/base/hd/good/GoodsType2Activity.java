/*
 * Edits one product dictionary entry (PicDictSave) passed in the launch intent: rename it, move it
 * under another parent, delete it or re-enable a stopped one. initView reads the extras and fills
 * the views, and doBusiness loads the possible parents from the local database when typeId is not
 * 1. onViewClicked sends each button to one of four server calls. On code 0 a call finishes with
 * RESULT_OK and an "id" extra, and on other codes it shows an error dialog. On 1011 it records
 * netType and logs in again, after which callBack repeats the same call.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.dialog.DialogGoodsType;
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
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class GoodsType2Activity extends BaseActivity implements DialogGoodsType.OnCustomDialogClickListener {
    TextView tvCenter;
    Toolbar toolbar;
    EditText met_type_name;
    TextView tvType2;
    TextView tv_del;
    RelativeLayout llType;
    /**
     * The entry being edited; save changes its name and parent in place before sending it.
     */
    private PicDictSave type;
    /**
     * Used as the dtype filter when loading candidate parents.
     */
    private int getId;
    /**
     * A value of 1 hides the parent row and makes delete depend on refcount; any other value shows
     * the parent picker and makes the delete button toggle between delete and enable.
     */
    private int typeId;
    private ArrayList<PicDictSave> typesMain;
    /**
     * Names in the same order as typesMain, so a position picked in the dialog indexes both lists.
     */
    private ArrayList<String> typesMain2;
    /**
     * Holds a guid, not a position; it stays null until a parent is picked, and the next save
     * reads it.
     */
    private String parentPosition;
    private GoodsType2Activity activity;
    /**
     * Chosen by the request that got code 1011, so callBack knows which call to repeat after
     * login.
     */
    private int netType = 0;


    // After a re-login, repeats the request that was interrupted
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Mapping: 0 repeats save, 1 the delete used when typeId is 1, 2 enable, and 3 the
            // delete used for other typeIds.
            switch (netType) {
                case 0:
                    ProDictSave();
                    break;
                case 1:
                    ProDictDelete();
                    break;
                case 2:
                    ProdictStart();
                    break;
                case 3:
                    ProDictDelete1();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * The result comes back to the fragment's onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, int id, int typeId, PicDictSave type, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, GoodsType2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("typeid", typeId);
        intent.putExtra("type", type);
        // When a GoodsType2Activity is already on top, nothing is started, so a repeated call
        // while the screen is open has no effect.
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof GoodsType2Activity) {
        } else {
            fragment.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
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

    /**
     * Drops the references and resets the ids when the base activity tears down.
     */
    @Override
    public void destroy() {
        super.destroy();
        type = null;
        typesMain = null;
        typesMain2 = null;
        getId = 0;
        typeId = 0;
        activity = null;
        parentPosition = null;
    }

    @Override
    public void resume() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_type2hd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = GoodsType2Activity.this;
        WindowUtils.showRight(GoodsType2Activity.this);
        tvCenter.setText("编辑");
        // Both ids default to 1 when the extra is missing, so a caller that omits typeid gets the
        // behaviour for typeId 1.
        getId = getIntent().getIntExtra("id", 1);
        typeId = getIntent().getIntExtra("typeid", 1);
        // The type extra is required: the lines below call methods on it without a null check.
        type = (PicDictSave) getIntent().getSerializableExtra("type");
        if (typeId == 1) {
            llType.setVisibility(View.GONE);
        } else {
            llType.setVisibility(View.VISIBLE);
            // The check is a case-sensitive string compare with "True"; the button label changes
            // to match the enable branch that onViewClicked takes for a stopped entry.
            if (type.getIsstop().equals("True")) {
                tv_del.setText("启用");
            }
        }
        met_type_name.setText(type.getName());
    }

    @Override
    public void doBusiness() {
        // For typeId 1 the lists stay null, but llType is hidden, so the picker that reads them
        // cannot be opened.
        if (typeId != 1) {
            try {
                // Rows match dtype equal to getId and the fixed pguid constant, sorted by isstop
                // and then by orderno, both ascending.
                typesMain = (ArrayList<PicDictSave>) MyApplication.getInstance().getDaoSession().getPicDictSaveDao().queryBuilder().where(
                        PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000"))
                        .orderAsc(PicDictSaveDao.Properties.isstop, PicDictSaveDao.Properties.orderno).list();

                int size = typesMain.size();
                typesMain2 = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // The row whose guid equals the entry's current pguid supplies the label shown
                    // as the current parent.
                    if (type.getPguid().equals(typesMain.get(i).getGuid())) {
                        tvType2.setText(typesMain.get(i).getName());
                    }
                    typesMain2.add(typesMain.get(i).getName());
                }
            } catch (Exception e) {
                // A query failure goes to ToolSql, and the lists may be left null or partly
                // filled.
                ToolSql.getInstance().down(0, activity, e);
            }
        }
    }

    /**
     * Sends the whole edited entry; on success it returns id 1.
     */
    private void ProDictSave() {
        String url = api2 + "Product/ProDictSave";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictSave(type).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
                    @Override
                    public void onNext(GlobalResponse<PicDictSave> response) {
                        if (response.code == 1011) {
                            netType = 0;
                            // The stored login request is parsed back from its saved JSON and
                            // replayed, and callBack runs afterwards.
                            LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginpost, 0);
                        } else if (response.code == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("id", 1);
                            activity.setResult(activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            // Any code other than 0 and 1011 shows the URL, the message and the
                            // code in a dialog, and the screen stays open.
                            String bodyStr = url + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, bodyStr, 79831);
                        }
                    }
                }, GoodsType2Activity.this.activity, true, url));
    }


    /**
     * Re-enables a stopped entry by guid; on success it returns id 1.
     */
    private void ProdictStart() {
        String url = api2 + "Product/ProdictStart";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProdictStart(type.getGuid()).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginpost, 0);
                        } else if (response.code == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("id", 1);
                            activity.setResult(activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String bodyStr = url + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, bodyStr, 79831);
                        }
                    }
                }, GoodsType2Activity.this.activity, true, url));
    }


    /**
     * Delete path for typeId other than 1. The result id is 1 when the response carries data and 2
     * when data is null, and the entry's guid is added so the caller can tell which row was
     * affected.
     */
    private void ProDictDelete1() {
        String url = api2 + "Product/ProDictDelete";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictDelete(type.getGuid()).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PicDictSave>>() {
                    @Override
                    public void onNext(GlobalResponse<PicDictSave> response) {
                        if (response.code == 1011) {
                            netType = 3;
                            LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginpost, 0);
                        } else if (response.code == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("id", response.data != null ? 1 : 2);
                            intent.putExtra("guid", type.getGuid());
                            activity.setResult(activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String bodyStr = url + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, bodyStr, 79831);
                        }
                    }
                }, GoodsType2Activity.this.activity, true, url));
    }


    /**
     * Delete path for typeId 1; a success always returns id 2 and no guid.
     */
    private void ProDictDelete() {
        String url = api2 + "Product/ProDictDelete";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProDictDelete(type.getGuid()).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginpost, 0);
                        } else if (response.code == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("id", 2);
                            activity.setResult(activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String bodyStr = url + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, bodyStr, 79831);
                        }
                    }
                }, GoodsType2Activity.this.activity, true, url));
    }


    /**
     * Focus is cleared and the keyboard hidden before every action, so the field's text is final
     * when save reads it.
     */
    public void onViewClicked(View view) {
        met_type_name.clearFocus();
        ToolSoft.getInstance().hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_del:
                // Entries whose issys flag is "True" are never deleted or enabled from here.
                if (type.issys().equals("True")) {
                    ToolDialog.dialogShow(activity, "系统定义不能删除");
                } else {
                    if (typeId == 1) {
                        // Only a refcount of exactly -1 allows the delete; for example, 0 or 3
                        // falls through to the refusal dialog.
                        if (type.getRefcount() == -1) {
                            ProDictDelete();
                        } else {
                            ToolDialog.dialogShow(activity, "子系已经使用过不能删除");
                        }
                    } else {
                        // The same button enables a stopped entry and deletes an active one, as
                        // its label set in initView shows.
                        if (type.getIsstop().equals("True")) {
                            ProdictStart();
                        } else {
                            ProDictDelete1();
                        }
                    }
                }
                break;
            case R.id.tv_save_pro:
            // Both ids lead to the same save path.
            case R.id.tv_save:
                // TextUtils.isEmpty only rejects a length of zero, so a name made only of spaces
                // is still saved.
                if (!TextUtils.isEmpty(met_type_name.getText().toString())) {
                    type.setName(met_type_name.getText().toString());
                    // The picked parent is applied only when one was chosen and its guid differs
                    // from the entry's dguid; otherwise the existing pguid is sent unchanged.
                    if (parentPosition != null && !parentPosition.equals(type.getDguid())) {
                        type.setPguid(parentPosition);
                    }
                    ProDictSave();
                } else {
                    ToolDialog.dialogShow(activity, "输入名称不能为空");
                }
                break;
            case R.id.tv_type2:
                DialogGoodsType dialog = new DialogGoodsType(activity);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog lists typesMain2 and reports the picked position back through
                // onItemClick.
                dialog.setShow(this, activity, typesMain2);
                dialog.show();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

        // This position is valid for typesMain because typesMain2 was built from it in the same
        // order.
        PicDictSave save = typesMain.get(position);
        tvType2.setText(save.getName());
        parentPosition = save.getGuid();
    }
}
