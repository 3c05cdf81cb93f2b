/*
 * A settings screen where the user ticks which groups of data to clear, then confirms with an SMS
 * code before the clear request is sent. Tapping save asks the server for a company SMS code. On
 * success a dialog shows the returned text and collects the code, and dataInit sends the five
 * clear flags together with that code. A successful clear re-initialises ToolString, posts an
 * RxList event on EventBus and closes the screen. For either request, response code 1011 triggers
 * a re-login through ToolLogin, and callBack then repeats the request chosen by netType, reusing
 * the stored etremark for the clear request.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.widget.dialog.InputiCodeDialog;
import cn.dradafen.base.modle.DataInit;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

public class DataInitActivity extends BaseActivity {
	TextView tvCenter;
	TextView tvSave;
	Toolbar toolbar;
	ImageView ivClearcustomer;
	ImageView ivClearsupplier;
	ImageView ivClearproduct;
	ImageView ivClearfee;
	ImageView ivClearDict;
	TextView tv_select_date;

	/**
	 * The intent is started only when no activity is on top or the top one is not already a
	 * DataInitActivity, which avoids stacking a second copy; the transition animation is applied
	 * in both cases.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, DataInitActivity.class);
		if (MyApplication.getInstance().activityTop() == null ||
				!(MyApplication.getInstance().activityTop() instanceof DataInitActivity))
			activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
	}

	/**
	 * The five clear flags start false, are flipped by onViewClicked and are read only when
	 * dataInit builds its request.
	 */
	private boolean cleardict = false;
	private boolean clearcustomer = false;
	private boolean clearsupplier = false;
	private boolean clearproduct = false;
	private boolean clearfee = false;

	@Override
	public void destroy() {
		// Resets the flags, api2 and type so that a reused instance starts from a clean state.
		super.destroy();
		cleardict = false;
		clearcustomer = false;
		clearsupplier = false;
		clearproduct = false;
		clearfee = false;
		api2 = null;
		type = 0;
	}

	@Override
	public void resume() {

	}

	@Override
	public int bindLayout() {
		return R.layout.activity_inithd;
	}

	@Override
	public int setMenuResId() {
		return 0;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		WindowUtils.showRight300(this);
		// The title text is set here because the binder only assigns the view and does not fill
		// it.
		tvCenter.setText("数据初始化");
	}

	@Override
	public void doBusiness() {

	}

	@Override
	public boolean isNeedRefreshBroadcast() {
		return false;
	}

	/**
	 * Dispatches on the clicked view's id. Each clear row flips its flag and swaps its icon to
	 * match: a first tap on the customer row makes clearcustomer true and shows icon_checked, and
	 * a second tap turns it back to false with the unchecked icon. An id with no case, such as the
	 * date text, does nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_save:
				GetCompanySmsCode();
				break;
			case R.id.lliv_clearcustomer:
				clearcustomer = !clearcustomer;
				if (clearcustomer) ivClearcustomer.setImageResource(R.drawable.icon_checked);
				else ivClearcustomer.setImageResource(R.drawable.iconyuanweixuanzhong);
				break;
			case R.id.lliv_clearsupplier:
				clearsupplier = !clearsupplier;
				if (clearsupplier) ivClearsupplier.setImageResource(R.drawable.icon_checked);
				else ivClearsupplier.setImageResource(R.drawable.iconyuanweixuanzhong);
				break;
			case R.id.lliv_clearproduct:
				clearproduct = !clearproduct;
				if (clearproduct) ivClearproduct.setImageResource(R.drawable.icon_checked);
				else ivClearproduct.setImageResource(R.drawable.iconyuanweixuanzhong);
				break;
			case R.id.lliv_clearfee:
				clearfee = !clearfee;
				if (clearfee) ivClearfee.setImageResource(R.drawable.icon_checked);
				else ivClearfee.setImageResource(R.drawable.iconyuanweixuanzhong);
				break;
			case R.id.lliv_cleardict:
				cleardict = !cleardict;
				if (cleardict) ivClearDict.setImageResource(R.drawable.icon_checked);
				else ivClearDict.setImageResource(R.drawable.iconyuanweixuanzhong);
				break;
			case R.id.ll_back:
				finish();
				break;
		}
	}

	/**
	 * Records which request the re-login callback must repeat: 0 for dataInit and 1 for
	 * GetCompanySmsCode. Each handler sets it just before starting the re-login.
	 */
	private int netType = 0;
	// After a re-login, repeats the request selected by netType
	private CallBack callBack = new CallBack() {
		@Override
		public void back() {
			switch (netType) {
				case 0:
					// Replays the clear request with the code entered last time, which dataInit
					// stored in etremark.
					dataInit(etremark);
					break;
				case 1:
					GetCompanySmsCode();
					break;
			}
		}
	};

	/**
	 * The request uses the api2 base address. Code 0 opens the code-entry dialog with
	 * response.data in its title, code 1011 re-logs in, and any other code shows an error dialog
	 * built from the URL, message and code.
	 */
	private void GetCompanySmsCode() {
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance().getApiService(api2).GetCompanySmsCode()
						.map(new HttpResultFuncAll<>()),
				new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
					@Override
					public void onNext(GlobalResponse<String> response) {
						int code = response.code;
						if (code == 1011) {
							netType = 1;
							// Rebuilds the saved login request from the JSON stored under
							// loginPost so that ToolLogin can log in again without asking the
							// user.
							LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
							new ToolLogin(null, 2, callBack).jump(loginPost, 0);
						} else if (code == 0) {
							show(response.data, 1);
						} else {
							String t = api2 + "company/GetCompanySmsCode 返回错误信息 ：" + response.message + "(" + response.code + ")";
							ToolDialog.dialogShow(DataInitActivity.this, response.code, response.message, t, 79831);
						}
					}
				}, this, true, api2 + "company/GetCompanySmsCode")
		);
	}

	private void dataInit(String etremark) {
		// The code is stored before the request so that a re-login replay sends the same code
		// again.
		this.etremark = etremark;
		DataInit dataInit = new DataInit();
		dataInit.setClearcustomer(clearcustomer);
		dataInit.setClearfee(clearfee);
		dataInit.setClearproduct(clearproduct);
		dataInit.setClearsupplier(clearsupplier);
		dataInit.setCleardict(cleardict);
		dataInit.setCode(etremark);
		RetrofitManager.getInstance().toSubscribe(
				RetrofitManager.getInstance().getApiService(api2).DataInit(dataInit)
						.map(new HttpResultFuncAll<>()),
				new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
					@Override
					public void onNext(GlobalResponse response) {
						int code = response.code;
						if (code == 1011) {
							netType = 0;
							LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
							new ToolLogin(null, 2, callBack).jump(loginPost, 0);
						} else if (code == 0) {
							// These steps run only on code 0, so the flags and the screen stay as
							// they are after a failure.
							ToolString.getInstance().init();
							EventBus.getDefault().post(new RxList(1, true, 1));
							finish();
						} else {
							String t = api2 + "order/DataInit 返回错误信息 ：" + response.message + "(" + response.code + ")";
							ToolDialog.dialogShow(DataInitActivity.this, response.code, response.message, t, 79831);
						}
					}
				}, this, true, api2 + "company/DataInit")
		);
	}

	/**
	 * Last SMS code passed to dataInit, which the re-login replay reuses.
	 */
	String etremark;

	/**
	 * Written by show and reset to 0 by destroy.
	 */
	private int type = 1;

	/**
	 * Builds the title from the server text str. Touching outside does not dismiss the dialog, so
	 * the user has to press OK or cancel.
	 */
	private void show(String str, int type) {
		this.type = type;
		String title = "验证码已发送到公司注册手机:\n" + str + ",请注意查收";

		InputiCodeDialog inputDialog = new InputiCodeDialog(this);
		inputDialog.setTitleText(title);
		inputDialog.setCanceledOnTouchOutside(false);
		inputDialog.setOkClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
					@Override
					public void onClick(InputiCodeDialog inputiCodeDialog) {
						String s = inputiCodeDialog.getText();
						// Input that is blank after trimming, such as three spaces, brings up a
						// prompt and leaves the dialog open. Any other input is passed untrimmed,
						// so " 1234" is sent with its leading space.
						if (s == null || s.trim().equals("")) {
							ToolDialog.dialig(DataInitActivity.this, "请输入验证码");
							return;
						}
						// The dialog is dismissed before the request starts, and cancel only
						// dismisses it without sending anything.
						inputiCodeDialog.dismiss();
						dataInit(s);
					}
				})
				.setCancleClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
					@Override
					public void onClick(InputiCodeDialog inputiCodeDialog) {
						inputiCodeDialog.dismiss();
					}
				})
				.show();
	}
}
