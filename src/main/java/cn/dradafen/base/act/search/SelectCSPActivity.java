/*
 * Shows a searchable, paged list of goods, or of customer records of one client type, from the
 * local greenDAO database, and lets the user pick one or several and return the pick through
 * setResult. initView reads the launch extras, sets titles and the bottom bar, and wires the
 * adapter; doBusiness then loads page one. Typing schedules a debounced query, IME actions query
 * at once, and reaching the list end fetches the next page; initData runs the query and source
 * feeds the adapter. Item clicks either return at once in single mode or toggle entries in
 * searchItemBeen, which the save and all buttons send back.
 */
package cn.dradafen.base.act.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.CspRecyclerListAdapter;
import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 选择页面
 *
 */

public class SelectCSPActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Each start overload puts the existing selection and the type into the intent and opens this
     * screen for a result; the Activity variants deliver the result to that activity's
     * onActivityResult.
     */
    public static void start(Activity mActivity, ArrayList<SearchItemBean> beens, int type, int requestCode) {
        Intent Mintent = new Intent(mActivity, SelectCSPActivity.class);
        Mintent.putExtra("search", beens);
        Mintent.putExtra("type", type);
        mActivity.startActivityForResult(Mintent, requestCode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * The Fragment variants call the fragment's startActivityForResult so the result reaches the
     * fragment, while the transition is applied on its host activity.
     */
    public static void start(Fragment mFragment, ArrayList<SearchItemBean> beens, int type, int requestCode) {
        Activity mActivity = mFragment.getActivity();
        Intent Mintent = new Intent(mActivity, SelectCSPActivity.class);
        Mintent.putExtra("search", beens);
        Mintent.putExtra("type", type);
        mFragment.startActivityForResult(Mintent, requestCode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Variants with only pass the selection mode; without it initView reads 0, which
     * onNewsItemClick and onViewClicked treat as multi-select.
     */
    public static void start(Fragment mFragment, ArrayList<SearchItemBean> beens, int type, int only, int requestCode) {
        Activity mActivity = mFragment.getActivity();
        Intent Mintent = new Intent(mActivity, SelectCSPActivity.class);
        Mintent.putExtra("search", beens);
        Mintent.putExtra("type", type);
        Mintent.putExtra("only", only);
        mFragment.startActivityForResult(Mintent, requestCode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity mActivity, ArrayList<SearchItemBean> beens, int type, int only, int requestCode) {
        Intent Mintent = new Intent(mActivity, SelectCSPActivity.class);
        Mintent.putExtra("search", beens);
        Mintent.putExtra("type", type);
        Mintent.putExtra("only", only);
        mActivity.startActivityForResult(Mintent, requestCode);
        mActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static final String EXTRA_TYPE = "type";//1 会员  3 商品  其他 供应商
    public static final String EXTRA_SEARCH = "search"; //已经存在的数据

    /**
     * Self reference used for finish, results and system services; destroy nulls it.
     */
    private SelectCSPActivity activity;
    private int type;//1 会员  3 商品  其他 供应商
    /**
     * 1-based page index; initData reads rows from offset (pageNumber - 1) * 20, so page 3 starts
     * at row 40.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;

    private CspRecyclerListAdapter cspListAdapter = null;
    /**
     * The current selection: shared with the adapter for marking rows, toggled by item clicks, and
     * returned by save.
     */
    private ArrayList<SearchItemBean> searchItemBeen;   //已有的数据
    private int only;//1 单选

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        activity = this;
        // A missing type defaults to 2, which is neither 1 nor 3, so it takes the last branch
        // below and initData queries clienttype 2.
        type = intent.getIntExtra(EXTRA_TYPE, 2);
        // A launch without a list gives null here, which is replaced by an empty selection so
        // later add and size calls work.
        searchItemBeen = (ArrayList<SearchItemBean>) intent.getSerializableExtra(EXTRA_SEARCH);
        if (searchItemBeen == null) {
            searchItemBeen = new ArrayList<SearchItemBean>();
        }
        only = intent.getIntExtra("only", 0);
        // The goods mode always shows the bottom bar and the scan icon; the other modes show the
        // bar only for multi-select (only 0) and hide scanning.
        if (type == 3) {
            tvCenter.setText("选择商品");
            ll_bottom.setVisibility(View.VISIBLE);
            cet_search.setHint("搜索商品货号/名称");
            iv_saomiao.setVisibility(View.VISIBLE);
        } else {
            if (type == 1) {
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
            }
        }
        // While disabled, a pull gesture cannot trigger the refresh listener installed in
        // setListener.
        sw_layout.setEnabled(false);
        cet_search.setOnEditorActionListener(this);
        setListener();

        ArrayList<SearchItemBean> beansNow = new ArrayList<SearchItemBean>();
        // The adapter starts with an empty page list and a reference to the selection list, which
        // onNewsItemClick mutates before handing it back through setAa.
        cspListAdapter = new CspRecyclerListAdapter(R.layout.item_select_csp, beansNow, searchItemBeen);
        cspListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click at a position past the loaded data is ignored, so get cannot go out of
                // range.
                if (position < cspListAdapter.getData().size()) {
                    onNewsItemClick(null, cspListAdapter.getData().get(position));
                }
            }
        });


        // Ties load-more to rl_list; reaching its end calls onLoadMoreRequested.
        cspListAdapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(activity);
        mMyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mMyLinearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mMyLinearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(cspListAdapter);
    }


    /**
     * Last search text. An empty value gives the pattern %% and null gives %, and both match any
     * non-null column.
     */
    private String keywork = "";
    // 输入停顿后再按关键字重新查询
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // Every debounced query restarts from page one, so source replaces the list instead of
            // appending.
            pageNumber = 1;
            initData(true, keywork);
        }
    };

    /**
     * Debounces typing: delayRun is one shared instance, so removeCallbacks cancels the query
     * scheduled by the previous keystroke before a new one is posted 500 ms later. Typing a, ab,
     * abc within 500 ms of each other runs one query, for abc.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {  //text 输入框中改变后的字符串信息
        keywork = s.toString();
        if (delayRun != null && cet_search != null) {
            cet_search.removeCallbacks(delayRun);
        }
        if (cet_search != null) {
            cet_search.postDelayed(delayRun, 500);
        }
    }

    @Override
    public void doBusiness() {
        // First load with the initial empty keyword, so every row of the chosen kind appears,
        // starting at page one.
        pageNumber = 1;
        initData(true, keywork);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any of the four IME actions, or a hardware Enter key-down reported with another action
        // id, searches immediately; returning true consumes the event so the editor does not apply
        // its default action.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_SEND:
                goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
                return true;
            default:
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goSearchGoodsInfoByWords(cet_search.getText().toString(), 1, false);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Hides the keyboard when ime is 1, then turns an empty input into null so initData falls back
     * to the pattern %, and reloads from page one.
     */
    private void goSearchGoodsInfoByWords(String inputData, int ime, boolean isRefresh) {
        if (ime == 1) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(cet_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        keywork = inputData;
        if (keywork.equals("")) {
            keywork = null;
        }
        pageNumber = 1;
        initData(true, keywork);
    }

    /**
     * A refresh shows the spinner, then after 30 ms hides it and reloads page one with the current
     * keyword; the null check skips hiding when sw_layout has been cleared by then.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                // 开始
                sw_layout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (sw_layout != null) {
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

    /**
     * Advances to the next page; source appends it because pageNumber is then above 1.
     */
    private void loadData() {
        pageNumber++;
        initData(true, keywork);
    }

    /**
     * Runs the query synchronously on the calling thread, counts all matches into totalcount, then
     * fetches one page of 20 and hands it to source. A keyword ab becomes %ab%, a substring match;
     * any exception is passed to ToolSql instead of reaching the caller.
     */
    private void initData(boolean isShowDialog, String wordsstr) {
        String searchStr = "%";
        if (wordsstr != null) {
            searchStr = "%" + wordsstr + "%";
        }
        MyApplication mMyApplication = MyApplication.getInstance();
        try {
            if (type == 3) {
                // Goods match when name, item number or shortspell contains the keyword, and are
                // ordered by item number.
                WhereCondition condition2 = GoodsinfoDao.Properties.name.like(searchStr);
                WhereCondition condition3 = GoodsinfoDao.Properties.itemno.like(searchStr);
                WhereCondition condition4 = GoodsinfoDao.Properties.shortspell.like(searchStr);
                QueryBuilder<Goodsinfo> qb = mMyApplication.getDaoSession().getGoodsinfoDao()
                        .queryBuilder().whereOr(condition2, condition3, condition4);
                qb.orderAsc(GoodsinfoDao.Properties.itemno);
                // Counted before offset and limit, so totalcount is the whole match size that
                // onLoadMoreRequested compares with the loaded rows.
                totalcount = (int) qb.count();
                int start = (pageNumber - 1) * 20;
                qb = qb.offset(start).limit(20);
                if (qb != null) {
                    ArrayList<Goodsinfo> goodsinfos = (ArrayList<Goodsinfo>) qb.distinct().list();
                    ArrayList<SearchItemBean> beens = new ArrayList<SearchItemBean>();
                    if (goodsinfos != null && goodsinfos.size() != 0) {
                        for (Goodsinfo goodsinfo : goodsinfos) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setName(goodsinfo.getName());
                            // Goods put the item number in the phone slot, with null turned into
                            // an empty string, and copy the guid into both guid and pguid.
                            String phoneStr = goodsinfo.getItemno() == null ? "" : goodsinfo.getItemno();
                            bean.setPhone(phoneStr);
                            bean.setGuid(goodsinfo.getGuid());
                            bean.setPguid(goodsinfo.getGuid());
                            beens.add(bean);
                        }
                    }
                    source(beens, pageNumber);
                }
            } else {
                // Customers must have clienttype equal to type and match the keyword on mobile,
                // name or shortspell; results are ordered by shortspell.
                WhereCondition condition1 = CustomerDao.Properties.clienttype.eq(type);
                WhereCondition condition2 = CustomerDao.Properties.mobile.like(searchStr);
                WhereCondition condition3 = CustomerDao.Properties.name.like(searchStr);
                WhereCondition condition4 = CustomerDao.Properties.shortspell.like(searchStr);
                QueryBuilder<Customer> qb = mMyApplication.getDaoSession().getCustomerDao()
                        .queryBuilder().where(condition1).whereOr(condition2, condition3, condition4);
                qb.orderAsc(CustomerDao.Properties.shortspell);
                totalcount = (int) qb.count();
                int start = (pageNumber - 1) * 20;
                qb = qb.offset(start).limit(20);
                if (qb != null) {
                    ArrayList<Customer> customers = (ArrayList<Customer>) qb.distinct().list();
                    ArrayList<SearchItemBean> beens = new ArrayList<SearchItemBean>();
                    if (customers != null && customers.size() != 0) {
                        for (Customer customer : customers) {
                            SearchItemBean bean = new SearchItemBean();
                            bean.setName(customer.getName());
                            String phoneStr = customer.getMobile() == null ? "" : customer.getMobile();
                            bean.setPhone(phoneStr);
                            bean.setGuid(customer.getGuid());
                            bean.setPguid(customer.getGuid());
                            beens.add(bean);
                        }
                    }
                    source(beens, pageNumber);
                }
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * Page one replaces the list and stops the spinner; later pages append and report load
     * complete. An empty result clears the list on page one, and on any page it marks load-more as
     * ended.
     */
    private void source(ArrayList<SearchItemBean> newsBeanList, int pageNumber) {

        if (newsBeanList != null && newsBeanList.size() != 0) {

            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                // 刷新数据
                cspListAdapter.setNewData(newsBeanList);
            } else {
                // 加载数据
                cspListAdapter.addData(newsBeanList);
                cspListAdapter.loadMoreComplete();
            }
        } else {
            if (pageNumber == 1) {
                ArrayList<SearchItemBean> empty = new ArrayList<SearchItemBean>();
                cspListAdapter.setNewData(empty);
                sw_layout.setRefreshing(false);
            }
            cspListAdapter.loadMoreEnd();
        }
    }

    /**
     * Explain:关闭键盘事件
     */
    private void closemInputMethodManager() {

        // Clears focus from the search box first, then hides the keyboard for its window; nothing
        // happens once cet_search is null.
        if (cet_search != null) {
            cet_search.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
        }
    }

    /**
     * Back is consumed here, and other keys go to the default handling. A Back key-down cancels a pending
     * debounced query, so it cannot run after finish, and then closes the page without a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 覆盖activity类的方法
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (delayRun != null && cet_search != null) {
                        cet_search.removeCallbacks(delayRun);
                    }
                    closemInputMethodManager();//关闭软键盘
                    activity.finish();
                    // The reverse transition pairs with the forward one set in start.
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void resume() {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_select_csp;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        // Empties the adapter before releasing it, then drops the selection, the self reference
        // and the keyword.
        if (cspListAdapter != null) {
            cspListAdapter.setNewData(null);
        }
        cspListAdapter = null;
        searchItemBeen = null;
        activity = null;
        keywork = null;
        type = 0;

        only = 0;
    }

    /**
     * With the camera permission held, opens the scanner with request code 2, answered in
     * onActivityResult; otherwise it asks for the permission, and onRequestPermissionsResult calls
     * back here once every permission is granted.
     */
    private void camera() {
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. s becomes the index of the first result that is not
        // PERMISSION_GRANTED (0), and any such result ends the flow without scanning.
        if (requestCode == 123) {
            int s = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    s = i;
                    break;
                }
            }
            if (s != -1) {
                String permission = permissions[s];
                return;
            }
            // Every permission was granted, so this call now reaches the scanner.
            camera();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are used; request 2 is the scanner, whose no extra becomes the keyword.
        // Setting the text fires the search box's watcher, so the list reloads 500 ms later
        // through delayRun.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    String barnums = data.getStringExtra("no");
                    keywork = barnums;
                    cet_search.setText(keywork);
                    break;
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Loads the next page only while fewer rows are shown than totalcount. With 45 matches,
        // pages of 20, 20 and 5 load; at the next call 45 is not above 45, so load-more is
        // switched off.
        if (cspListAdapter != null && cspListAdapter.getData() != null) {
            isRefresh = false;
            if (totalcount > cspListAdapter.getData().size()) {
                loadData();
            } else {
                cspListAdapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Single mode returns the tapped row's name and guid at once. Otherwise the row is toggled by
     * guid, added when absent and removed when present, and the list is handed back to the adapter
     * through setAa.
     */
    public void onNewsItemClick(View view, SearchItemBean bean) {
        if (only == 1) {
            closemInputMethodManager();//关闭软键盘
            Intent intent = new Intent();
            intent.putExtra("name", bean.getName());
            intent.putExtra("guid", bean.getGuid());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            int s = getPos(bean.getGuid());
            if (s == -1) {
                searchItemBeen.add(bean);
            } else {
                searchItemBeen.remove(s);
            }
            cspListAdapter.setAa(searchItemBeen);
        }
    }

    /**
     * Linear search by guid; returns the index of the first match or -1, so a click removes at
     * most one entry.
     */
    private int getPos(String guid) {
        int s = -1;
        int size = searchItemBeen.size();
        for (int i = 0; i < size; i++) {
            if (searchItemBeen.get(i).getGuid().equals(guid)) {
                s = i;
                break;
            }
        }
        return s;
    }

    /**
     * View fields set by the ViewBinder's bind and nulled by its unbinder; they are null before
     * bind and after unbind.
     */
    TextView tvCenter;
    Toolbar toolbar;
    ImageView iv_saomiao;
    ClearEditTextRed cet_search;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView llClear;
    TextView llAll;
    LinearLayout ll_bottom;
    TextView tv_save;

    /**
     * Dispatches every bound click by view id; ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_saomiao:
                camera();
                break;
            case R.id.tv_cancle:
                // Clearing the text fires the watcher, so 500 ms later the list reloads with no
                // filter.
                cet_search.setText("");
                closemInputMethodManager();//关闭软键盘
                break;
            case R.id.ll_back:
                closemInputMethodManager();//关闭软键盘
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_clear:
                // A new empty list replaces the selection rather than clearing the old one, and
                // the adapter is given the new reference.
                searchItemBeen = new ArrayList<SearchItemBean>();
                cspListAdapter.setAa(searchItemBeen);
                break;
            case R.id.ll_all:
            // All and save share one path. Single mode returns the first selected entry, or an
            // empty name with a constant guid when nothing is selected; multi-select returns the
            // whole selection under clients.
            case R.id.tv_save:
                closemInputMethodManager();//关闭软键盘
                if (only == 1) {
                    if (searchItemBeen == null) {
                        searchItemBeen = new ArrayList<SearchItemBean>();
                    }
                    if (searchItemBeen.size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("name", "");
                        intent.putExtra("guid", "00000000-0000-0000-0000-000000000000");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", searchItemBeen.get(0).getName());
                        intent.putExtra("guid", searchItemBeen.get(0).getGuid());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("clients", searchItemBeen);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
                break;
            default:
                break;
        }
    }

}
