/*
 * Edits one GBList passed in the Intent and sends it to the GBSave endpoint. initView reads the
 * entity and prefills the two inputs for an existing record, and GBSave copies the inputs back
 * into it before posting. On success the screen returns RESULT_OK and the returned id to the
 * caller, matched by start's request code. On code 1011, callBack goes to ToolLogin so back() can
 * repeat GBSave while netType is 0.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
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
import cn.dradafen.label.R;

/**
 * 国标码编辑
 */
public class GPCodeAddActivity extends BaseActivity {

	TextView       tvCenter;
	EditText       metPrecode;
	EditText       metCurrorder;
	LinearLayout   llContent;
	ScrollView     scrollView;
	LinearLayout   llSave;
	LinearLayout   ll_root;

	private GBList   gbList;
	private int           netType  = 0;
	private CallBack callBack = new CallBack() {
		@Override
		public void back() {
			if (netType == 0){
//				添加或修改国标码
				GBSave();
			}
		}
	};

	/**
	 * GBList must be Serializable to travel as an extra, and what becomes the request code seen in
	 * the caller's onActivityResult. Nothing starts when the top activity is already a
	 * GPCodeAddActivity.
	 */
	public static void start(Activity activity,GBList list,int what){
		Intent intent = new Intent();
		intent.setClass(activity, GPCodeAddActivity.class);
		intent.putExtra("gbList",list);
		if(MyApplication.getInstance().activityTop()!=null	&&	MyApplication.getInstance().activityTop() instanceof GPCodeAddActivity){
		}else{
			activity.startActivityForResult(intent,what);
			activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		gbList = null;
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
		return R.layout.activity_add_gpcodehd;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		tvCenter.setText("国标码编辑");
		WindowUtils.showRight(this);
		// Requires the gbList extra: without it gbList is null and getId throws. A nonzero id
		// prefills currorder and precode; otherwise the inputs keep the layout's content.
		gbList = (GBList)getIntent().getSerializableExtra("gbList");
		if (gbList.getId() != 0){
			metCurrorder.setText(gbList.getCurrorder()+"");
			metPrecode.setText(gbList.getPrecode());
		}
	}

	@Override
	public void doBusiness() {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				// Back finishes without setResult, so the caller gets no data and skips its
				// reload.
				finish();
				break;
			case R.id.ll_save:
//				保存
				GBSave();
				break;
		}
	}

//	添加或修改国标码
	private void GBSave(){
		String currorderStr = metCurrorder.getText().toString();
		// An empty field becomes 0 and other text is parsed, so "12" gives 12. Text that is not an
		// int makes parseInt throw NumberFormatException.
		gbList.setCurrorder(currorderStr.equals("")?0:Integer.parseInt(currorderStr));
		gbList.setPrecode(metPrecode.getText().toString());
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance()
						.getApiService(api2)
						.GBSave(gbList)
						.map(new HttpResultFuncAll<Integer>()),
				new ProgressSubscriber<>(
						new SubscriberOnNextListener<GlobalResponse<Integer>>() {
							@Override
							public void onNext(GlobalResponse<Integer> resp) {
								if (resp.code==1011){
									netType = 0;
									LoginPost loginPostTmp = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),LoginPost.class);
									new ToolLogin(null, 2, callBack).jump(loginPostTmp, 0);
								}else if (resp.code == 0){
									// The id from resp.data goes back under "id". This non-null
									// result Intent is what lets the list screen pass its null
									// check and reload.
									Intent intent = new Intent();
									intent.putExtra("id", resp.data);
									setResult(RESULT_OK, intent);
									finish();
									overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
								}else {
									String content = api2+"Product/GBSave 返回错误信息 ："+resp.message+"("+resp.code+")";
									ToolDialog.dialogShow(GPCodeAddActivity.this,resp.code,resp.message,content, 79831);
								}
							}
						}, GPCodeAddActivity.this,true,api2+"Product/GBSave"));
	}

	@Override
	public boolean isNeedRefreshBroadcast() {
		return false;
	}

}
