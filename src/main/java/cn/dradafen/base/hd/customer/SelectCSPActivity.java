/*
 * Picker screen that lists goods (type 3), or Customer rows whose clienttype equals type, from the
 * local greenDAO session, 20 rows per page in a three-column grid. initView reads the extras and
 * sets the header, and doBusiness loads page 1. Typing re-queries after a 500 ms pause, editor
 * actions query at once, and the adapter's load-more callback moves to the next page. initData
 * runs the LIKE query and source decides whether the rows replace or extend the list. Tapping a
 * row toggles it in searchItemBeen, which the adapter uses for marking, and ll_all hands the
 * selection back through setResult. A scan button opens a camera screen whose result is typed into
 * the search box.
 */
package cn.dradafen.base.hd.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.adapter.CspRecyclerListAdapter;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

/*选择客户 或 供应商 或 商品*/
public class SelectCSPActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Intent extra keys: EXTRA_SEARCH carries the caller's current selection and EXTRA_TYPE
     * carries the list type.
     */
    public final static String EXTRA_SEARCH = "search";
    public final static String EXTRA_TYPE = "type";

    private SelectCSPActivity activity;

    ClearEditTextRed cet_search;
    ImageView iv_saomiao;
    TextView llAll;
    TextView llClear;
    LinearLayout ll_bottom;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvCenter;

    /**
     * 1-based page index; the query offset is (pageNumber - 1) * 20, so page 3 starts at row
     * offset 40.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    /**
     * 3 means goods. Any other value is matched against Customer.clienttype, and it defaults to 2
     * when the extra is absent.
     */
    private int type;

    /**
     * The current selection. It is shared with the adapter through setAa and returned to the
     * caller by ll_all.
     */
    private ArrayList<SearchItemBean> searchItemBeen;
    private CspRecyclerListAdapter cspListAdapter = null;
    /**
     * The current filter text. null means no filter, and initData turns it into the pattern "%".
     */
    private String keywork = "";

    /**
     * Opens the picker for a result unless a SelectCSPActivity is already on top, so repeated taps
     * cannot stack a second copy. The transition is set on the caller after the start call.
     */
    public static void start(Activity ctx, ArrayList<SearchItemBean> aa, int type, int requestCode) {
        Intent intent = new Intent(ctx, SelectCSPActivity.class);
        intent.putExtra(SelectCSPActivity.EXTRA_SEARCH, aa);
        intent.putExtra(SelectCSPActivity.EXTRA_TYPE, type);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SelectCSPActivity)) {
            ctx.startActivityForResult(intent, requestCode);
            ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Fragment variant: the result goes back through the fragment's startActivityForResult, while
     * the transition is applied to its host activity.
     */
    public static void start(Fragment fra, ArrayList<SearchItemBean> aa, int type, int requestCode) {
        Activity ctx = fra.getActivity();
        Intent intent = new Intent(ctx, SelectCSPActivity.class);
        intent.putExtra(SelectCSPActivity.EXTRA_SEARCH, aa);
        intent.putExtra(SelectCSPActivity.EXTRA_TYPE, type);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SelectCSPActivity)) {
            fra.startActivityForResult(intent, requestCode);
            ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * title replaces the default header only for types other than 1 and 3. only set to 1 switches
     * the screen to single selection.
     */
    public static void start(Fragment fra, ArrayList<SearchItemBean> aa, int type, int only, int requestCode, String title) {
        Activity ctx = fra.getActivity();
        Intent intent = new Intent(ctx, SelectCSPActivity.class);
        intent.putExtra(SelectCSPActivity.EXTRA_SEARCH, aa);
        intent.putExtra(SelectCSPActivity.EXTRA_TYPE, type);
        intent.putExtra("title", title);
        intent.putExtra("only", only);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SelectCSPActivity)) {
            fra.startActivityForResult(intent, requestCode);
            ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    public static void start(Fragment fra, ArrayList<SearchItemBean> aa, int type, int only, int requestCode) {
        Activity ctx = fra.getActivity();
        Intent it = new Intent(ctx, SelectCSPActivity.class);
        it.putExtra(SelectCSPActivity.EXTRA_SEARCH, aa);
        it.putExtra(SelectCSPActivity.EXTRA_TYPE, type);
        it.putExtra("only", only);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SelectCSPActivity)) {
            fra.startActivityForResult(it, requestCode);
            ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity ack, ArrayList<SearchItemBean> aa, int type, int only, int requestCode) {
        Intent it = new Intent(ack, SelectCSPActivity.class);
        it.putExtra(SelectCSPActivity.EXTRA_SEARCH, aa);
        it.putExtra(SelectCSPActivity.EXTRA_TYPE, type);
        it.putExtra("only", only);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SelectCSPActivity)) {
            ack.startActivityForResult(it, requestCode);
            ack.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * 1 gives single selection. 0, the default, gives multi-selection, where the bottom bar is
     * shown for every type.
     */
    private int only;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        if (null != cspListAdapter) {
            cspListAdapter.setNewData(null);
        }
        this.cspListAdapter = null;
        this.searchItemBeen = null;
        this.activity = null;
        this.keywork = null;
        this.type = 0;
        this.only = 0;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_select_csphd;
    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent it = getIntent();
        activity = this;
        WindowUtils.showRight300(this);
        type = it.getIntExtra(EXTRA_TYPE, 2);

        // If the extra is missing, an empty list is used so that later add, remove and size calls
        // work.
        searchItemBeen = (ArrayList<SearchItemBean>) getIntent().getSerializableExtra(EXTRA_SEARCH);
        if (searchItemBeen == null) {
            searchItemBeen = new ArrayList<>();
        }
        only = it.getIntExtra("only", 0);
        if (type == 3) {
            tvCenter.setText("选择商品");
            ll_bottom.setVisibility(View.VISIBLE);
            cet_search.setHint("搜索商品货号/名称");
            getPackageManager();
            // The scan icon appears only for goods, and only when ToolSysEnv.isCarmer returns
            // true.
            if (!ToolSysEnv.isCarmer(this)) {
                iv_saomiao.setVisibility(View.GONE);
            } else {
                iv_saomiao.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            if (only == 0) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            tvCenter.setText("选择会员");
            cet_search.setHint("搜索会员姓名/手机号");
            iv_saomiao.setVisibility(View.GONE);
        } else {
            if (only == 0) {
                ll_bottom.setVisibility(View.VISIBLE);
            }
            tvCenter.setText("关联供应商");
            cet_search.setHint("搜索供应商姓名/手机号");
            iv_saomiao.setVisibility(View.GONE);
            String ti = getIntent().getStringExtra("title");
            if (ti != null) {
                tvCenter.setText(ti);
            }
        }

        // Pull-to-refresh is switched off, although setListener still registers a refresh handler.
        sw_layout.setEnabled(false);
        cet_search.setOnEditorActionListener(this);
        setListener();
        ArrayList<SearchItemBean> listBean = new ArrayList<>();
        // The adapter starts with no rows and gets the selection list separately so it can mark
        // chosen items; source fills the rows later.
        cspListAdapter = new CspRecyclerListAdapter(R.layout.item_select_csphd, listBean, searchItemBeen, type);
        cspListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the position against the data size so a click outside the loaded rows is
                // ignored.
                if (position < cspListAdapter.getData().size()) {
                    onNewsItemClick(null, cspListAdapter.getData().get(position));
                }
            }
        });
        // Ties the load-more trigger to rl_list, so reaching the end of the list calls
        // onLoadMoreRequested.
        cspListAdapter.setOnLoadMoreListener(this, rl_list);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(cspListAdapter);
    }

    /**
     * Debounced search: each change cancels the pending delayRun and posts it again 500 ms later.
     * Typing "a" then "ab" within 500 ms therefore runs one query, for "ab". Unlike
     * goSearchGoodsInfoByWords, the text is stored as it is.
     */
    void et_search_goods_infoonTextChanged(CharSequence text) {
        keywork = text.toString();
        if (null != delayRun && null != cet_search) {
            cet_search.removeCallbacks(delayRun);
        }
        if (null != cet_search) {
            cet_search.postDelayed(delayRun, 500);
        }
    }

    /**
     * Runs the debounced search from the first page.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork);
        }
    };

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true, keywork);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // Search, next, done, send, or a hardware Enter key-down runs the search at once and hides
        // the keyboard, instead of waiting for the delay.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND) {
            goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
            return true;
        } else if (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
            return true;
        }
        return false;
    }


    /**
     * When from == 1 the soft keyboard is hidden. An empty keyword is stored as null, which
     * initData turns into the match-all pattern "%".
     */
    private void goSearchGoodsInfoByWords(String keywork, int from, boolean isscan) {
        if (from == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
        this.keywork = keywork;
        if (this.keywork.equals("")) this.keywork = null;
        pageNumber = 1;
        initData(true, this.keywork);
    }


    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);

                // The reload runs 30 ms later. It stops the spinner and starts again from page 1
                // with the current keyword.
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != sw_layout) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        isRefresh = true;
                        initData(true, keywork);
                    }
                }, 30);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (cspListAdapter == null || cspListAdapter.getData() == null) {
            return;
        }
        isRefresh = false;
        if (totalcount > cspListAdapter.getData().size()) {
            loadData();
        } else {
            cspListAdapter.setEnableLoadMore(false);
        }
    }

    private void loadData() {
        // Advances the page before querying, so source sees pn > 1 and appends.
        pageNumber++;
        initData(true, keywork);
    }


    @SuppressWarnings("unchecked")
    private void initData(boolean isload, String keyworkStr) {
        String keyword = "%";
        if (keyworkStr != null) {
            // Wraps the keyword for a substring match: "ab" becomes "%ab%".
            keyword = "%" + keyworkStr + "%";
        }
        MyApplication app = MyApplication.getInstance();
        try {
            if (type == 3) {
                QueryBuilder qb = app.getDaoSession().getGoodsinfoDao().queryBuilder()
                        .whereOr(GoodsinfoDao.Properties.name.like(keyword),
                                GoodsinfoDao.Properties.itemno.like(keyword), GoodsinfoDao.Properties.shortspell.like(keyword)).orderAsc(GoodsinfoDao.Properties.itemno);
                // The count is taken before offset and limit are applied, so totalcount covers
                // every match and not just this page.
                totalcount = (int) qb.count();
                qb.offset((pageNumber - 1) * 20).limit(20);
                if (null != qb) {
                    ArrayList<Goodsinfo> list = (ArrayList<Goodsinfo>) qb.distinct().list();
                    ArrayList<SearchItemBean> aItem = new ArrayList<>();
                    if (list != null && list.size() != 0) {
                        for (Goodsinfo cc : list) {
                            SearchItemBean searchItemBean = new SearchItemBean();
                            searchItemBean.setName(cc.getName());
                            // For goods, the phone slot shows itemno (empty when null), and Pguid
                            // carries the picture URL.
                            searchItemBean.setPhone(cc.getItemno() == null ? "" : cc.getItemno());
                            searchItemBean.setGuid(cc.getGuid());
                            searchItemBean.setPguid(cc.getPicurl());
                            aItem.add(searchItemBean);
                        }
                    }
                    source(aItem, pageNumber);
                }
            } else {
                QueryBuilder qb = app.getDaoSession().getCustomerDao().queryBuilder()
                        .where(CustomerDao.Properties.clienttype.eq(type))
                        .whereOr(CustomerDao.Properties.mobile.like(keyword),
                                CustomerDao.Properties.name.like(keyword), CustomerDao.Properties.shortspell.like(keyword)).orderAsc(CustomerDao.Properties.shortspell);
                totalcount = (int) qb.count();
                qb.offset((pageNumber - 1) * 20).limit(20);
                if (null != qb) {
                    ArrayList<Customer> list = (ArrayList<Customer>) qb.distinct().list();
                    ArrayList<SearchItemBean> aItem = new ArrayList<>();
                    if (list != null && list.size() != 0) {
                        for (Customer cc : list) {
                            SearchItemBean searchItemBean = new SearchItemBean();
                            searchItemBean.setName(cc.getName());
                            searchItemBean.setPhone(cc.getMobile() == null ? "" : cc.getMobile());
                            searchItemBean.setGuid(cc.getGuid());
                            aItem.add(searchItemBean);
                        }
                    }
                    source(aItem, pageNumber);
                }
            }
        } catch (Exception e) {
            // Any query or mapping error is handed to ToolSql.down together with this activity,
            // and the list is left unchanged.
            ToolSql.getInstance().down(0, activity, e);
        }

    }

    /**
     * An empty page 1 replaces the list with nothing. An empty result always ends load-more. A
     * non-empty page 1 replaces the rows, while later pages append and mark the load as complete.
     */
    private void source(ArrayList<SearchItemBean> list, int pn) {
        if (list == null || list.size() == 0) {
            if (pn == 1) {
                ArrayList<SearchItemBean> rows = new ArrayList<>();
                cspListAdapter.setNewData(rows);
                sw_layout.setRefreshing(false);
            }
            cspListAdapter.loadMoreEnd();
        } else {
            if (pn == 1) {
                sw_layout.setRefreshing(false);
                cspListAdapter.setNewData(list);
            } else {
                cspListAdapter.addData(list);
                cspListAdapter.loadMoreComplete();
            }
        }
    }

    private void closemInputMethodManager() {
        // Drops focus and hides the keyboard; does nothing when the search box is not bound.
        if (null != cet_search) {
            cet_search.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed and other keys get the default handling. BACK on key down cancels a
        // pending debounced search, hides the keyboard and closes the screen with the back
        // transition.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (null != delayRun && null != cet_search) {
                        cet_search.removeCallbacks(delayRun);
                    }
                    closemInputMethodManager();
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void camera() {
        // With camera permission granted, opens the scan screen with request code 2. Otherwise it
        // asks for permission, and onRequestPermissionsResult retries once the request is granted.
        boolean flag = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        if (flag) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                int index = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // Finds the first permission that was denied. Only if none was denied does camera
                // run again, and this time its permission check passes.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    String strPerm = permissions[index];
                } else {
                    camera();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the scan screen started by camera. The scanned "no" value is written
        // into the search box, and setText fires the text watcher, so the debounced search runs
        // with it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    String no = data.getStringExtra("no");
                    keywork = no;
                    cet_search.setText(keywork);
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        // Single click handler for every bound view, chosen by view id.
        switch (view.getId()) {
            case R.id.ll_back:
                closemInputMethodManager();
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.iv_saomiao:
                if (!ToolSysEnv.isCarmer(this)) {
                    return;
                }
                camera();
                break;
            case R.id.tv_cancle:
                // Clearing the text fires the text watcher, which reloads page 1 with an empty
                // filter after the delay.
                cet_search.setText("");
                closemInputMethodManager();
                break;
            case R.id.ll_clear:
                // A new empty list is handed to the adapter, so the selection shown and the one
                // returned stay the same object.
                searchItemBeen = new ArrayList<>();
                cspListAdapter.setAa(searchItemBeen);
                break;
            case R.id.ll_all:
                closemInputMethodManager();
                // In single mode the first selected item's name and guid are returned. With
                // nothing selected, an empty name and a fixed guid are returned instead. Multi
                // mode returns the whole list under "clients".
                if (only == 1) {
                    if (searchItemBeen == null) {
                        searchItemBeen = new ArrayList<>();
                    }
                    if (searchItemBeen.size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("name", "");
                        intent.putExtra("guid", "00000000-0000-0000-0000-000000000000");
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", searchItemBeen.get(0).getName());
                        intent.putExtra("guid", searchItemBeen.get(0).getGuid());
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("clients", searchItemBeen);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
                break;
        }
    }

    public void onNewsItemClick(View view, SearchItemBean searchItemBean) {
        // Single mode for types other than 2 returns the tapped row straight away. Otherwise the
        // row is toggled in the selection by guid and the adapter is refreshed.
        if (only == 1) {
            if (type != 2) {
                closemInputMethodManager();
                //单选时直接返回所选项
                Intent intent = new Intent();
                intent.putExtra("name", searchItemBean.getName());
                intent.putExtra("guid", searchItemBean.getGuid());
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                return;
            } else {
                // Single mode for type 2 empties the selection first, so the tapped row becomes
                // the only entry. Tapping it again adds it back instead of removing it.
                searchItemBeen = new ArrayList<>();
            }
        }
        int count = getPos(searchItemBean.getGuid());
        if (count == -1) {
            searchItemBeen.add(searchItemBean);
        } else {
            searchItemBeen.remove(count);
        }
        cspListAdapter.setAa(searchItemBeen);
    }

    /**
     * Linear search by guid equality; returns the index of the first match, or -1 if none matches.
     */
    private int getPos(String guid) {
        int count = searchItemBeen.size();
        for (int i = 0; i < count; i++) {
            SearchItemBean ee = searchItemBeen.get(i);
            if (ee.getGuid().equals(guid)) {
                return i;
            }
        }
        return -1;
    }
}
