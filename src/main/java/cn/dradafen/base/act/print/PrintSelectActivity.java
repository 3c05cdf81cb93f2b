/*
 * Shows one list, either paper types (type -1) or printer command types for one paper, fetched
 * from the server, and hands the user's choice back to the caller through setResult. initView
 * builds a PrinterSelect filter, printselect posts it, and sourcedata either fills the list
 * through source or, after a paper tap, finishes or opens a second level. In paper mode, a tap
 * stores the id in typeselect and calls the server again. Results from the second level come back
 * on request code 20 and are forwarded unchanged by onActivityResult.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.Printconfigstring;
import cn.dradafen.base.modle.PrinterSelect;
import cn.dradafen.base.modle.PrinterSelectBack;
import cn.dradafen.base.modle.SeletctPrintData;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用所有纸张、所有打印机的二级列表页
 */
public class PrintSelectActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    /**
     * -1 lists papers; any other value is the paper whose printer commands are listed, and it is
     * also returned as printpaper.
     */
    private int type = 0;

    private PrintSelectAdapter adapter;
    private List<SeletctPrintData> listsource;
    /**
     * Name table that source indexes by id; it is CMDS or PAPERS depending on type.
     */
    private String[] list;
    private int printconfigtype = 2;//打印参数来源 1缓存 2非缓存
    /**
     * Filter sent by printselect; a paper tap overwrites its printpaper, which sourcedata later
     * passes to the next level.
     */
    private PrinterSelect printerSelect = null;
    private Printconfigstring printconfigstring;

    @Override
    public int bindLayout() {
        return R.layout.activity_printselectnext;
    }

    /**
     * @param type              打印纸张 -1纸张type  其它打印机type
     * @param printconfigtype   打印参数配置来源 1缓存 2非缓存
     * @param printconfigstring 纸张缓存参数
     */
    public static void start(Activity activity, int type, int printconfigtype, Printconfigstring printconfigstring, int requestCode) {
        // The extras use the same keys that initView reads; the chosen values arrive in the
        // caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, PrintSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("Printconfigstring", printconfigstring);
        intent.putExtra("printconfigtype", printconfigtype);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A missing extra gives 0, so the screen then lists printers for paper 0.
        type = intent.getIntExtra("type", 0);

        if (type == -1) {
            tvCenter.setText("选择纸张类型");
        } else {
            tvCenter.setText("选择打印机类型");
        }

        printconfigstring = (Printconfigstring) intent.getSerializableExtra("Printconfigstring");
        // The default here is 0, not the field's initial 2.
        printconfigtype = intent.getIntExtra("printconfigtype", 0);
        adapter = new PrintSelectAdapter(R.layout.recycler_item_printselect, new ArrayList<>());
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setSmoothScrollbarEnabled(true);//设置平滑衰减
        layoutmanager.setAutoMeasureEnabled(true);//设置自动测量
        rlList.setLayoutManager(layoutmanager);
        rlList.setHasFixedSize(true);//是否固定RecyclerView的大小，可以提高效率
        rlList.setNestedScrollingEnabled(false);//防止滑动到顶部/底部的时候，嵌套父控件滑动失效，这样设置之后，父控件的滑动又有效了
        rlList.setAdapter(adapter);
        // Reset so that the first server response fills the list instead of being treated as a
        // paper choice.
        typeselect = -1;
        // Both branches build the same filter except printpaper, which is type in printer mode and
        // -1 in paper mode.
        if (type != -1) {
            printerSelect = new PrinterSelect();
            printerSelect.setIsbigfont(-1);
            printerSelect.setIscloud(-1);
            printerSelect.setPrintpaper(type);
            printerSelect.setPrintercmd(-1);
            printselect();
        } else {
            printerSelect = new PrinterSelect();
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

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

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
    }

    /**
     * Stays -1 until a paper is tapped, then holds that paper id; sourcedata uses it to tell the
     * initial response from the follow-up.
     */
    private int typeselect = -1;

    /**
     * 打印机支持的纸张列表
     */
    private void printselect() {

        // On success the body goes to sourcedata; a non-zero code shows a dialog with the endpoint
        // and message and leaves the list as it was.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrinterSelect(printerSelect).map(new HttpResultFuncAll<PrinterSelectBack>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrinterSelectBack>>() {
            @Override
            public void onNext(GlobalResponse<PrinterSelectBack> data) {
                if (data.code == 0) {
                    sourcedata(data.data);
                } else {
                    String strcs = api2 + "Print_V5/PrinterSelect ：" + data.message + "(" + data.code + ")";
                    ToolDialog.dialogShow(PrintSelectActivity.this, data.code, data.message, strcs, 79831);
                }
            }
        }, PrintSelectActivity.this, true, api2 + "Print_V5/PrinterSelect"));

    }

    /**
     * 数据源，如果选中自由纸张且只有一个CMD指令则直接返回结果，其它则打开第二级列表
     *
     * @param Ps 打印机CMD指令列表与纸张列表
     */
    private void sourcedata(PrinterSelectBack Ps) {
        // A follow-up response to a paper tap: only its command list is used.
        if (typeselect != -1) {//选择了纸张
            List<Integer> ls = Ps.getCmds();
            int scms = ls.size();
            // With paper 0 tapped and cmds [3], the result is printpaper 0 and printercmd 3 with
            // no second list; any other paper, or a count other than one, opens the next level.
            if (scms == 1 && typeselect == 0) {
                Intent intent = new Intent();
                intent.putExtra("printpaper", typeselect);
                intent.putExtra("printercmd", ls.get(0));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // printerSelect's printpaper equals typeselect here; request code 20 is matched in
                // onActivityResult.
                PrintSelectNextActivity.start(this, printerSelect.getPrintpaper(), printconfigtype, printconfigstring, 20);
            }
        } else {
            if (type != -1) {
                list = ConstantManager.CMDS;
                source(Ps.getCmds());
            } else {
                list = ConstantManager.PAPERS;
                source(Ps.getPapers());
            }
        }


    }

    /**
     * Keeps each name in list whose index appears in Cmds, in list order, with the index as id.
     * For a 4-entry list and Cmds [2,0], it shows items 0 then 2. A value that repeats in Cmds
     * adds the item twice, and values outside the list's range add nothing.
     */
    private void source(List<Integer> Cmds) {
        listsource = new ArrayList<>();
        int length = list.length;
        int ssl = Cmds.size();
        for (int i = 0; i < length; i++) {
            String namet = list[i];
            for (int j = 0; j < ssl; j++) {
                int ss1 = Cmds.get(j);
                if (i == ss1) {
                    SeletctPrintData data = new SeletctPrintData();
                    data.setId(i);
                    data.setName(namet);
                    listsource.add(data);
                }

            }

        }
        adapter.setNewData(listsource);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without setting a result, and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    private class PrintSelectAdapter extends BaseQuickAdapter<SeletctPrintData, BaseViewHolder> {

        public PrintSelectAdapter(int layoutResId, @Nullable List<SeletctPrintData> data) {
            super(layoutResId, data);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, not the data ids.
            return position;
        }

        @Override
        protected void convert(BaseViewHolder helper, SeletctPrintData item) {
            if (item == null || helper == null) {
                return;
            }
            TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
            tv_name.setText(item.getName());
            // The tag carries the data id to the click handler, which casts it back to int.
            tv_name.setTag(item.getId());
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // In paper mode a tap queries the commands for that paper; in printer mode it
                    // returns the paper and command at once.
                    if (type == -1) {
                        typeselect = tag;
                        printerSelect.setPrintpaper(tag);
                        printselect();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("printpaper", type);
                        intent.putExtra("printercmd", tag);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled second level returns no data, and this screen then stays open.
        if (data == null) {
            return;
        }
        // Forwards the five values from the second level unchanged; any missing value becomes 0.
        if (resultCode == RESULT_OK && requestCode == 20) {
            int pp = data.getIntExtra("printpaper", 0);
            int pc = data.getIntExtra("printercmd", 0);
            int bf = data.getIntExtra("bigfonts", 0);
            int pcd = data.getIntExtra("clouds", 0);
            int ip = data.getIntExtra("isdszcloud", 0);
            Intent intent = new Intent();
            intent.putExtra("printpaper", pp);
            intent.putExtra("printercmd", pc);
            intent.putExtra("bigfonts", bf);
            intent.putExtra("clouds", pcd);
            intent.putExtra("isdszcloud", ip);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
