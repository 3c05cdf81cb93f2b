/*
 * Lets the user pick a printer command for one paper type and returns the choice to the caller as
 * an activity result. A caller opens it with start, passing the paper type and an optional saved
 * config. initView builds a PrinterSelect request from those values and posts it. The response
 * sets the big-font and cloud toggles, hides rows the server marks unavailable, and fills the list
 * with the supported commands. Changing either toggle updates the shared printerSelect and posts
 * again. Tapping a command finishes with RESULT_OK and an intent holding the paper type, the
 * command index and three toggle states.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.LayoutRes;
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
     * Paper type taken from the intent; it is sent as printpaper in every request and returned as
     * printpaper in the result.
     */
    private int type = 0;
    private Printconfigstring printconfigstring;
    private int printconfigtype=2;

    @Override
    public void destroy() {
        super.destroy();
        type = 0;
        listsource = null;
        if(adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        printconfigtype = 0;
        list = null;
        printerSelect = null;

        typeselect = 0;
    }

    /**
     * Opens the printer type selection for a result.
     */
    public static void start(Activity activity, int type, int printconfigtype,Printconfigstring printconfigstring ,int Result) {
        // These extra keys must match the ones read in initView; Result is the request code the
        // caller gets back in onActivityResult.
        Intent intent = new Intent(activity, PrintSelectNextActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("printconfigstring", printconfigstring);
        intent.putExtra("printconfigtype", printconfigtype);
        activity.startActivityForResult(intent, Result);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printselectnext;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private PrintSelectAdapter adapter;
    private List<SeletctPrintData> listsource;
    private String[] list;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The second cloud row is always made visible here; its toggle is read only when a command
        // is tapped.
        ll_isdszcloud.setVisibility(View.VISIBLE);
        tvCenter.setText("选择打印机类型");
        Intent mintent = getIntent();
        printconfigstring = (Printconfigstring) mintent.getSerializableExtra("printconfigstring");

        // If the extra is absent, type keeps its current value of 0.
        type = mintent.getIntExtra("type", type);
        printconfigtype= mintent.getIntExtra("printconfigtype", 0);
        List<SeletctPrintData> list = new ArrayList<>();
        adapter = new PrintSelectAdapter(R.layout.recycler_item_printselect, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rlList.setLayoutManager(linearLayoutManager);
        rlList.setHasFixedSize(true);
        rlList.setNestedScrollingEnabled(false);
        rlList.setAdapter(adapter);

        // printerSelect is shared state: it is set up here, updated by the toggle listeners, read
        // by onViewClicked and posted by printselect.
        printerSelect = new PrinterSelect();

        if(printconfigstring != null) {
            // Flags are encoded as 1 for on and -1 for off; with no saved config the command is
            // also -1.
            printerSelect.setIsbigfont(printconfigstring.isIsbigfont() ? 1 : -1);
            printerSelect.setIscloud(printconfigstring.isIscloud() ? 1 : -1);
            printerSelect.setPrintercmd(printconfigstring.getPrintercmd());
        }
        else {
            printerSelect.setIsbigfont(-1);
            printerSelect.setIscloud(-1);
            printerSelect.setPrintercmd(-1);
        }
        printerSelect.setPrintpaper(type);
        printselect();
        // Each toggle change writes its flag into printerSelect and posts again, so the command
        // list follows the current flags.
        tgbtnIsbigfont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                printerSelect.setIsbigfont(isChecked ? 1 : -1);
                printselect();
            }
        });
        tgbtnIscloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                printerSelect.setIscloud((isChecked ? 1 : -1));
                printselect();
            }
        });

    }

    private void printselect() {
        // apiUrl is used only by the progress subscriber; the request itself goes through
        // getApiService(api2).
        String apiUrl = api2 + "Print_V5/PrinterSelect";
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                        .getApiService(api2)
                        .PrinterSelect(printerSelect)
                        .map(new HttpResultFuncAll<PrinterSelectBack>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrinterSelectBack>>() {
                    @Override
                    public void onNext(GlobalResponse<PrinterSelectBack> resultFunc) {
                        // Code 0 means success; any other code shows a dialog with the server
                        // message and code, and the list stays as it was.
                        if (resultFunc.code == 0) {
                            sourcedata(resultFunc.data);
                        } else {
                            String msg = api2 + "Print_V5/PrinterSelect" + " ：" + resultFunc.message + "(" + resultFunc.code + ")";
                            ToolDialog.dialogShow(PrintSelectNextActivity.this,resultFunc.code, resultFunc.message, msg, 79831);
                        }
                    }
                }, this, true, apiUrl));


    }

    private void sourcedata(PrinterSelectBack data) {
        // Server flags: 1 checks the toggle, 0 hides its row, and any other value leaves the row
        // visible but unchecked. For example, isbigfont -1 gives a visible, unchecked big-font
        // row.
        int isbigfont = data.getIsbigfont();
        int iscloud = data.getIscloud();
        // setChecked fires the listener only when the state actually changes, and that listener
        // then posts a new request with the new flag.
        tgbtnIsbigfont.setChecked(isbigfont == 1);
        tgbtnIscloud.setChecked(iscloud == 1);
        llIsbigfont.setVisibility(isbigfont == 0 ? View.GONE : View.VISIBLE);
        llIscloud.setVisibility(iscloud == 0 ? View.GONE : View.VISIBLE);
        // list must be assigned before source runs, because source iterates it.
        list = ConstantManager.CMDS;
        source(data.getCmds());
    }

    @Override
    public void resume() {

    }

    private PrinterSelect printerSelect=null;
    private int typeselect=-1;

    /**
     * Shows one row per supported command; tapping a row ends the activity with that command as
     * the result.
     */
    private class PrintSelectAdapter extends BaseQuickAdapter<SeletctPrintData,BaseViewHolder> {

        public PrintSelectAdapter(@LayoutRes int layoutResId, @Nullable List<SeletctPrintData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeletctPrintData item) {
            if (item == null || helper == null){
                return;
            }
            View view = helper.itemView;
            TextView tvname = view.findViewById(R.id.tv_name);
            tvname.setText(item.getName());
            // The tag carries the command index so the click handler can return it without looking
            // up the item.
            tvname.setTag(item.getId());
            tvname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = (int) v.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("printpaper", type);
                    intent.putExtra("printercmd", id);
                    // isdszcloud is encoded as 1/0, while bigfonts and clouds use 1/-1 like the
                    // request flags.
                    intent.putExtra("isdszcloud",tgbtnIsdszcloud.isChecked()?1:0);
                    intent.putExtra("bigfonts",tgbtnIsbigfont.isChecked()?1:-1);
                    intent.putExtra("clouds",tgbtnIscloud.isChecked()?1:-1);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });

        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions.
            return position;
        }

    }

    // Keeps only the command names whose index is among the supported commands.
    private void source(List<Integer> cmds) {
        // Each kept entry has the index into list as its id and the string at that index as its
        // name. Rows follow list order, not cmds order. An index repeated in cmds gives a repeated
        // row, and indices outside list are skipped. For example, a list of 4 names with cmds [2,
        // 0] yields rows with ids 0 and 2. cmds must not be null.
        listsource = new ArrayList<>();
        int length = list.length;
        int csize = cmds.size();
        for (int i = 0; i < length; i++) {
            String prop = list[i];
            for (int j = 0; j < csize; j++) {
                if (i == cmds.get(j)) {
                    SeletctPrintData  bean = new SeletctPrintData();
                    bean.setId(i);
                    bean.setName(prop);
                    listsource.add(bean);
                }
            }

        }
        // Replaces the adapter's whole contents with the new rows.
        adapter.setNewData(listsource);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @OnClick({R.id.ll_back, R.id.ll_isbigfont, R.id.ll_iscloud,R.id.ll_isdszcloud})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_back: {
                finish();
                // The back row uses the reverse of the animation pair used in start.
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            }
            case R.id.ll_isbigfont: {
                // The handler reads the stored flag rather than the toggle and sets the opposite
                // state; the toggle listener then updates printerSelect and posts again.
                int bigfont = printerSelect.getIsbigfont();
                tgbtnIsbigfont.setChecked(bigfont != 1);
                break;
            }
            case R.id.ll_iscloud: {
                int cloud = printerSelect.getIscloud();
                tgbtnIscloud.setChecked(cloud != 1);
                break;
            }
            case R.id.ll_isdszcloud: {
                // This toggle has no change listener; its state matters only when a command row is
                // tapped.
                tgbtnIsdszcloud.setChecked(!tgbtnIsdszcloud.isChecked());
                break;
            }
        }
    }


}
