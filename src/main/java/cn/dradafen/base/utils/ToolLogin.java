/*
 * Logs the user in, saves the server's session data on the device, then decides what to do next
 * from `flag`. It can run a version check and open the main screen, call `callBack`, or only mark
 * the user as logged in. `jump` sends the request, and a success code leads to `write`, which
 * stores the response and picks the branch. `checkVersion`, `showUpdateDialog` and `toMain` then
 * read the `loginPost`, `loginResponse` and `mobile` that those two methods set, so they must run
 * after a successful `jump`. Follow-up steps go through `handler` messages when it exists and are
 * called directly once `destroy` has cleared it.
 */
package cn.dradafen.base.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AppURL;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.LauncherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ToolLogin {
	/**
	 * Used to show dialogs, to pass to the progress subscriber and to start and finish screens;
	 * `handleMessage` and `toMain` check it for null before using it.
	 */
	private BaseActivity activity = null;
	/**
	 * 0  登录后检查版本并进入主页面
	 * 2  登录后回调 callBack
	 * 其他 仅标记已登录
	 */
	private int flag = 0;
	/**
	 * Set by `write` from the response, not from the typed username, and used as the prefix of
	 * every per-user key read later by `checkVersion`, `showUpdateDialog` and `toMain`.
	 */
	private String mobile = null;
	private LoginResponse loginResponse;
	private CallBack callBack;
	/**
	 * `Handler(Callback)` binds to the looper of the thread that builds this object, so
	 * `ToolLogin` must be created on a thread with a looper, normally the main thread. Message 3
	 * opens the main screen, 4 marks login done and 5 finishes the activity.
	 */
	public  Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// There is no `break`, so message 1 dismisses the progress dialog and then also
				// runs `checkVersion`, the same as message 2.
				case 1:
					//关闭进度框
					if (activity != null){
						activity.dismissProgressDialog();
					}
				case 2:
					checkVersion();
					break;
				case 3:
					toMain();
					break;
				case 4:
					islogin = true;
					break;
				case 5:
					if (activity != null){
						activity.finish();
					}
					break;
			}
			return true;
		}
	});
	/**
	 * Set true by message 4, by the direct fallbacks when `handler` is null, or on the `flag` 2
	 * path; cleared by the constructors and `destroy`.
	 */
	public boolean islogin = false;
	LoginPost loginPost;
	public ToolLogin(BaseActivity activity, int flag){
		islogin = false;
		this.activity = activity;
		this.flag = flag;
	}

	public ToolLogin(BaseActivity activity, int flag,CallBack callBack) {
		islogin = false;
		this.callBack = callBack;
		this.activity = activity;
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * `showProgress` 0 turns the progress display on. The post is filled with the app version,
	 * device model and brand, then saved as JSON under "loginPost" before the request is sent, so
	 * it is stored even if the login fails.
	 */
	public void jump(LoginPost loginPost,int showProgress) {
		this.loginPost = loginPost;
		loginPost.setVersion(ToolSysEnv.getInstance().getVersion());//版本号
		loginPost.setMobiletype(Build.MODEL);//型号
		loginPost.setRemark(ToolSysEnv.getInstance().getBrand(loginPost.getUsername()));//品牌
		String json = ToolGson.getInstance().toJson(loginPost);
		ToolFile.putString("loginPost",json);
		ToolFile.putString("sp_user_name",loginPost.getUsername());
		RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService()
						.login_v5(loginPost)
				.map(new HttpResultFuncAll<GlobalResponse<LoginResponse>>()),
				new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<LoginResponse>>() {
					@Override
					public void onNext(GlobalResponse<LoginResponse> loginResponseGlobalResponse) {

						// On code 0 the password is saved and `write` continues the flow. Every
						// other code ends in an error dialog except 130, which returns early and
						// goes straight back to the launcher.
						switch (loginResponseGlobalResponse.code) {
							case 0:
								//登陆成功
								ToolSql.getInstance().setComplete(true);
								ToolFile.putInt("sp_user_nameischeck",1);
								ToolFile.getString(ToolFile.getString("sp_user_name")+"cguid");
								ToolString.getInstance().init();
								ToolFile.putString("sp_user_psw",loginPost.getPwd());
								loginResponse =loginResponseGlobalResponse.data;
								write();
								break;
							default:
								ToolFile.getString("sp_user_name");
								switch (loginResponseGlobalResponse.code) {
									case 7:
										// Code 7 keeps the username but clears the saved password,
										// so the next login form is left without it.
										ToolFile.putString("sp_user_name", loginPost.getUsername());
										ToolFile.putString("sp_user_psw","");
										break;
									case 130:
										ToolFile.putString("sp_user_psw","");
										// Marks this user as logged out ("flag" "0") and stamps
										// the logout time before cancelling pending requests and
										// restarting at the launcher.
										ToolFile.putString(loginPost.getUsername() + "flag", "0");
										ToolFile.putString(loginPost.getUsername() + "logintime", ToolDateTime.getInstance().getdateTime());
										RetrofitManager.getInstance().cancel();
										LauncherActivity.start(activity);
										return;
									case 1004:
									case 1005:
									case 1107:
										//删除本地数据库
										String path = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/ls/" + loginPost.getUsername() + "sykj2.db";
										File file = new File(path);
										if (file.exists()) {
											file.delete();
										}
								}
								DialogShow dialogShow = new DialogShow(activity);
								dialogShow.setCanceledOnTouchOutside(true);
								dialogShow.setTitleText(loginResponseGlobalResponse.message + "(" + loginResponseGlobalResponse.code + ")")
										.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
											@Override
											public void onClick(DialogShow dialogShow) {
												dialogShow.dismiss();
												// On either login screen, dismissing only closes the
												// dialog so the user can retry. On any other screen
												// it logs the user out and returns to the launcher,
												// as code 130 does.
												if (activity instanceof LoginActivity || activity instanceof cn.dradafen.base.hd.regist.LoginActivity) {
												} else {
													ToolFile.putString(loginPost.getUsername() + "flag", "0");
													ToolFile.putString(loginPost.getUsername() + "logintime", ToolDateTime.getInstance().getdateTime());
													RetrofitManager.getInstance().cancel();
													LauncherActivity.start(activity);
												}
											}
										});
								dialogShow.show();
								break;
						}
					}
				},flag==1?null:activity,showProgress==0,MyApplication.getInstance().getApi()+"app/login_V5"));
	}
	/**
	 * Requires `loginResponse` to be set. After saving, `flag` 2 calls back, `flag` 0 goes through
	 * the renewal reminder and version check, and any other `flag` only marks the login.
	 */
	public void write() {
		mobile = loginResponse.getMobile();
		ToolFile.putString(mobile + "authorization", loginResponse.getMac());
		ToolFile.putString(mobile + "cguid", loginResponse.getCguid());
		ToolFile.putString(mobile + "api", loginResponse.getApihost());
		ToolFile.putInt(mobile + "apptype", loginResponse.apptype);
		// The stored username is replaced by the mobile number from the server, so later lookups
		// built from "sp_user_name" use that prefix.
		ToolFile.putString("sp_user_name", mobile);
		MyApplication.getInstance().setName(mobile);
		ToolFile.putString("sp_user_url", "1");
		ToolFile.putInt(mobile + "notifycount", loginResponse.notifycount);//通知消息
		ToolFile.putBoolean(mobile + "showstorenumber", loginResponse.isShowstorenumber());    //是否展示送货单编号
		//服务器时间
		ToolFile.putString(mobile + "synctimenet", loginResponse.getSynctime());
		// A null host is replaced by a fixed default; a non-null one is stored as a string through
		// `"" +`.
		ToolFile.putString(mobile + "snaphost", loginResponse.getSnaphost() == null ? "https://pic.appserver.example/" : "" + loginResponse.getSnaphost());
		ToolFile.putString(mobile + "orderhost", loginResponse.getOrderhost() == null ? "https://order.appserver.example/" : "" + loginResponse.getOrderhost());
		ToolFile.putString(mobile + "logintime", ToolDateTime.getInstance().getdateTime());
		//键盘类型
		ToolFile.putInt(mobile + "keyboardtype", loginResponse.getKeyboardtype());
		//登入标识
		ToolFile.putString(mobile + "flag", "1");
		//部门编号
		ToolFile.putString(mobile + "sguid", loginResponse.getSguid());
		//部门名称
		ToolFile.putString(mobile + "sname", loginResponse.getSname());
		//公司可使用的服务列表
		List<LoginResponse.ServiceBean> service = loginResponse.getServices();
		// A null service list is saved as an empty JSON array, so readers never get a missing
		// value.
		if (service == null) {
			service = new ArrayList<>();
		}
		ToolFile.putString(mobile + "services", ToolGson.getInstance().toJson(service));
		//公司名称
		ToolFile.putString(mobile + "cname", loginResponse.getCname());
		//用户名称
		ToolFile.putString(mobile + "uname", loginResponse.getUname());

		//是否在使用期内
		boolean ispay = loginResponse.getFeetime() != null;
		// The in-memory flag only needs a fee time, but the stored "ispay" also requires
		// `remainday` above zero.
		loginResponse.setIspay(ispay);
		ToolFile.putBoolean(mobile + "ispay", ispay && loginResponse.getRemainday() > 0);
		//推送id
		if (loginResponse.getClientid() != null) {
			ToolFile.putString(mobile + "clientid", loginResponse.getClientid());
		}
		//剩余天数
		int remainday = loginResponse.getRemainday();
		ToolFile.putString(mobile + "date", remainday + "");

		ToolString.getInstance().init();
		// `callBack` is only set by the three-argument constructor, so `flag` 2 needs that
		// constructor.
		if (this.flag == 2) {
			ToolString.getInstance().init();
			MyApplication.getInstance().deldatebase();
			islogin = true;
			callBack.back();
		} else if (flag == 0) {
			// Version type 5 never shows the renewal reminder.
			if (loginPost.getVersiontype()== 5) {
				if (this.flag==0) {
					if (handler != null) {
						//检查版本信息
						handler.sendEmptyMessage(2);
					} else {
						checkVersion();
					}
				}else{
					if (handler != null) {
						handler.sendEmptyMessage(4);
					} else {
						islogin =true;
					}
				}
			} else {
				// Skips the reminder unless the account is paid and has exactly 1, 2, 3 or 7 days
				// left. Example: `remainday` 5 gives `5 != 7 && 5 > 3` true, so it skips; 7 makes
				// every part false and shows the dialog; 0 skips through `remainday <= 0`.
				if ((remainday != 7 && remainday > 3) || remainday <= 0 || !ispay) {
					if (this.flag==0) {
						if (handler != null) {
							//检查版本信息
							handler.sendEmptyMessage(2);
						} else {
							checkVersion();
						}
					}else{
						if (handler != null) {
							handler.sendEmptyMessage(4);
						} else {
							islogin =true;
						}
					}


				} else {
					String str = " 您的帐户年费还有 (" + remainday + ")天  到期，到期后将无法登录，为了您帐户的数据安全有效，使用更多VIP用户功能及服务，请及时续费。详询片区业务人员 或拨打 4000000000";
					final DialogShowCancle dialogCannel = new DialogShowCancle(activity);
					dialogCannel.setCanceledOnTouchOutside(true);
					dialogCannel.setTitleText(str, "立即续费", "以后再说");
					// "Later" continues to the version check as if no reminder had been shown;
					// "renew now" only opens payment and does not continue.
					dialogCannel.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
						@Override
						public void onClick(DialogShowCancle cancel) {
							cancel.dismiss();
							if (flag==0) {
								if (handler != null) {
									//检查版本信息
									handler.sendEmptyMessage(2);
								} else {
									checkVersion();
								}
							}else{
								if (handler != null) {
									handler.sendEmptyMessage(4);
								} else {
									islogin =true;
								}
							}
						}
					}).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
						@Override
						public void onClick(DialogShowCancle cancel) {
							cancel.dismiss();
							pay();
						}
					}).show();


				}
			}
		} else {
			// Any `flag` other than 0 and 2 only marks the user as logged in.
			if (handler != null) {
				handler.sendEmptyMessage(4);
			} else {
				islogin =true;
			}
		}
	}
	/**
	 * Gives `PayUtils` the current activity before starting the payment request.
	 */
	private void pay(){
		PayUtils.getInstance().setActivty(activity);
		PayUtils.getInstance().pstypeinfo("102", 1);
	}
	//检查版本
	private void checkVersion() {
		// Requires `loginResponse` with non-null version info; the latest version and its download
		// URL are saved globally, not per user.
		AppURL appURL = loginResponse.getVersioninfo();
		ToolFile.putString("newversionurl", appURL.getUrl());
		ToolFile.putString("newversion", loginResponse.getVersioninfo().getLastver());
		int versionnumber = appURL.getType();
		String version = ToolSysEnv.getInstance().getVersion();
		int default_lsversion = appURL.getLsversion();
		boolean default_versiontype = false;
		String default_version = appURL.getLastver().trim();
		String default_version_flag = ToolFile.getString(mobile + "versionflag").trim();
		// Compares numerically part by part, and only when both versions have exactly three
		// dot-separated parts. Example: current "1.2.10" against latest "1.2.9" gives 1 = 1, 2 = 2
		// and 10 > 9, so `cmp` is 1 and the app counts as up to date. Any part that is not a
		// number makes `parseInt` throw.
		String[] lastverversion = default_version.split("\\.");
		String[] nowversion = version.split("\\.");
		String nowVersion = ToolFile.getString(mobile + "version");
		if (lastverversion.length == 3 && nowversion.length == 3) {
			int cmp = 0;
			for (int i = 0; i < 3 && cmp == 0; i++) {
				cmp = Integer.compare(Integer.parseInt(nowversion[i]), Integer.parseInt(lastverversion[i]));
			}
			default_versiontype = cmp >= 0;
		}
		// Counts as up to date if the user already chose "later" for this exact latest version, or
		// if the version type is 1.
		if ((nowVersion.equals(appURL.getLastver()) && default_version_flag.equals("1")) || versionnumber == 1) {
			default_versiontype = true;
		}
		// Only `lsversion` 2 checks versions at all. Within it, version type 2 always shows the
		// update dialog, whatever the comparison says.
		if (default_lsversion == 2) {
			if (versionnumber == 2) {
				if (activity != null) {
					showUpdateDialog(activity);
				}
			} else if (default_versiontype) {
				//进入主页面
				if (handler != null) {
					handler.sendEmptyMessageDelayed(3, 100);
				} else {
					toMain();
				}
			} else {
				if (activity != null) {
					//显示更新提示
					showUpdateDialog(activity);
				}
			}
		} else {
			if (handler != null) {
				//进入主页面
				handler.sendEmptyMessageDelayed(3, 100);
			} else {
				toMain();
			}
		}
	}

	//版本更新
	private void showUpdateDialog(BaseActivity activity) {
		final DialogShowCancle dialogCannel = new DialogShowCancle(activity);
		dialogCannel.setCanceledOnTouchOutside(true);
		// For version type 2 the second button quits instead of deferring.
		dialogCannel.setTitleText("发现新版本, 请及时更新", "马上安装", loginResponse.getVersioninfo().getType() == 2 ? "退出程序" : "下次再说");
		dialogCannel.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
			@Override
			public void onClick(DialogShowCancle cancel) {
				cancel.dismiss();
				if (loginResponse.getVersioninfo().getType() == 2) {
					if (handler != null) {
						//关闭界面
						handler.sendEmptyMessageDelayed(5, 100);
					} else {
						if (activity != null) {
							activity.finish();
						}
					}
				} else {
					// Remembers the deferred version, so the next `checkVersion` treats it as
					// current and skips the dialog for that version.
					ToolFile.putString(mobile + "version", loginResponse.getVersioninfo().getLastver());
					ToolFile.putString(mobile + "versionflag", "1");
					if (handler != null) {
						//进入主页面
						handler.sendEmptyMessageDelayed(3, 200);
					} else {
						toMain();
					}
				}
			}
		}).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
			@Override
			public void onClick(DialogShowCancle cancel) {
				cancel.dismiss();
				activity.Down(activity, "", 3);
			}
		}).show();
	}

	//跳转主页面
	private void toMain(){
		// When `activity` is set this needs `loginPost` and `loginResponse`; app types 1 and 3 set
		// the app-wide flag. Version type 5 opens the base main screen with "hb" 0, and other
		// types open the hd main screen with "hb" 1, before the login screen closes.
		ToolString.getInstance().init();
		MyApplication.getInstance().deldatebase();
		if (activity != null) {
			MyApplication.getInstance().apptype = loginResponse.apptype == 1 || loginResponse.apptype == 3;
			if (loginPost.getVersiontype() == 5) {
				ToolFile.putInt(mobile + "hb", 0);
				MainActivity.start(activity);
			} else {
				//进入hd主界面
				ToolFile.putInt(mobile + "hb", 1);
				cn.dradafen.base.hd.main.MainActivity.start(activity);
			}
			activity.finish();
		}
	}
	/**
	 * Drops all pending messages and the handler, so any step run later is called directly instead
	 * of being posted; it also clears the login state.
	 */
	public void destroy(){
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		islogin = false;
		mobile = null;
		loginResponse = null;
	}
}
