/*
 * Shows a searchable, paged grid of templates from the server and opens the detail screen for a
 * tapped item. Every list load (doBusiness, pull to refresh, debounced typing, editor actions and
 * load-more) sets pageNumber and goes through initData, which builds a 40-item UsedList request
 * and sends it through UsedList(). Page 1 replaces the adapter data and later pages append to it.
 * Tapping an item posts its tguid via UsedSave and starts TemplateInfoActivity with the returned
 * string. A 1011 response code triggers a login, and callBack then replays the request that
 * netType recorded.
 */
package cn.dradafen.base.hd.lblabel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.lblabel.adapter.UsedListRecyclerAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.modle.UsedList;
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
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class UsedListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
{
	private UsedListActivity activity;

	@BindView(R.id.tv_center)
	TextView tvCenter;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.rl_list)
	RecyclerView rl_list;
	@BindView(R.id.sw_layout)
	SwipeRefreshLayout sw_layout;
	@BindView(R.id.et_name)
	ClearEditTextRed et_name;

	private UsedListRecyclerAdapter adapter;
	private int pageNumber = 1;
	private boolean isRefresh = true;
	private String cateid;
	private int isback=1;

	@Override
	public int setMenuResId()
	{
		return 0;
	}

	@Override
	public boolean isNeedRefreshBroadcast()
	{
		return false;
	}

	@Override
	public int bindLayout()
	{
		return R.layout.activity_usedlisthd;
	}

	/**
	 * Uses request code 1, which onActivityResult checks; if a UsedListActivity is already on top,
	 * nothing is started, so a second copy is never stacked.
	 */
	public static void start(Activity activity, String cateid)
	{
		Intent intent = new Intent(activity, UsedListActivity.class);
		intent.putExtra("cateid", cateid);
		if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof UsedListActivity) {

		} else {
			 activity.startActivityForResult(intent,1);
			 activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
		}
	}

	@OnClick({
			R.id.ll_back
	})
	public void onViewClicked(View p0)
	{
		switch (p0.getId()) {
			case R.id.ll_back:
				back();
				break;
		}
	}

	/**
	 * isback starts at 1 and is only ever set to 1, so leaving this screen returns RESULT_OK with
	 * an empty intent.
	 */
	private void back(){
		if(isback==1){
			setResult(RESULT_OK,new Intent());
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is handled on ACTION_DOWN; every other key reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			back();
			// Returning true consumes the key, so the default back handling does not finish the
			// activity a second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override

	public void initView(View view, Bundle savedInstanceState)
	{
		setListener();
		tvCenter.setText("云模版");
		activity = this;
		cateid = getIntent().getStringExtra("cateid");
		// The grid starts empty until the first load fills it.
		ArrayList<TemplateList> ll = new ArrayList<>();
		adapter = new UsedListRecyclerAdapter(R.layout.item_templatelist2hd, ll);
		adapter.setOnLoadMoreListener(this, rl_list);
		// Five items per row.
		GridLayoutManager manager = new GridLayoutManager(activity, 5);
		rl_list.setLayoutManager(manager);
		rl_list.setHasFixedSize(true);
		rl_list.setNestedScrollingEnabled(false);
		rl_list.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View p1, int p2)
			{
				// Positions at or past the item count are ignored before reading the data list.
				if (p2 < UsedListActivity.this.adapter.getItemCount()) {
					TemplateList item = UsedListActivity.this.adapter.getData().get(p2);
					teminfotguid(item.getTguid());
				}
			}
		});
		et_name.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView p1, int actionId, KeyEvent event) {
				// Send, search, done and next all search the current text; any other action
				// searches only on an Enter key-down, so the matching key-up does not search
				// again.
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEND:
					case EditorInfo.IME_ACTION_SEARCH:
					case EditorInfo.IME_ACTION_DONE:
					case EditorInfo.IME_ACTION_NEXT:
						goSearchGoodsInfoByWords(et_name.getText().toString(), 1, false);
						return true;
					default:
						if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
							if (event.getAction() == KeyEvent.ACTION_DOWN) {
								goSearchGoodsInfoByWords(et_name.getText().toString(), 1, false);
								return true;
							}
						}
						break;

				}
				return false;
			}
		});
	}

	/**
	 * Only barcode and type are used: type 1 hides the keyboard first, and the load passes getid
	 * 1, which sets the ProgressSubscriber flag to false.
	 */
	private void goSearchGoodsInfoByWords(String barcode, int type, boolean isEndKeyListener) {
		if (type == 1) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
		}
		if (progressSubscriber != null)
			progressSubscriber.onCancelProgress();
		pageNumber = 1;
		initData(true, barcode, 1);
	}
	private void teminfotguid(final String guid){
		// tguid is saved so callBack can repeat this request after a login.
		tguid=guid;
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance().getApiService(api2).UsedSave(guid)
						.map(new HttpResultFuncAll<>()),
				new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>()
				{
					@Override
					public void onNext(GlobalResponse<String> modeGlobalResponse)
					{
						// On 1011 the saved login is replayed with callBack, and netType 0 makes
						// callBack call teminfotguid(tguid) again.
						if(modeGlobalResponse.code==1011){
							netType=0;
							LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
							ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
							toolLogin.jump(loginPost, 0);
						}else if(modeGlobalResponse.code==0){

							String result = modeGlobalResponse.data;
							TemplateInfoActivity.start(activity,result,cateid);
						}  else {
							String msg = api2 + "LBLabel/UsedSave 返回错误：" + modeGlobalResponse.message + "(" + modeGlobalResponse.code + ")";
							ToolDialog.dialogShow(activity, modeGlobalResponse.code, modeGlobalResponse.message, msg, 79831);
						}

					}
				},null,true,api2 + "LBLabel/UsedSave"));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null intent with RESULT_OK for request code 1 sets isback.
		if(data!=null) {
			if (resultCode == RESULT_OK && requestCode == 1) {
				isback = 1;
			}
		}
	}

	@Override
	public void resume()
	{
	}

	private void setListener()
	{
		// 进行绑定监听器的操作哦
		sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// The reload is deferred by 30 ms; the indicator is turned off, any running
				// request is cancelled, and page 1 is reloaded with the trimmed search text.
				sw_layout.setRefreshing(true);
				if (sw_layout != null)
					sw_layout.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							if (sw_layout != null)
								sw_layout.setRefreshing(false);
							if (progressSubscriber != null)
								progressSubscriber.onCancelProgress();
							pageNumber = 1;
							isRefresh = true;
							initData(true, et_name.getText().toString().trim(), 0);
						}
					}, 30);
			}
		});
	}

	private void loadData()
	{
		// The page is advanced before the request; if it fails, the error branch in UsedList()
		// moves it back.
		pageNumber++;
		initData(true, et_name.getText().toString().trim(), 0);
	}

	@OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
	void et_nameTextChanged(CharSequence s)
	{
		// Each change cancels the pending search and restarts a 200 ms timer, so a burst of
		// keystrokes leads to a single search once typing pauses for 200 ms.
		if (s != null) {
			if (delayRun != null && tvCenter != null) {
				tvCenter.removeCallbacks(delayRun);
				if (progressSubscriber != null)
					progressSubscriber.onCancelProgress();
			}
			pageNumber = 1;
			tvCenter.postDelayed(delayRun, 200);
		}
	}

	private Runnable delayRun = new Runnable()
	{
		@Override
		public void run()
		{
			pageNumber = 1;
			initData(true, et_name.getText().toString().trim(), 1);
		}
	};

	private int getid;

	/**
	 * rftype is not read; getid is kept in a field because UsedList() uses it to choose the
	 * ProgressSubscriber flag: 0 gives true and 1 gives false.
	 */
	private void initData(boolean rftype, String key, int getid)
	{
		usedList = new UsedList();
		this.getid = getid;
		usedList.pageindex = pageNumber;
		usedList.key = key;
		usedList.pagesize = 40;
		usedList.cguid="00000000-0000-0000-0000-000000000000";
		// Sends the request built above; callBack calls this same method to resend the last
		// request unchanged after a login.
		UsedList();
	}

	private UsedList usedList;

	private void UsedList()
	{
		// progressSubscriber is replaced on every call, so later cancel calls reach only the
		// newest list request.
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance().getApiService(api2).UsedList(usedList)
						.map(new HttpResultFuncAll<>()),
				progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<TemplateList>>>()
				{
					@Override
					public void onNext(GlobalResponse<ArrayList<TemplateList>> modeGlobalResponse)
					{
						if(modeGlobalResponse.code==1011){
							netType=1;
							// 获取登录账号对象
							LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
							// 进行登录
							ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
							toolLogin.jump(loginPost, 0);

						}else if (modeGlobalResponse.code == 0) {
							ArrayList<TemplateList> list = modeGlobalResponse.data;
							// totalcount is taken only from page 1; onLoadMoreRequested compares
							// it with the number of loaded items.
							if (pageNumber == 1) {
								totalcount = modeGlobalResponse.totalcount;
							}
							// An empty page 1 clears the grid and stops the refresh indicator, and
							// any empty page marks load-more as ended.
							if (list == null || list.size() == 0) {
								if (pageNumber == 1) {
									list = new ArrayList<>();
									adapter.setNewData(list);
									sw_layout.setRefreshing(false);
								}
								adapter.loadMoreEnd();
								return;
							}
							if (pageNumber == 1) {
								sw_layout.setRefreshing(false);
								adapter.setNewData(list);
							} else {
								adapter.addData(list);
								adapter.loadMoreComplete();
							}
						} else {
							// A failed later page rolls the counter back: if page 3 fails,
							// pageNumber returns to 2, so the next load-more asks for page 3
							// again.
							if (pageNumber != 1) {
								pageNumber--;
								adapter.loadMoreFail();
							}
							String msg = api2 + "LBLabel/TemplateListType 返回错误：" + modeGlobalResponse.message + "(" + modeGlobalResponse.code + ")";
							ToolDialog.dialogShow(activity, modeGlobalResponse.code, modeGlobalResponse.message, msg, 79831);
						}
					}
				}, activity, getid == 0 ? true : false, sw_layout, api2 + "LBLabel/TemplateListType"));
	}

	@Override
	public void doBusiness()
	{
		// Loads page 1 with the current trimmed search text, and getid 0 passes true to
		// ProgressSubscriber.
		pageNumber = 1;
		isRefresh = true;
		initData(true, et_name.getText().toString().trim(), 0);
	}

	@Override
	public void onLoadMoreRequested()
	{
		// Example: with totalcount 100 and 80 items loaded, page 3 is requested; once 100 are
		// loaded, load-more is switched off.
		if (adapter != null && adapter.getData() != null) {
			isRefresh = false;
			if (totalcount > adapter.getData().size()) {
				loadData();
			} else {
				adapter.setEnableLoadMore(false);
			}
		}
	}

	// 重新登录后要重试的请求：0 UsedSave，1 列表
	private int netType = 0;
	/**
	 * Replays the request selected by netType once the login started on a 1011 response has
	 * finished.
	 */
	private CallBack callBack = new CallBack()
	{

		@Override
		public void back()
		{
			switch (netType) {
				case 0:
					teminfotguid(tguid);
					break;
				case 1:
					UsedList();
					break;
			}
		}
	};
	/**
	 * Holds the latest list request, so searches and refreshes can cancel it before a new one
	 * starts.
	 */
	private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<TemplateList>>>> progressSubscriber;
	String tguid;


}
