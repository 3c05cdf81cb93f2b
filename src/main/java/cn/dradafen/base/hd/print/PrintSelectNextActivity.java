/*
 * Lets the user pick a printer command for a given paper type and returns the pick through the
 * activity result. initView reads the extras, builds an empty list and a PrinterSelect query, and
 * calls printselect. Toggling big-font or cloud changes the query and queries again. A successful
 * answer sets the toggles, hides rows whose flag is 0, and lists the ConstantManager.CMDS entries
 * whose index the server returned. Tapping a row finishes with RESULT_OK; a 1011 answer starts a
 * re-login whose callback repeats the query.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrinterSelect;
import cn.dradafen.base.modle.PrinterSelectBack;
import cn.dradafen.base.modle.SeletctPrintData;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签打印机选择
 */
public class PrintSelectNextActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tgbtn_isbigfont)
    ToggleButton tgbtnIsbigfont;
    @BindView(R.id.ll_isbigfont)
    LinearLayout llIsbigfont;
    @BindView(R.id.tgbtn_iscloud)
    ToggleButton tgbtnIscloud;
    @BindView(R.id.ll_iscloud)
    LinearLayout llIscloud;
    @BindView(R.id.tgbtn_isdszcloud)
    ToggleButton tgbtnIsdszcloud;
    @BindView(R.id.ll_isdszcloud)
    LinearLayout ll_isdszcloud;

    /**
     * This is the paper type from the "type" extra; it is sent as printpaper in the query and
     * returned as the printpaper extra.
     */
    private int type = 0;
    private int printconfigtype = 2;
    /**
     * This array holds command names from ConstantManager.CMDS and stays null until a response
     * arrives; an entry's index is its command id.
     */
    private String[] list;
    private List<SeletctPrintData> listsource;
    private PrintSelectAdapter adapter;
    /**
     * This is the query body; isbigfont and iscloud are 1 when on and -1 when off.
     */
    private PrinterSelect printerSelect = null;
    private int typeselect = -1;
    /**
     * callBack re-queries only when this is 0, and it is set to 0 just before a re-login starts.
     */
    private int netType = 0;

    /**
     * This is handed to ToolLogin on a 1011 response; when ToolLogin calls back(), the selection
     * query runs again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                printselect();
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        type = 0;
        listsource = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        printconfigtype = 0;
        list = null;
        printerSelect = null;
        typeselect = 0;
    }

    /**
     * The screen opens for a result only when the top activity is not already this screen, so a
     * quick double tap cannot stack two copies.
     */
    public static void start(Activity mActivity, int type, int printconfigtype, int requestCode) {
        Intent intent = new Intent(mActivity, PrintSelectNextActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("printconfigtype", printconfigtype);

        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof PrintSelectNextActivity)) {
            mActivity.startActivityForResult(intent, requestCode);
            mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The isdszcloud row is always shown, unlike the other two rows, whose visibility follows
        // the server's flags.
        ll_isdszcloud.setVisibility(View.VISIBLE);
        WindowUtils.showRight(this);
        tvCenter.setText("选择打印机类型");

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        printconfigtype = intent.getIntExtra("printconfigtype", 0);

        // The list starts empty; rows arrive only through sourcedata after the query succeeds.
        List<SeletctPrintData> list = new ArrayList<>();
        adapter = new PrintSelectAdapter(R.layout.recycler_item_printselecthd, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rlList.setLayoutManager(manager);
        rlList.setHasFixedSize(true);
        rlList.setNestedScrollingEnabled(false);
        rlList.setAdapter(adapter);

        printerSelect = new PrinterSelect();

        printerSelect.setIsbigfont(-1);
        printerSelect.setIscloud(-1);
        printerSelect.setPrintpaper(type);
        printerSelect.setPrintercmd(-1);

        // The first query runs before the toggle listeners are attached, but its answer arrives
        // later. By then setChecked in sourcedata can fire those listeners.
        printselect();

        // Each change re-queries, so the command list always matches the current flags.
        tgbtnIsbigfont.setOnCheckedChangeListener((buttonView, isChecked) -> {
            printerSelect.setIsbigfont(isChecked ? 1 : -1);
            printselect();
        });

        tgbtnIscloud.setOnCheckedChangeListener((buttonView, isChecked) -> {
            printerSelect.setIscloud(isChecked ? 1 : -1);
            printselect();
        });

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 根据类型全部
     */
    private void printselect() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrinterSelect(printerSelect).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrinterSelectBack>>() {
                    @Override
                    public void onNext(GlobalResponse<PrinterSelectBack> b) {
                        // 1011 starts a re-login, 0 fills the screen, and any other code shows an
                        // error dialog.
                        if (b.code == 1011) {
                            netType = 0;
                            // The login request is rebuilt from the JSON stored under "loginPost",
                            // so the user is not asked again.
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (b.code == 0) {
                            sourcedata(b.data);
                        } else {
                            // For message "x" and code 5, the text is api2 followed by
                            // "Print_V5/PrinterSelect ：x(5)".
                            String error = api2 + "Print_V5/PrinterSelect" + " ：" + b.message + "(" + b.code + ")";
                            ToolDialog.dialogShow(PrintSelectNextActivity.this, b.code, b.message, error, 79831);
                        }
                    }
                }, this, true, api2 + "Print_V5/PrinterSelect"));
    }

    private void sourcedata(PrinterSelectBack b) {
        int isbigfont;
        int iscloud;

        isbigfont = b.getIsbigfont();
        iscloud = b.getIscloud();

        // setChecked notifies the toggle listener only when the state actually changes. A server
        // flag that differs from the query therefore triggers one more query.
        tgbtnIsbigfont.setChecked(isbigfont == 1);
        tgbtnIscloud.setChecked(iscloud == 1);

        // Only 0 hides a row; 1 and -1 both leave it visible.
        llIsbigfont.setVisibility(isbigfont == 0 ? View.GONE : View.VISIBLE);
        llIscloud.setVisibility(iscloud == 0 ? View.GONE : View.VISIBLE);

        list = ConstantManager.CMDS;
        source(b.getCmds());

    }

    /**
     * For each CMDS index i in order, an entry is added once per occurrence of i in list2. Numbers
     * outside the CMDS range add nothing. For example, with four names and cmds [3, 1], rows show
     * name 1 then name 3; [1, 1] gives two rows.
     */
    private void source(List<Integer> list2) {

        listsource = new ArrayList<>();
        int length = list.length;
        int length2 = list2.size();

        for (int i = 0; i < length; i++) {
            String cmdstr = list[i];
            for (int j = 0; j < length2; j++) {
                int cmd = list2.get(j);
                if (i == cmd) {
                    SeletctPrintData item = new SeletctPrintData();
                    item.setId(i);
                    item.setName(cmdstr);
                    listsource.add(item);
                }
            }
        }
        adapter.setNewData(listsource);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes without setting a result here, so the caller gets RESULT_CANCELED
        // unless a row was tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tapping a row sets its toggle to the opposite of the stored flag. The toggle listener then
     * updates printerSelect and queries again. The isdszcloud toggle has no listener, so its row
     * flips the toggle itself, which only changes the isdszcloud extra in the result.
     */
    @OnClick({R.id.ll_back, R.id.ll_isbigfont, R.id.ll_iscloud, R.id.ll_isdszcloud})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                // The back row uses the reverse animation of the one start() applies.
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_isbigfont:
                int isbigfont = printerSelect.getIsbigfont();
                tgbtnIsbigfont.setChecked(isbigfont != 1);
                break;
            case R.id.ll_iscloud:
                int iscloud = printerSelect.getIscloud();
                tgbtnIscloud.setChecked(iscloud != 1);
                break;
            case R.id.ll_isdszcloud:
                tgbtnIsdszcloud.setChecked(!tgbtnIsdszcloud.isChecked());
                break;
        }
    }


    private class PrintSelectAdapter extends BaseQuickAdapter<SeletctPrintData, BaseViewHolder> {

        public PrintSelectAdapter(int layoutResId, List<SeletctPrintData> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, SeletctPrintData item) {

            if (item == null || helper == null) return;
            TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
            tv_name.setText(item.getName());
            // The command index is stored as the view tag, so the click handler needs no position
            // lookup.
            tv_name.setTag(item.getId());
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int cmd = (int) v.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("printpaper", type);
                    intent.putExtra("printercmd", cmd);
                    // isdszcloud is returned as 1 or 0, while bigfonts and clouds use 1 and -1,
                    // the same values printerSelect holds.
                    intent.putExtra("isdszcloud",tgbtnIsdszcloud.isChecked()?1:0);
                    intent.putExtra("bigfonts",tgbtnIsbigfont.isChecked()?1:-1);
                    intent.putExtra("clouds",tgbtnIscloud.isChecked()? 1:-1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id.
            return position;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printselectnexthd;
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

}
