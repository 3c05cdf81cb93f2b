/*
 * Shows a server-provided list of paper types or printer commands and returns the user's pick to
 * the screen that started it. start() passes type and printconfigtype, and initView builds a
 * PrinterSelect query from them and calls printselect. The reply reaches sourcedata, which either
 * fills the list through source() or, after a paper pick, finishes or opens
 * PrintSelectNextActivity with request code 20. onActivityResult then forwards that screen's
 * extras back to the caller. type, typeselect and printerSelect are shared between these steps and
 * the row click handler.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class PrintSelectActivity extends BaseActivity {

    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rlList;
    @Override
    public void destroy() {
        super.destroy();
        type=0;
        listsource=null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter=null;
        printconfigtype=0;
        list=null;
    }
    @Override
    public int setMenuResId() {
        return 0;
    }

    private int type=0;
    /**
     * initView replaces this default with the intent extra, falling back to 0.
     */
    private int printconfigtype=2;

    public static void start(Activity activity,int type,int printconfigtype, int requestCode) {
        Intent intent = new Intent(activity, PrintSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("printconfigtype", printconfigtype);
        // The screen only launches when the top activity is not already a PrintSelectActivity;
        // otherwise nothing starts and no result comes back.
        if(MyApplication.getInstance().activityTop()==null || !(MyApplication.getInstance().activityTop() instanceof PrintSelectActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printselectnexthd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        Intent intent = getIntent();
        // A type of -1 selects paper mode; any other value is a paper already chosen, and the list
        // then shows printer commands.
        type = intent.getIntExtra("type", 0);
        tvCenter.setText(type==-1?"选择纸张类型":"选择打印机类型");
        printconfigtype = intent.getIntExtra("printconfigtype", 0);
        // The list starts empty, and source() fills it once the server replies.
        List<SeletctPrintData> list = new ArrayList<>();
        adapter = new PrintSelectAdapter(R.layout.recycler_item_printselecthd,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rlList.setLayoutManager(manager);
        rlList.setHasFixedSize(true);
        rlList.setNestedScrollingEnabled(false);
        rlList.setAdapter(adapter);
        // A typeselect of -1 means no paper has been picked yet, which tells sourcedata to fill
        // the list rather than finish the selection.
        typeselect=-1;
        // Both branches build the same query except for printpaper, which is type when it is known
        // and -1 otherwise; for example, type 3 queries with printpaper 3.
        if(type!=-1){
            printerSelect=new PrinterSelect();
            printerSelect.setIsbigfont(-1);
            printerSelect.setIscloud(-1);
            printerSelect.setPrintpaper(type);
            printerSelect.setPrintercmd(-1);
            printselect();
        }else {
            printerSelect=new PrinterSelect();
            printerSelect.setIsbigfont(-1);
            printerSelect.setIscloud(-1);
            printerSelect.setPrintpaper(-1);
            printerSelect.setPrintercmd(-1);
            printselect();
        }
    }

    @Override
    public void doBusiness() {

    }

    private class PrintSelectAdapter extends BaseQuickAdapter<SeletctPrintData, BaseViewHolder> {


        public PrintSelectAdapter(int layoutResId, List<SeletctPrintData> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(final BaseViewHolder helper, SeletctPrintData item) {
            if (item != null && helper != null) {
                TextView tvName=helper.itemView.findViewById(R.id.tv_name);
                tvName.setText(item.getName());
                // The tag holds the row's index into the name array, and onClick casts it back to
                // int.
                tvName.setTag(item.getId());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In paper mode the pick is stored and the server is queried again for
                        // that paper. In command mode the known paper and the chosen command are
                        // returned at once.
                        int  id=(int)v.getTag();
                        if(type==-1){
                            typeselect=id;
                            printerSelect.setPrintpaper(id);
                            printselect();
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("printpaper", type);
                            intent.putExtra("printercmd", id);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }
    private PrintSelectAdapter adapter;
    private PrinterSelect printerSelect=null;
    private int typeselect=-1;
    //选择纸张机器
    private void printselect(){
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrinterSelect(printerSelect)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrinterSelectBack>>() {
                    @Override
                    public void onNext(GlobalResponse<PrinterSelectBack> result) {
                        // Code 1011 replays the saved login through ToolLogin with callBack; since
                        // netType is 0, the callback runs printselect again afterwards.
                        if(result.code==1011) {
                            netType=0;
                            String string = ToolFile.getString("loginPost");
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(string, LoginPost.class);
                            new ToolLogin(null, 2,callBack).jump(loginPost, 0);
                        }else if (result.code ==0) {
                            PrinterSelectBack printerSelectBack = result.data;
                            sourcedata(printerSelectBack);
                        }else {
                            // Any other nonzero code shows a dialog that carries the endpoint, the
                            // message and the code.
                            String clActivityName = api2 + "Print_V5/PrinterSelect" ;
                            String message= clActivityName + " ：" + result.message+"("+result.code+")";
                            ToolDialog.dialogShow(PrintSelectActivity.this, result.code, result.message, message, 79831);
                        }
                    }
                }, this,true,api2+"Print_V5/PrinterSelect"));
    }

    private void sourcedata(PrinterSelectBack printerSelectBack){
        // When typeselect is set, this reply answers a paper pick, not the initial list load.
        if(typeselect!=-1){
            List<Integer> cmds = printerSelectBack.getCmds();
            // The single-command shortcut applies only to paper id 0. Every other case opens the
            // next screen with request code 20.
            if(cmds.size()==1&&typeselect == 0){
                Intent intent = new Intent();
                intent.putExtra("printpaper", typeselect);
                intent.putExtra("printercmd", cmds.get(0));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else {
                PrintSelectNextActivity.start(PrintSelectActivity.this, printerSelect.getPrintpaper(), printconfigtype, 20);
            }
        }else {
            List<Integer> cmds;
            // The mode chooses both the name table and which id list from the reply to match
            // against it.
            if (type != -1) {
                list = ConstantManager.CMDS;
                cmds = printerSelectBack.getCmds();
            } else {
                list = ConstantManager.PAPERS;
                cmds = printerSelectBack.getPapers();
            }
            source(cmds);
        }
    }
    private String[] list;
    private List<SeletctPrintData> listsource;
    /**
     * Emits rows in the name table's order, not the order of s: for each index i, one row is added
     * per occurrence of i in s. Duplicates in s therefore repeat rows, and ids outside the table
     * are dropped. For example, names [A,B,C] and s [2,0] give rows (0,A) and (2,C).
     */
    private void source(List<Integer> s){
        listsource=new ArrayList<>();
        int ln= list.length;
        int lns=s.size();
        for(int i=0;i<ln;i++){
            String name=list[i];
            for(int j=0;j<lns;j++){
                if(i== s.get(j)){
                    SeletctPrintData seletctPrintData=new SeletctPrintData();
                    seletctPrintData.setId(i);
                    seletctPrintData.setName(name);
                    listsource.add(seletctPrintData);
                }
            }
        }
        adapter.setNewData(listsource);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes on the back key's down event, and super still receives the key
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as a plain cancel, is ignored.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Only the reply from PrintSelectNextActivity is handled. Its five extras are copied
            // with a default of 0 and passed on to this screen's caller.
            if (requestCode == 20) {
                int type = data.getIntExtra("printpaper", 0);
                int printer = data.getIntExtra("printercmd", 0);
                int bigfonts = data.getIntExtra("bigfonts", 0);
                int clouds = data.getIntExtra("clouds", 0);
                int isdszcloud = data.getIntExtra("isdszcloud", 0);
                Intent intent = new Intent();
                intent.putExtra("printpaper", type);
                intent.putExtra("printercmd", printer);
                intent.putExtra("bigfonts", bigfonts);
                intent.putExtra("clouds", clouds);
                intent.putExtra("isdszcloud", isdszcloud);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void resume() {
    }



    /**
     * printselect's reply handler sets this to 0 before re-login, and the callback retries only
     * while it is 0.
     */
    private int netType=0;
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {

            if(netType==0){
                printselect();
            }
        }
    };
}
