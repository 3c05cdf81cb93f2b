/*
 * Shows a pull-to-refresh list of GBList codes loaded from the GBList endpoint, where each row can
 * be opened for editing, marked as default, or deleted. initView builds the adapter and list, and
 * doBusiness does the first load. Every successful save or delete calls initData again to replace
 * the list. On code 1011, each request handler stores which call was running in netType, and the
 * row in gbList, then hands callBack to ToolLogin; back() reads those fields to repeat the
 * matching call. Rows added or edited in GPCodeAddActivity come back through onActivityResult with
 * request code 1 and trigger a reload.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.SwipeItemLayout;
import cn.dradafen.base.modle.GBList;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * @ 国标码
 */
public class GPCodeActivity extends BaseActivity {

	TextView tvCenter;
	RecyclerView lv_list;
	SwipeRefreshLayout sw_layout;

	private Adapter adapter;

	private GBList        gbList;
	private int           netType  = 0;
	/**
	 * Replays the request named by netType: 0 reloads the list, 1 re-sends the default choice for
	 * gbList, and 2 re-sends the deletion of gbList. Any other value does nothing.
	 */
	private CallBack callBack = new CallBack() {
		@Override
		public void back() {
			switch (netType) {
				case 0:
					//					初始化
					initData(false);
					break;
				case 1:
					//					设置默认
					check(gbList);
					break;
				case 2:
					//					删除
					delete(gbList);
					break;
			}
		}
	};

	/**
	 * Launches from the fragment's activity with a forward slide animation. When the top activity
	 * is already a GPCodeActivity, the empty branch runs and nothing is started, so no second copy
	 * is stacked.
	 */
	public static void start(Fragment fragment){
		Activity activity = fragment.getActivity();
		Intent intent = new Intent();
		intent.setClass(activity, GPCodeActivity.class);
		if(MyApplication.getInstance().activityTop()!=null	&&	MyApplication.getInstance().activityTop() instanceof GPCodeActivity){
		}else{
			fragment.startActivity(intent);
			activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if (adapter!=null){
			// Empties the adapter's data before the adapter reference is dropped.
			adapter.setNewData(null);
		}
		adapter = null;
	}

	@Override
	public int setMenuResId() {
		return 0;
	}

	@Override
	public void resume() {

	}

	@Override
	public int bindLayout() {
		return R.layout.activity_gpcodehd;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		WindowUtils.showRight(this);
		tvCenter.setText("国标码列表");
		setListener();
		// The adapter starts with an empty list; rows arrive only when initData succeeds, first
		// from doBusiness.
		ArrayList<GBList> list = new ArrayList<>();
		adapter = new Adapter(R.layout.item_gpcodehd, list);
		MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
		myLinearLayoutManager.setSmoothScrollbarEnabled(true);
		myLinearLayoutManager.setAutoMeasureEnabled(true);
		lv_list.setLayoutManager(myLinearLayoutManager);
		lv_list.setHasFixedSize(true);
		lv_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
		lv_list.setNestedScrollingEnabled(false);
		lv_list.setAdapter(adapter);
	}

	private void setListener(){
		// A pull shows the spinner, then after 30 ms hides it and calls initData(true). The
		// spinner does not wait for the request to finish.
		sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				sw_layout.setRefreshing(true);
				if (sw_layout != null) {
					//刷新
					sw_layout.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (sw_layout !=null) {
								sw_layout.setRefreshing(false);
							}
							initData(true);
						}
					}, 30);
				}
			}
		});
	}

	@Override
	public void doBusiness() {
		initData(true);
	}

	public void onViewBackClicked() {
		finish();
		overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
	}

	public void onViewClicked() {
		// Opens the editor with an empty GBList under request code 1, which onActivityResult
		// checks before reloading.
		GPCodeAddActivity.start(this, new GBList(), 1);
	}

	@Override
	public boolean isNeedRefreshBroadcast() {
		return false;
	}

	private class Adapter extends BaseQuickAdapter<GBList, BaseViewHolder> {

		public Adapter(int layoutResId, ArrayList<GBList> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, final GBList entity) {
			// Records the current layout position on the entity each time the row is bound.
			entity.setPosition(helper.getLayoutPosition());
			TextView tvPrecode = (TextView) helper.itemView.findViewById(R.id.tv_precode);
			ViewGroup holder =(ViewGroup) helper.itemView.findViewById(R.id.holder);
			SwipeItemLayout ll_root = (SwipeItemLayout) helper.itemView.findViewById(R.id.ll_root);
			LinearLayout ll_root2 = (LinearLayout) helper.itemView.findViewById(R.id.ll_root2);
			ImageView iv_check =  helper.itemView.findViewById(R.id.iv_check);

			if (entity.isIsdefault()){
				iv_check.setImageResource(R.drawable.icon_checked);
			} else {
				iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
			}

			tvPrecode.setText(entity.getPrecode());

			// The same entity is tagged on all three clickable views, so each listener reads its
			// row from the clicked view's tag rather than from the captured parameter.
			ll_root2.setTag(entity);
			iv_check.setTag(entity);
			holder.setTag(entity);

			ll_root2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GBList tag = (GBList)v.getTag();
					GPCodeAddActivity.start(GPCodeActivity.this, tag, 1);
				}
			});

			iv_check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GBList tag =(GBList) v.getTag();
					// Tapping the check mark of a row that is already default does nothing; only a
					// non-default row is sent to check.
					if (!tag.isIsdefault()){
						check(tag);
					}
				}
			});

			//删除
			holder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GBList tag = (GBList)v.getTag();
					delete(tag);
				}
			});

			// Rows alternate colours by position: positions 0, 2 and 4 get bgf3, and 1, 3 and 5
			// get white.
			if(helper.getLayoutPosition()%2 == 0){
				helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
			}else {
				helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			}
		}
	}

	/**
	 * Fetches the whole list. On code 0 a null data field becomes an empty list, so setNewData
	 * always receives a list. On 1011, netType 0 queues a reload after ToolLogin. Any other code
	 * shows an error dialog.
	 */
	private void initData(boolean status){
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance()
						.getApiService(api2)
						.GBList()
						.map(new HttpResultFuncAll<ArrayList<GBList>>()),
				new ProgressSubscriber<>(
						new SubscriberOnNextListener<GlobalResponse<ArrayList<GBList>>>() {
							@Override
							public void onNext(GlobalResponse<ArrayList<GBList>> resp) {
								if(resp.code==1011){
									netType = 0;
									LoginPost loginPostTmp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
									new ToolLogin(null, 2, callBack).jump(loginPostTmp, 0);
								}else if(resp.code==0){
									ArrayList<GBList> data = resp.data;
									if (data == null) {
										data = new ArrayList<>();
									}
									adapter.setNewData(data);
								}else{
									String content = api2+"Product/DictUnitDelete ："+resp.message+"("+resp.code+")";
									ToolDialog.dialogShow(GPCodeActivity.this,resp.code,resp.message,content,79831);
								}
							}
						}, GPCodeActivity.this, true,api2+"Product/GBList"));
	}

	private void check(GBList entity){
		// The flag is set locally before the request. On success initData reloads the list from
		// the server, and on a plain error the flag is reset to false. On 1011 it stays true while
		// gbList keeps the entity for the replay.
		gbList = entity;
		entity.setIsdefault(true);
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance()
						.getApiService(api2)
						.GBSave(entity)
						.map(new HttpResultFuncAll<Integer>()),
				new ProgressSubscriber<>(
						new SubscriberOnNextListener<GlobalResponse<Integer>>() {
							@Override
							public void onNext(GlobalResponse<Integer> resp) {
								if (resp.code==1011){
									netType = 1;
									LoginPost loginPostTmp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
									new ToolLogin(null, 2, callBack).jump(loginPostTmp, 0);
								}else if (resp.code == 0){
									initData(true);
								}else {
									entity.setIsdefault(false);
									String content = api2+"Product/GBSave 返回错误信息 ："+resp.message+"("+resp.code+")";
									ToolDialog.dialogShow(GPCodeActivity.this,resp.code,resp.message,content, 79831);
								}
							}
						}, GPCodeActivity.this,true,api2+"Product/GBSave"));
	}

	private void delete(GBList gbListTmp){
		// gbList keeps the row so callBack can resend the deletion after ToolLogin. The id is
		// turned into a String by concatenation, so 42 becomes "42".
		gbList = gbListTmp;
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance()
				.getApiService(api2)
				.GBDelete(gbListTmp.getId()+"")
				.map(new HttpResultFuncAll<>()),
				new ProgressSubscriber<>(
						new SubscriberOnNextListener<GlobalResponse>() {

							@Override
							public void onNext(GlobalResponse resp) {
								if (resp.code==1011){
									netType = 2;
									LoginPost loginPostTmp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
									new ToolLogin(null, 2, callBack).jump(loginPostTmp, 0);
								}else if (resp.code == 0){
									initData(true);
								}else {
									String content = api2+"Product/GBDelete 返回错误信息 ："+resp.message+"("+resp.code+")";
									ToolDialog.dialogShow(GPCodeActivity.this,resp.code,resp.message,content, 79831);
								}
							}
						}, GPCodeActivity.this,true,api2+"Product/GBDelete"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returns early when the editor sent no Intent. A save in GPCodeAddActivity sets one,
		// while its back button sets none, so only a save under request code 1 reloads the list.
		if(data==null){return;}
		if (resultCode == RESULT_OK && requestCode == 1){
			initData(true);
		}
	}
}
