/*
 * Fetches the company print configuration from the second API host as soon as an instance is
 * built, and stores it as JSON under `phone + "PrintConfigList"`. `complete` turns true once a
 * response reaches `onNext`, whether it succeeded or not, so callers can poll `isComplete`. On a
 * non-zero code the stored list is emptied and the id set to "0". The activity reference is
 * dropped after the response.
 */
package cn.dradafen.base.utils;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;

public class ToolPrintIp {
	private BaseActivity activity;
	private String phone;
	private boolean complete = false;
	public boolean isComplete() {
		return complete;
	}

	public ToolPrintIp(final BaseActivity activity,final String phone) {
		this.phone = phone;
		this.activity = activity;
		this.complete = false;
		// The request starts inside the constructor, so creating the object is what triggers the
		// network call.
		printIp();
	}
	private void printIp(){
		RetrofitManager.getInstance()
				.toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
								.PrintConfigList()
								.map(new HttpResultFuncAll<GlobalResponse<PrintConfigList>>()),
						new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
							@Override
							public void onNext(GlobalResponse<PrintConfigList> response) {
								// `complete` is set only here, so a request that never reaches
								// `onNext` leaves it false.
								if (response.code == 0) {
									ToolFile.putString(phone + "PrintConfigList", ToolGson.getInstance()
											.toJson(response.data));
									for (int i1 = 0;i1 < 1000;i1++){

									}
									activity = null;
									complete = true;
								}else{
									ToolFile.putString(phone + "id", "0");
									ToolFile.putString(phone + "PrintConfigList", "");
									complete = true;
									activity = null;
								}
							}
						},activity,false, MyApplication.getInstance().getAPI2()+"company/PrintConfigList_V1"));
	}
}
