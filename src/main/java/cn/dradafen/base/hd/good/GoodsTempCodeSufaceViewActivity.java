/*
 * Runs a scan screen that turns each scanned label code into quantities on a stored order. Codes
 * arrive from the camera view, from a hardware scanner's broadcast, or from a manual keypad
 * dialog; all of them go through barcodeAll, which drops quick repeats and calls one of two server
 * endpoints depending on the pm switch. A successful response flows through source, initDate and
 * soucreChange, which build or find the order detail and its colour/size lines, and then through
 * showsource, which applies the count in numback, totals it in allNum, updates the list and writes
 * the whole order back to files. The order loaded in initView, the current scan result and the
 * detail and line list being edited are shared fields that each step reads and replaces.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.TempCodeSufaceAdapter;
import cn.dradafen.base.hd.order.AddGoodNewActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.ColorsizesBean;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.ScanCodeSize;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.project.ls.IScanInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields from mQrcodeReaderView to iv_pm are filled by the view binder before initView runs. The
 * remaining fields carry state from one step of a scan to the next.
 */
public class GoodsTempCodeSufaceViewActivity extends BaseActivity {
	private GoodsTempCodeSufaceViewActivity mContext;
	ZXingView mQrcodeReaderView;
	TextView tv_center;
	ImageView iv_light;
	TextView tv_inputtext;
	TextView tv_recede;
	TextView tv_num;
	TextView tv_add;
	ImageView tv_lock;
	RecyclerView rl_show;
	LinearLayout ll_pm;
	ImageView iv_pm;
	/**
	 * Both values come from the launching intent. key also serves as a second file name that every
	 * updated order is written to.
	 */
	private int id = 0;
	private String phone = "", key = "";
	private MyApplication instance = null;
	private boolean isQiang = false;
	private String etcode; //扫码标签
	/**
	 * Set only after the server accepts a code. It is used to drop quick repeats and to stamp the
	 * code onto the next result.
	 */
	private String olders = null;//上次扫码标签
	private boolean issao = false;
	private TempCodeSufaceAdapter adapter;//适配器
	private KeyboardViewDialog customDialogShowNumber;
	private boolean isOpenCamera = false;          //是否打开相册
	/**
	 * Works as a toggle counter: an odd value means the flashlight was just opened and an even
	 * value means it was closed.
	 */
	private int ifOpenLight = 0;         //是否打开闪光灯
	private int height;
	private int width;
	private String api2 = null;
	private InventoryDate inventoryDate;
	private String type = null;//读取条码获取
	private int ordertype = 1;//订单类型
	private int rebate = 100;//默认折扣
	private boolean ishistoryprice = true;//商品专价
	private boolean isOffline = true;//离线模式
	/**
	 * Holds base price plus client price plus SKU price for the last line built, before the
	 * product rate and rebate are applied.
	 */
	private long price = 0;//单件此金额
	String payType;
	private InventoryDateDetail inventoryDateDetail;
	private ArrayList<InventoryItemData> inventoryItemDatas2all;
	//扫描结果
	private ScanCodeOrder scanCodeOrder;//单次扫描的类型
	private ScanCodeSize scanCodeSize;
	private DialogShow dialogShow;
	private String specialinfo = "";//特价信息
	/**
	 * Index into inventoryDate's details of the product whose pguid equals type, or -1 when no
	 * detail has that pguid.
	 */
	private int position = -1;
	private int packagecount = 1;//件装量
	private Toast toast = null;
	/**
	 * Count applied per scan. It can be negative after tv_recede; a negative count subtracts from
	 * the line, but num() only keeps it while lock is on.
	 */
	private int num = 1;
	/**
	 * When on, each scan reuses the count shown in tv_num. When off, every scan counts exactly
	 * one.
	 */
	private boolean lock = false;
	/**
	 * Chooses the ScanCodeSize request (one label yields several colour/size lines) instead of the
	 * ScanCodeOrder request.
	 */
	private boolean pm = false;
	MediaPlayer mediaPlayeSmwc;
	private MediaPlayer mediaPlayerFaile;

	private static final long VIBRATE_DURATION = 200L;//震动时间
	private boolean vibrate;     //是否应该震动
	/**
	 * Set by the camera callback and cleared one second later from result(); camera reads that
	 * arrive while it is set are dropped.
	 */
	private volatile boolean isHandling;

	private static final float BEEP_VOLUME = 0.10f;
	private boolean isplay;   //扫码声音
	//请求
	private CallBack callBack = new CallBack() {
		@Override
		public void back() {
			if (netType == 0) {
				order();
			}
		}
	};

	/**
	 * Starts the screen with id 0 and an empty key, so updated orders are written only under the
	 * user's own order file.
	 */
	public static void start(Activity activity, int requestCode) {
		start(activity, 0, "", requestCode);
	}

	/**
	 * The transition is applied on the caller after the start. Nothing is started when this screen is
	 * already the top activity, so repeated taps cannot stack copies.
	 */
	public static void start(Activity activity, int id, String key, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra("id", id);
		intent.putExtra("key", key);
		intent.setClass(activity, GoodsTempCodeSufaceViewActivity.class);
		// The first branch covers an empty activity stack; the second refuses to start when this
		// screen is already on top.
		if (MyApplication.getInstance().activityTop() == null) {
			activity.startActivityForResult(intent, requestCode);
			activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
		} else if (!(MyApplication.getInstance().activityTop() instanceof GoodsTempCodeSufaceViewActivity)) {
			activity.startActivityForResult(intent, requestCode);
			activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
		}
	}

	public int setMenuResId() {
		return 0;
	}

	public int bindLayout() {
		return R.layout.activity_goods_sufaceview_codehd;
	}

	/**
	 * Releases the sound players and pending handler messages, stops the camera view and
	 * disconnects the scanner receiver and service. After that it resets the scan state fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayerFaile != null) {
			mediaPlayerFaile.release();
			mediaPlayerFaile = null;
		}
		if (mediaPlayeSmwc != null) {
			mediaPlayeSmwc.release();
			mediaPlayeSmwc = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (mQrcodeReaderView != null) {
			mQrcodeReaderView.onDestroy();
		}
		// The receiver and service connection exist only when the brand check in initView passed,
		// so the null checks keep other devices from unregistering something that was never
		// registered.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (conn != null) {
			unbindService(conn);
		}

		mContext = null;
		id = 0;
		phone = null;
		key = null;
		inventoryDate = null;
		instance = null;
		isQiang = false;
		isplay = false;
		if (adapter != null) {
			adapter.setNewData(null);
		}
		adapter = null;
		olders = null;
		customDialogShowNumber = null;
		issao = false;
		vibrate = false;
		isOpenCamera = false;
		ifOpenLight = 0;
		height = 0;
		width = 0;
		api2 = null;
		type = null;
		ordertype = 1;
		rebate = 0;
		ishistoryprice = false;
		isOffline = false;
		scanCodeOrder = null;
		dialogShow = null;
		price = 0;
		specialinfo = null;
		position = 0;
		packagecount = 0;
		toast = null;
		num = 0;
		lock = false;
		pm = false;
	}

	public void destroy() {
	}

	public void doBusiness() {
	}

	public boolean isNeedRefreshBroadcast() {
		return false;
	}

	public void resume() {
	}

	/**
	 * Reads the intent extras and per-user switches, builds the list adapter and loads the current
	 * order from the user's order file. The later calls to getOrdertype require that this file
	 * holds an order.
	 */
	public void initView(View rootView, Bundle savedInstanceState) {
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Intent intent = getIntent();
		id = intent.getIntExtra("id", 0);
		key = getIntent().getStringExtra("key");
		height = windowManager.getDefaultDisplay().getHeight();
		width = windowManager.getDefaultDisplay().getWidth();
		mContext = this;
		phone = ToolFile.getString("sp_user_name");
		ImageShowManager.getInstance().setNormalImage(R.drawable.iconshoudiantong, iv_light);//闪光灯
		issao = true;
		pm = ToolFile.getInt(phone + "pm", 0) == 1;
		iv_pm.setImageResource(pm ? R.drawable.btn_onls : R.drawable.btn_offls);
		payType = ToolString.getInstance().getPayType();
		lock = ToolFile.getInt(phone + "lock", 0) == 1;
		tv_lock.setImageResource(lock ? R.drawable.iconsuoguanshang : R.drawable.iconkaisuo);
		num = 1;
		ArrayList<ScanCodeOrder> beans = new ArrayList<>();
		// The adapter starts empty; rows are added by showsource, newest first, one for each
		// accepted scan.
		adapter = new TempCodeSufaceAdapter(R.layout.item_temcodesufacehd, beans, new TempCodeSufaceAdapter.IOnItemClickListener() {
			@Override
			public void onDelItemClick(View view, int positon) {
				// Deleting a row replays that scan with a negated count. For example, a row with
				// scannum 3 calls showsource(-3, row), which takes three pieces off the matching
				// line and removes the row. If the product is no longer in the order, only the row
				// is removed.
				scanCodeOrder = adapter.getData().get(positon);
				type = scanCodeOrder.getPguid();
				position = getPosition();
				if (position == -1) {
					adapter.getData().remove(positon);
					adapter.notifyDataSetChanged();
					return;
				}
				// Loads the product's detail and line list so that numback can subtract from the
				// matching line.
				inventoryDateDetail = inventoryDate.getDetails().get(position);
				inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
				packagecount = scanCodeOrder.getPackagecount();
				int showsource = 0 - scanCodeOrder.getScannum();
				showsource(showsource, positon);
			}

			@Override
			public void onXqItemClick(View view, int positon) {
				// Only rows built from a colour-level scan have colorsizes, so the details toast
				// lists their size names under the first colour's name.
				ScanCodeOrder order = adapter.getData().get(positon);
				if (order.color) {
					List<ColorsizesBean> list = order.colorsizes;
					String message = order.getName() + " / " + order.getItemno() + " / " + order.colorsizes.get(0).colorname + "\n";
					for (ColorsizesBean bean : list) {
						message += bean.sizename + " ,";
					}
					MyToast.makeTextAnim(GoodsTempCodeSufaceViewActivity.this, message, 300, R.style.anim_view).show();
				}
			}

			@Override
			public void onViewItemClick(View view, int positon) {
				ScanCodeOrder order = adapter.getData().get(positon);
				type = order.getPguid();
				// The current order is written before AddGoodNewActivity opens, so that screen
				// reads the same data; result code 70 reloads it when the user returns.
				ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
				int ordertype = inventoryDate.getOrdertype();
				AddGoodNewActivity.start(GoodsTempCodeSufaceViewActivity.this, type, ordertype);
			}
		});

		MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);
		mLinearLayoutManager.setSmoothScrollbarEnabled(true);
		mLinearLayoutManager.setAutoMeasureEnabled(true);
		rl_show.setLayoutManager(mLinearLayoutManager);
		rl_show.setHasFixedSize(true);
		rl_show.setNestedScrollingEnabled(false);//如果为true则表示ListView的滑动事件要冲突，这里禁用掉
		rl_show.setAdapter(adapter);

		isplay = ToolString.getInstance().printAddRecede() == 1;
		instance = MyApplication.getInstance();
		inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
		ordertype = inventoryDate.getOrdertype();
		rebate = inventoryDate.getClientrebate();
		// A stored rebate of 0 is treated as no discount and becomes 100 percent, both locally and
		// on the order.
		if (rebate == 0) {
			rebate = 100;
			inventoryDate.setClientrebate(100);
		}

		api2 = instance.getAPI2();
		String brand = SystemProperties.get("ro.product.brand");
		String model = SystemProperties.get("ro.product.model");

		// On devices whose brand property matches this value, the hardware scanner service is
		// bound and its data broadcasts are received in addition to the camera.
		if (brand != null && brand.equals("SUNMI")) {
			bindScannerService();//连接扫码服务
			registerReceiver();
		}

		if (mQrcodeReaderView != null) {
			mQrcodeReaderView.setType(BarcodeType.CUSTOM);
			mQrcodeReaderView.setDelegate(new QRCodeView.Delegate() {
				@Override
				public void onScanQRCodeSuccess(String result) {
					// The first camera read starts processing, and further reads are ignored until
					// result() clears the flag. Spotting restarts after every read so the camera
					// keeps scanning.
					if (!isHandling) {
						isHandling = true;
						GoodsTempCodeSufaceViewActivity.this.result(result);
					}
					if (mQrcodeReaderView != null) {
						mQrcodeReaderView.startSpotAndShowRect();
					}
				}

				@Override
				public void onCameraAmbientBrightnessChanged(boolean isDark) {

				}

				@Override
				public void onScanQRCodeOpenCameraError() {

				}
			});
			mQrcodeReaderView.startSpotAndShowRect();
		}

	}

	/**
	 * A message with what == 0 replaces any earlier completion sound with a new player and plays
	 * it; showsource sends this only for new scans.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg != null && msg.what == 0) {
				if (mediaPlayeSmwc != null) {
					mediaPlayeSmwc.release();
				}
				mediaPlayeSmwc = MediaPlayer.create(GoodsTempCodeSufaceViewActivity.this, R.raw.smwc);
				mediaPlayeSmwc.start();
			}
			Log.e("-------", "扫描完成");
			return false;
		}
	});
	private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
	private static final String SOURCE = "source_byte", DATA = "data";
	private BroadcastReceiver receiver;
	private IScanInterface scanInterface;//激光头扫码
	private ServiceConnection conn;
	private boolean isConn = false;

	/**
	 * Connects to the scanner service. scanInterface is non-null only while the connection is up,
	 * and onKeyDown checks for that before forwarding keys.
	 */
	public void bindScannerService() {
		conn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				isConn = false;
				scanInterface = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				scanInterface = IScanInterface.Stub.asInterface(service);
				isConn = true;
				Log.i("setting", "Scanner Service Connected!");
			}
		};
		Intent intent = new Intent();
		intent.setPackage("com.sunmi.scanner");
		intent.setAction("com.sunmi.scanner.IScanInterface");
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Scanned text arrives in the broadcast's "data" extra. Null or empty payloads are ignored.
	 */
	private void registerReceiver() {
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String data = intent.getStringExtra(DATA);
				if (context instanceof GoodsTempCodeSufaceViewActivity && data != null && !data.isEmpty()) {
					saomiaocode(data);
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_DATA_CODE_RECEIVED);
		registerReceiver(receiver, intentFilter);
	}

	/**
	 * Broadcast scans are processed only when the scan mode setting, trimmed, equals "标签码"; in any
	 * other mode they are dropped.
	 */
	private void saomiaocode(String data) {
		String valueSaomiao = ToolString.getInstance().valueSaomiao().trim();
		if (valueSaomiao.equals("标签码")) {
			barcodeAll(data);//扫码
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mQrcodeReaderView != null) {
			mQrcodeReaderView.stopCamera();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mQrcodeReaderView != null) {
			mQrcodeReaderView.startCamera();
			mQrcodeReaderView.startSpotAndShowRect();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//PDA
		if (event.getKeyCode() == 52) {
			try {
				if (scanInterface != null) {
					scanInterface.sendKeyEvent(event);
				}
			} catch (Exception e) {

			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				back();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns RESULT_OK with saomiao = 1 so the caller can tell that it came back from this
	 * screen, and cancels any toast still showing.
	 */
	private void back() {
		if (toast != null) {
			toast.cancel();
		}
		Intent intent = new Intent();
		intent.putExtra("saomiao", 1);
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);  //出场动画
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// Request 70 returns from the edit screen opened in onViewItemClick; the order is
				// re-read because that screen may have rewritten the file.
				case 70:
					inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
					break;
				// Request 144 returns a picked image, and the camera view decodes a code from its
				// path. The path helper depends on the platform version.
				case 144:
					isOpenCamera = true;
					String imagePath = null;//相册路径
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						imagePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
					} else {
						imagePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
					}
					if (mQrcodeReaderView != null) {
						mQrcodeReaderView.decodeQRCode(imagePath);
					}
					break;
			}
		}


	}


	public void handleQrCode(String code) {
		if (code == null) {
			if (toast != null) {
				toast.cancel();
			}
			toast = ToolAlert.showShortToast2("扫描失败!");
		} else {
			result(code);//下单
		}
	}

	/**
	 * On OK the entered text goes through result() like a camera read, and the dialog stays open.
	 * The scan handlers call setSource on it when a response arrives.
	 */
	private void dialog() {
		customDialogShowNumber = new KeyboardViewDialog(this, KeyboardViewDialog.NORMAL_TYPE);
		customDialogShowNumber.setCanceledOnTouchOutside(true);
		customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
			@Override
			public void onClick(KeyboardViewDialog dialog) {
				String code = dialog.getText();
				result(code);
			}
		}).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
			public void onClick(KeyboardViewDialog dialog) {
				dialog.dismiss();
				customDialogShowNumber = null;
			}
		});
		customDialogShowNumber.setTop(false, false, 5, false);
		customDialogShowNumber.show();
	}

	/**
	 * The one-second reset of isHandling is scheduled before the code is checked, so the camera
	 * gate reopens even after an empty read.
	 */
	private void result(String code) {
		if (tv_add != null) {
			tv_add.postDelayed(() -> {
				isHandling = false;
			}, 1000);
		}
		if (code != null && !code.equals("")) {
			issao = false;
			barcodeAll(code);
		} else {
			if (toast != null) {
				toast.cancel();
			}
			toast = ToolAlert.showShortToast2("扫描失败!");
		}
	}

	/**
	 * The same code as the last accepted one is dropped within 300 ms of the stored time. For
	 * example, if the stored time is 10,000 ms, the same code at 10,250 ms gives 250 ≤ 300 and
	 * returns, while at 10,400 ms it is processed. The time is stored only on success.
	 */
	private void barcodeAll(String code) {
		long time = System.currentTimeMillis();
		long ssdate = ToolFile.getLong(phone + "time", time);
		Log.e("----------barcodeAll-", time + "=====" + ssdate);
		if (olders != null && code.equals(olders) && (time - ssdate) <= 300) {
			return;
		}
		playBeepSoundAndVibrate();
		etcode = code;
		order();
	}

	private int netType = 0;

	/**
	 * Both requests send the code, client and line GUIDs, order type and shop GUID, and the last
	 * flag is false only for order types 3 and 4. Code 0 records the time and the accepted code
	 * and then shows the result. Code 1011 logs in again and repeats the request through callBack.
	 * Any other code opens an error dialog.
	 */
	private void order() {
		if (pm) {
			RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeSize(
					etcode, inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(),
					inventoryDate.getLguid() != null ? inventoryDate.getLguid() : "00000000-0000-0000-0000-000000000000",
					"" + ordertype, inventoryDate.getSguid(), ordertype == 3 || ordertype == 4 ? false : true
			).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ScanCodeSize>>(new SubscriberOnNextListener<GlobalResponse<ScanCodeSize>>() {
				@Override
				public void onNext(GlobalResponse<ScanCodeSize> response) {
					if (response.code == 1011) {
						netType = 0;
						LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
						new ToolLogin(null, 2, callBack).jump(post, 0);
					} else if (response.code == 0) {
						ToolFile.putLong(phone + "time", System.currentTimeMillis());
						olders = etcode;
						ScanCodeSize(response);//扫码结果显示
					} else {
						String message = MyApplication.getInstance().getApi() + "Product/SKUSave_V2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
						ToolDialog.dialogShow(GoodsTempCodeSufaceViewActivity.this, response.code, response.message, message, 79831);
					}
				}
			}, this, false, api2 + "LBLabel/ScanCodeSize"));
		} else {
			RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(
					etcode, inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(),
					inventoryDate.getLguid() != null ? inventoryDate.getLguid() : "00000000-0000-0000-0000-000000000000",
					"" + ordertype, inventoryDate.getSguid(), ordertype == 3 || ordertype == 4 ? false : true
			).map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ScanCodeOrder>>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
				@Override
				public void onNext(GlobalResponse<ScanCodeOrder> response) {
					if (response.code == 1011) {
						netType = 0;
						LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
						new ToolLogin(null, 2, callBack).jump(post, 0);
					} else if (response.code == 0) {
						ToolFile.putLong(phone + "time", System.currentTimeMillis());
						olders = etcode;
						showorder(response);//扫码结果显示
					} else {
						String message = MyApplication.getInstance().getApi() + "Product/SKUSave_V2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
						ToolDialog.dialogShow(GoodsTempCodeSufaceViewActivity.this, response.code, response.message, message, 79831);
					}
				}
			}, this, false, api2 + "LBLabel/ScanCodeOrder "));
		}
	}

	/**
	 * With lock on, the count comes from tv_num, and blank or 0 becomes 1; for example "-2" stays
	 * -2 and removes two pieces. With lock off, the count is always 1.
	 */
	private void num() {
		//判断次数
		if (lock) {
			String numString = tv_num.getText().toString().trim();
			int num;
			if (numString != null && !numString.equals("")) {
				num = Integer.parseInt(numString);
			} else {
				num = 0;
			}
			if (num == 0) {
				num = 1;
			}
			this.num = num;
			tv_num.setText("" + num);
		} else {
			num = 1;
		}
	}

	/**
	 * A success with no data means the label is unknown and only shows a dialog. Otherwise the
	 * result takes the accepted code and the current count, and its pguid becomes the product key
	 * for getPosition.
	 */
	private void ScanCodeSize(GlobalResponse<ScanCodeSize> response) {
		if (customDialogShowNumber != null) {
			customDialogShowNumber.setSource();
		}
		if (response.code == 0) {
			scanCodeSize = response.data;
			if (scanCodeSize == null) {
				ToolDialog.dialogShow(GoodsTempCodeSufaceViewActivity.this, "系统中没有该标签码");
			} else {
				scanCodeSize.code = olders;
				num();
				scanCodeSize.scannum = num;
				type = scanCodeSize.pguid;
				source();
			}
		} else {
			// On failure the failure sound plays only when the isplay setting was 1 in initView;
			// the server message is shown as a toast.
			if (isplay) {
				if (mediaPlayerFaile != null) {
					mediaPlayerFaile.release();
				}
				mediaPlayerFaile = MediaPlayer.create(this, R.raw.fail);
				mediaPlayerFaile.start();
			}
			if (toast != null) {
				toast.cancel();
			}
			toast = ToolAlert.showShortToast2(response.message);
		}
	}

	private void showorder(GlobalResponse<ScanCodeOrder> response) {
		if (customDialogShowNumber != null) {
			customDialogShowNumber.setSource();
		}
		if (response.code == 0) {
			scanCodeOrder = response.data;
			if (scanCodeOrder == null) {
				ToolDialog.dialogShow(GoodsTempCodeSufaceViewActivity.this, "系统中没有该标签码");
			} else {
				scanCodeOrder.setCode(olders);
				num();
				type = scanCodeOrder.getPguid();
				scanCodeOrder.setScannum(num);
				source();
			}
		} else {
			if (isplay) {
				if (mediaPlayerFaile != null) {
					mediaPlayerFaile.release();
				}
				mediaPlayerFaile = MediaPlayer.create(this, R.raw.fail);
				mediaPlayerFaile.start();
			}
			// For response code 358 the toast starts with the scanned code itself, followed by the
			// server message.
			String errorText = response.code == 358 ? olders : "";
			errorText = errorText + response.message;
			if (toast != null) {
				toast.cancel();
			}
			toast = ToolAlert.showShortToast2(errorText);
		}
	}

	/**
	 * The history-price flag comes from the global setting for a new product. If the product is
	 * already in the order, the existing detail's own flag is used instead.
	 */
	private void source() {
		if (type != null) {
			position = getPosition();
			ishistoryprice = ToolString.getInstance().printPrice() == 1;
			if (position != -1) {
				ishistoryprice = inventoryDate.getDetails().get(position).ishistoryprice();
			}
			initDate();
		}

	}

	/**
	 * For a new product, a blank detail and an empty line list are prepared for soucreChange to
	 * fill. For an existing product, both are taken from the order.
	 */
	private void initDate() {
		position = getPosition();
		if (position == -1) {
			inventoryDateDetail = new InventoryDateDetail();
			inventoryItemDatas2all = new ArrayList<>();
		} else {
			inventoryDateDetail = inventoryDate.getDetails().get(position);
			inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
		}
		soucreChange();
	}

	/**
	 * Builds an order line from the scan result, adds it to the matching detail or starts a new
	 * detail, and hands the detail to showsource. A single-line result (scanCodeOrder) is handled
	 * before the multi-line scanCodeSize result.
	 */
	private void soucreChange() {
		if (scanCodeOrder != null) {
			InventoryItemData bean = new InventoryItemData();
			bean.setCguid(inventoryDate.getCguid());
			bean.setSguid(inventoryDate.getSguid());
			bean.setOguid(inventoryDate.getOrderid());

			bean.setPicurl(scanCodeOrder.getPicurl());
			bean.setPguid(scanCodeOrder.getPguid());
			bean.setPackagecount(scanCodeOrder.getPackagecount());
			bean.setSizename(scanCodeOrder.getSizename());
			bean.setSizeguid(scanCodeOrder.getSizeguid());
			bean.setColorguid(scanCodeOrder.getColorguid());
			bean.setColorname(scanCodeOrder.getColorname());
			bean.setOriginstore(scanCodeOrder.getQuantity());
			bean.setClientprice(scanCodeOrder.getClientprice());
			// Order types 1, 6 and 4 take the t prices; every other type takes the c prices, both
			// for the base price and for the SKU price.
			bean.setBaseprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getTprice() : scanCodeOrder.getCprice());
			bean.setSkuprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getSkutprice() : scanCodeOrder.getSkucprice());
			bean.setCprice(scanCodeOrder.getCprice() + scanCodeOrder.getSkucprice());
			// Example: base 1000, client 0 and SKU 200 give a price of 1200. A product rate of 90
			// gives 1080.0, and a rebate of 80 then gives 864.0 before formatYuan and the cast to
			// long.
			price = bean.getBaseprice() + bean.getClientprice() + bean.getSkuprice();
			if (scanCodeOrder.getProductrate() == 0) {
				scanCodeOrder.setProductrate(100);
			}
			double ratePrice = price * scanCodeOrder.getProductrate() / 100.0;
			bean.setPrice((long) ToolString.getInstance().formatYuan(ratePrice).doubleValue());
			if (rebate != 100) {
				bean.setPrice((long) ToolString.getInstance().formatYuan(ratePrice * rebate / 100.0).doubleValue());
			}
			// For order types 6 and 1, a non-zero history price replaces the computed price when
			// the history-price flag is on.
			if (ordertype == 6 || ordertype == 1) {
				if (scanCodeOrder.getHistoryprice() != 0 && ishistoryprice) {
					bean.setPrice(scanCodeOrder.getHistoryprice());
				}
			}
			bean.setAmount(0);
			bean.setQuantity(0);
			bean.setGroupcount(0);
			bean.setPiececount(0);
			bean.setId(0);
			// Quantity is still 0 here, so breakqty starts at minus the original stock; numback
			// recalculates it once the count is applied.
			if (this.ordertype == 3) {
				bean.setBreakqty(bean.getQuantity() - bean.getOriginstore());
				bean.setIszero(false);
			}
			packagecount = scanCodeOrder.getPackagecount();
			position = getPosition();
			if (position != -1) {//同款加颜色尺码
				this.inventoryDateDetail = inventoryDate.getDetails().get(position);
				this.inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
				int s = 0;
				int num = -1;
				// Looks for a line with the same colour and size GUIDs. The new line is added only
				// when none matches, so repeated scans add to one line through numback.
				for (InventoryItemData itemData : inventoryItemDatas2all) {
					if (itemData.getColorguid().equals(scanCodeOrder.getColorguid())) {
						if (itemData.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
							num = s;
						}
					}
					if (num != -1) {
						break;
					}
					s++;
				}
				//新的颜色
				if (num == -1) {
					inventoryItemDatas2all.add(bean);
				}
				inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
			} else {//新的商品
				// A new product gets a detail copied from the order and scan fields, with zero
				// totals and the new line as its only colour/size line.
				this.inventoryDateDetail.setPackagecount(this.packagecount);
				this.inventoryDateDetail.setCguid(this.inventoryDate.getCguid());
				this.inventoryDateDetail.setSguid(this.inventoryDate.getSguid());
				this.inventoryDateDetail.setOguid(this.inventoryDate.getOrderid());
				this.inventoryDateDetail.setLguid(this.inventoryDate.getLguid());
				this.inventoryDateDetail.setPguid(scanCodeOrder.getPguid());
				this.inventoryDateDetail.setClientguid(this.inventoryDate.getClientguid());
				this.inventoryDateDetail.setItemno(scanCodeOrder.getItemno());
				this.inventoryDateDetail.setName(scanCodeOrder.getName());
				this.inventoryDateDetail.setPackagecount(scanCodeOrder.getPackagecount());
				this.inventoryDateDetail.setSunit(scanCodeOrder.getSunit());
				this.inventoryDateDetail.setBunit(scanCodeOrder.getBunit());
				this.inventoryDateDetail.setQuantity(0);
				this.inventoryDateDetail.setAmount(0);
				this.inventoryDateDetail.setGroupcount(0);
				this.inventoryDateDetail.setPiececount(0);
				this.inventoryDateDetail.setId(0);
				this.inventoryDateDetail.setPicurl(scanCodeOrder.getPicurl());
				this.inventoryDateDetail.setRebate(rebate);
				ArrayList<InventoryItemData> list = new ArrayList<>();
				list.add(bean);
				this.inventoryDateDetail.setColorsizes(list);
			}

			this.inventoryDateDetail.setPrice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getTprice() : scanCodeOrder.getCprice());
			// The literal "空" in specialinfo is stored as an empty string.
			if (specialinfo.equals("空")) {
				specialinfo = "";
			}
			this.inventoryDateDetail.setSpecialinfo(specialinfo);
			this.inventoryItemDatas2all = this.inventoryDateDetail.getColorsizes();
			showsource(scanCodeOrder.getScannum(), -1);
		} else {
			// A multi-line result builds one line for each colour/size entry and gives them all
			// the same price fields from the product. Lines missing from an existing detail are
			// appended. For a new product, list gathers every line, and the detail is refilled on
			// each pass.
			if (scanCodeSize != null) {
				List<ColorsizesBean> colorsizes = scanCodeSize.colorsizes;
				ArrayList<InventoryItemData> list = new ArrayList<>();
				for (ColorsizesBean colorsizesBean : colorsizes) {
					InventoryItemData bean = new InventoryItemData();
					bean.setCguid(inventoryDate.getCguid());
					bean.setSguid(inventoryDate.getSguid());
					bean.setOguid(inventoryDate.getOrderid());

					bean.setPicurl(scanCodeSize.picurl);
					bean.setPguid(scanCodeSize.pguid);
					bean.setPackagecount(scanCodeSize.packagecount);
					bean.setSizename(colorsizesBean.sizename);
					bean.setSizeguid(colorsizesBean.sizeguid);
					bean.setColorguid(colorsizesBean.colorguid);
					bean.setColorname(colorsizesBean.colorname);
					bean.setOriginstore(colorsizesBean.quantity);
					bean.setClientprice(scanCodeSize.clientprice);
					bean.setBaseprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeSize.tprice : scanCodeSize.cprice);
					bean.setSkuprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? colorsizesBean.skutprice : colorsizesBean.skucprice);
					bean.setCprice(scanCodeSize.cprice + colorsizesBean.skucprice);
					price = bean.getBaseprice() + bean.getClientprice() + bean.getSkuprice();
					if (scanCodeSize.productrate == 0) {
						scanCodeSize.productrate = 100;
					}
					double ratePrice = price * scanCodeSize.productrate / 100.0;
					bean.setPrice((long) ToolString.getInstance().formatYuan(ratePrice).doubleValue());
					if (rebate != 100) {
						bean.setPrice((long) ToolString.getInstance().formatYuan(ratePrice * rebate / 100.0).doubleValue());
					}
					if (ordertype == 6 || ordertype == 1) {
						if (colorsizesBean.historyprice != 0 && ishistoryprice) {
							bean.setPrice(colorsizesBean.historyprice);
						}
					}
					bean.setAmount(0);
					bean.setQuantity(0);
					bean.setGroupcount(0);
					bean.setPiececount(0);
					bean.setId(0);
					if (this.ordertype == 3) {
						bean.setBreakqty(bean.getQuantity() - bean.getOriginstore());
						bean.setIszero(false);
					}
					// Position is found again on each pass, but the detail is added to the order
					// only in showsource, so inside this loop a new product stays at -1.
					position = getPosition();
					packagecount = scanCodeSize.packagecount;
					int packagecount = scanCodeSize.packagecount;
					if (position != -1) {//同款加颜色尺码
						this.inventoryDateDetail = inventoryDate.getDetails().get(position);
						this.inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
						int s = 0;
						int num = -1;
						for (InventoryItemData itemData : inventoryItemDatas2all) {
							if (itemData.getColorguid().equals(colorsizesBean.colorguid)) {
								if (itemData.getSizeguid().equals(colorsizesBean.sizeguid)) {
									num = s;
								}
							}
							if (num != -1) {
								break;
							}
							s++;
						}
						//新的颜色
						if (num == -1) {
							inventoryItemDatas2all.add(bean);
						}
						inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
					} else {//新的商品
						this.inventoryDateDetail.setPackagecount(packagecount);
						this.inventoryDateDetail.setCguid(this.inventoryDate.getCguid());
						this.inventoryDateDetail.setSguid(this.inventoryDate.getSguid());
						this.inventoryDateDetail.setOguid(this.inventoryDate.getOrderid());
						this.inventoryDateDetail.setLguid(this.inventoryDate.getLguid());
						this.inventoryDateDetail.setPguid(scanCodeSize.pguid);
						this.inventoryDateDetail.setClientguid(this.inventoryDate.getClientguid());
						this.inventoryDateDetail.setItemno(scanCodeSize.itemno);
						this.inventoryDateDetail.setName(scanCodeSize.name);
						this.inventoryDateDetail.setPackagecount(packagecount);
						this.inventoryDateDetail.setSunit(scanCodeSize.sunit);
						this.inventoryDateDetail.setBunit(scanCodeSize.bunit);
						this.inventoryDateDetail.setQuantity(0);
						this.inventoryDateDetail.setAmount(0);
						this.inventoryDateDetail.setGroupcount(0);
						this.inventoryDateDetail.setPiececount(0);
						this.inventoryDateDetail.setId(0);
						this.inventoryDateDetail.setPicurl(scanCodeSize.picurl);
						this.inventoryDateDetail.setRebate(rebate);
						list.add(bean);
						this.inventoryDateDetail.setColorsizes(list);
					}
					this.inventoryDateDetail.setPrice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeSize.tprice : scanCodeSize.cprice);
					if (specialinfo.equals("空")) {
						specialinfo = "";
					}
					this.inventoryDateDetail.setSpecialinfo(specialinfo);
					this.inventoryItemDatas2all = this.inventoryDateDetail.getColorsizes();
				}
				// The count is applied once, after all lines exist; addItmenumPie then adds it to
				// every line of the scanned colour.
				showsource(scanCodeSize.scannum, -1);
			}
		}

	}

	/**
	 * Returns the first detail whose pguid equals type. It returns -1 when there are no details,
	 * when type is null or when nothing matches.
	 */
	private int getPosition() {
		int position = -1;
		if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
			position = -1;
		} else {
			for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
				if (inventoryDate.getDetails().get(i).getPguid() != null) {
					if (type != null) {
						if (inventoryDate.getDetails().get(i).getPguid().equals(type)) {
							position = i;
							break;
						}
					}
				}
			}
		}
		return position;
	}

	/**
	 * 界面显示
	 */
	private void showsource(int source, int position) {
		if (toast != null) {
			toast.cancel();
		}
		// addItmenumPie also applies the count to the lines through numback, so it must run before
		// allNum totals them.
		String message = addItmenumPie(source);
		if (!message.equals("")) {
			toast = MyToast.makeTextAnim(GoodsTempCodeSufaceViewActivity.this, message, 300, R.style.anim_view);
			toast.show();
		}
		// The completion sound plays only for new scans, not for row deletions.
		if (position == -1) {
			handler.sendEmptyMessage(0);
		}
		if (scanCodeOrder != null) {
			if (position == -1) {
				// New scans are inserted at the top of the list. A deletion removes the row that
				// was clicked.
				adapter.getData().add(0, scanCodeOrder);
				adapter.notifyDataSetChanged();
			} else {
				adapter.getData().remove(position);
				adapter.notifyDataSetChanged();
			}
		} else if (scanCodeSize != null) {
			// Multi-line results are wrapped as a ScanCodeOrder so the adapter holds one row type.
			ScanCodeOrder scanCodeOrder = new ScanCodeOrder(scanCodeSize.pguid, scanCodeSize.name, scanCodeSize.itemno, scanCodeSize.colorsizes, scanCodeSize.packagecount);
			scanCodeOrder.setScannum(scanCodeSize.scannum);
			adapter.getData().add(0, scanCodeOrder);
			adapter.notifyDataSetChanged();
		}

		inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
		this.inventoryDateDetail.setIshistoryprice(ishistoryprice);
		this.position = getPosition();

		// Totals must be current before the special info is decided and before the quantity check
		// below.
		allNum();
		// For order type 1, the lines are counted as negative or non-negative. If all are
		// negative, the special info becomes "退". With a history price and a non-"零售" pay type it
		// becomes "補"-style "补" when all are non-negative, and stays unchanged for a mix. Example:
		// quantities -1, -2 and -1 give nagtive 3 == zong 3, so "退".
		if (ordertype == 1) {
			int nagtive = 0;
			int dian = 0;
			int zong = inventoryItemDatas2all.size();
			for (int i = 0; i < zong; i++) {
				if (inventoryItemDatas2all.get(i).getQuantity() < 0) {
					nagtive++;
				} else {
					dian++;
				}
			}
			boolean isDialog = ToolString.getInstance().getBu() == 1;
			if (isDialog) {
				// The special info changes only when getBu() is 1 and the order's client GUID is
				// present and differs from the all-zero constant.
				String code = this.inventoryDate == null ? "" : this.inventoryDate.getClientguid();
				if (code == null || code.equals("") || code.equals("00000000-0000-0000-0000-000000000000")) {
					isDialog = false;
				}
			}
			if (isDialog) {
				boolean isTe;
				if (specialinfo == null || specialinfo.trim().equals("") || specialinfo.trim().equals("空")) {
					isTe = true;
				} else {
					isTe = false;
				}
				if (!ishistoryprice) {
					inventoryDateDetail.setSpecialinfo(nagtive == zong ? "退" : specialinfo);
				} else if (!payType.equals("零售") && isTe) {
					if (nagtive == zong) {
						inventoryDateDetail.setSpecialinfo("退");
					} else if (dian == zong) {
						inventoryDateDetail.setSpecialinfo("补");
					} else {
						inventoryDateDetail.setSpecialinfo(specialinfo);
					}
				}
			}
		}

		// A detail whose total reaches 0 is removed from the order. Otherwise it is removed and
		// re-added at index 0, so the last edited product comes first.
		if (inventoryDateDetail.getQuantity() == 0) {
			if (this.position != -1) {
				inventoryDate.getDetails().remove(this.position);//删除
			}
		} else {
			if (this.position != -1) {
				inventoryDate.getDetails().remove(this.position);//删除
			}
			if (inventoryDate.getDetails() == null) {
				ArrayList<InventoryDateDetail> inventoryDateDetails = new ArrayList<>();
				inventoryDateDetails.add(inventoryDateDetail);
				inventoryDate.setDetails(inventoryDateDetails);
			} else {
				inventoryDate.getDetails().add(0, inventoryDateDetail);//新增
			}
		}
		// The order is written both to the per-user file that initView reads and to the file named
		// by key.
		ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
		ToolFile.writeFile(key, ToolGson.getInstance().toJson(inventoryDate));
		// Both scan results are cleared so that the next call does not apply a stale result;
		// addItmenumPie and numback pick their branch by which one is non-null.
		scanCodeOrder = null;
		scanCodeSize = null;

	}

	/**
	 * Builds the toast text and applies the count at the same time, through numback. For
	 * colour-level results, the count goes to every size of the colour and the summed quantities
	 * are shown. For a single line, the result shows pieces, or groups and pieces when a pack
	 * holds more than one. An empty string means nothing matched or the sum is 0.
	 */
	private String addItmenumPie(int source) {
		String message = "";
		if (scanCodeOrder != null) {
			if (scanCodeOrder.color) {
				long sum = 0;
				String colorname = "";
				for (ColorsizesBean colorsizesBean : scanCodeOrder.colorsizes) {
					colorname = colorsizesBean.colorname;
					int num = numback(colorsizesBean.colorguid, colorsizesBean.sizeguid, source);
					if (num == -1) {
						sum += 0;
					} else {
						sum += inventoryItemDatas2all.get(num).getQuantity();
					}
				}
				if (sum == 0) {
					message = "";
				} else {
					message = inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno() + "/" + colorname + "/" + sum;
				}
			} else {
				int num = numback(scanCodeOrder.getColorguid(), scanCodeOrder.getSizeguid(), source);
				if (num == -1) {
					message = "";
				} else {
					if (inventoryDateDetail.getPackagecount() == 1) {
						message = inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno() + "/" + inventoryItemDatas2all.get(num).getColorname() + "/" + inventoryItemDatas2all.get(num).getSizename() + "/" + inventoryItemDatas2all.get(num).getQuantity();
					} else {
						message = inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno()
								+ "/" + inventoryItemDatas2all.get(num).getColorname()
								+ "/" + inventoryItemDatas2all.get(num).getSizename()
								+ "/" + inventoryItemDatas2all.get(num).getGroupcount() + " "
								+ inventoryDateDetail.getBunit() + inventoryItemDatas2all.get(num).getPiececount() + inventoryDateDetail.getSunit();
					}
				}
			}
		} else if (scanCodeSize != null) {
			long sum = 0;
			String colorname = "";
			for (ColorsizesBean colorsizesBean : scanCodeSize.colorsizes) {
				colorname = colorsizesBean.colorname;
				int num = numback(colorsizesBean.colorguid, colorsizesBean.sizeguid, source);
				if (num == -1) {
					sum += 0;
				} else {
					sum += inventoryItemDatas2all.get(num).getQuantity();
				}
			}
			if (sum == 0) {
				message = "";
			} else {
				message = inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno() + "/" + colorname + "/" + sum;
			}
		}
		return message;
	}

	/**
	 * Returns the index of the line with both GUIDs, or -1. When a line is found, it adds source
	 * to it and then recalculates its quantity from groups and pieces.
	 */
	private int numback(String colorguid, String sizeguid, int source) {
		int size = inventoryItemDatas2all.size();
		int thisnum = 0;
		if (inventoryItemDatas2all != null) {
			int num = -1;
			for (int i = 0; i < size; i++) {
				InventoryItemData itemData = inventoryItemDatas2all.get(i);
				if (itemData.getColorguid().equals(colorguid) && itemData.getSizeguid().equals(sizeguid)) {
					num = i;
				}
				if (num != -1) {
					break;
				}
			}

			if (num == -1) {
				thisnum = -1;
			} else {
				// Negative counts from deletions or a negative num are taken from pieces for
				// single packs and colour-level rows, and from groups otherwise. Only
				// ScanCodeOrder results are adjusted.
				if (source < 0) {
					if (scanCodeOrder != null) {
						if (scanCodeOrder.getPackagecount() == 1 || scanCodeOrder.color) {
							long scannum = inventoryItemDatas2all.get(num).getPiececount() + source;
							inventoryItemDatas2all.get(num).setPiececount(scannum);
							scanCodeOrder.setScannum(source);
						} else {
							int scannum = inventoryItemDatas2all.get(num).getGroupcount() + source;
							inventoryItemDatas2all.get(num).setGroupcount(scannum);
							scanCodeOrder.setGroupcount(source);
						}
					}
				} else {
					if (scanCodeOrder != null) {
						// For multi-piece packs, a positive scan adds exactly one group whatever
						// the count. Single packs and multi-line results add the count as pieces.
						if (scanCodeOrder.getPackagecount() != 1) {
							int scannum = inventoryItemDatas2all.get(num).getGroupcount() + 1;
							inventoryItemDatas2all.get(num).setPackagecount(scanCodeOrder.getPackagecount());
							inventoryItemDatas2all.get(num).setGroupcount(scannum);
							scanCodeOrder.setGroupcount(1);
						} else {
							long scannum = inventoryItemDatas2all.get(num).getPiececount() + source;
							inventoryItemDatas2all.get(num).setPiececount(scannum);
							scanCodeOrder.setScannum(source);
						}
					} else if (scanCodeSize != null) {
						long scannum = inventoryItemDatas2all.get(num).getPiececount() + source;
						inventoryItemDatas2all.get(num).setPiececount(scannum);
						scanCodeSize.scannum = source;
					}
				}

				// Quantity equals groups times the pack size plus pieces; for example, 2 groups of
				// 6 plus 3 pieces gives 15. The field packagecount was set from the current scan.
				inventoryItemDatas2all.get(num).setQuantity(inventoryItemDatas2all.get(num).getGroupcount() * packagecount + inventoryItemDatas2all.get(num).getPiececount());
				if (ordertype == 3) {
					inventoryItemDatas2all.get(num).setBreakqty(inventoryItemDatas2all.get(num).getQuantity() - inventoryItemDatas2all.get(num).getOriginstore());
				}
				thisnum = num;
			}
		} else {
			thisnum = -1;
		}
		return thisnum;
	}

	/**
	 * Each line's amount becomes quantity times price, and the detail gets the summed quantity and
	 * amount. For example, lines of 2 × 500 and 3 × 400 give quantity 5 and amount 2200.
	 */
	private void allNum() {
		ToolString.getInstance().getGoodDefaultSave();
		int sum = 0;
		long amount = 0;
		if (inventoryItemDatas2all != null) {
			for (int i = 0; i < this.inventoryItemDatas2all.size(); i++) {
				sum += this.inventoryItemDatas2all.get(i).getQuantity();
				inventoryItemDatas2all.get(i).setAmount(this.inventoryItemDatas2all.get(i).getQuantity() * this.inventoryItemDatas2all.get(i).getPrice());
				amount += inventoryItemDatas2all.get(i).getAmount();
			}
		}
		inventoryDateDetail.setAmount(amount);
		inventoryDateDetail.setQuantity(sum);
	}

	/**
	 * Every click bound by the view binder ends up here and is handled according to the view's id.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_light://闪光灯
				IfOpenLight();
				break;
			case R.id.tv_inputtext://输入类查
				dialog();
				break;
			// Decrementing skips zero: 1 becomes -1, and num() then uses the negative count only
			// while lock is on.
			case R.id.tv_recede://款数减1
				num = num - 1;
				if (num == 0) {
					num = -1;
				}
				tv_num.setText("" + num);
				break;
			case R.id.tv_num://款数-
				// Blank input or any value below 1 becomes 1, so the keypad can only set positive
				// counts.
				KeyboardViewDialog dialog = new KeyboardViewDialog(GoodsTempCodeSufaceViewActivity.this, tv_num.getText().toString(), "请输入数量");
				dialog.setCanceledOnTouchOutside(true);
				dialog.setTitleText("请输入数量");
				dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
							@Override
							public void onClick(KeyboardViewDialog dialog) {
								dialog.dismiss();
								String a = dialog.getText();
								if (a == null || a.equals("")) {
									a = "1";
								} else {
									int i = Integer.parseInt(a);
									if (i < 1) {
										a = "1";
									}
								}
								tv_num.setText(a);
								num = Integer.parseInt(a);
							}
						}).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
							public void onClick(KeyboardViewDialog dialog) {
								dialog.dismiss();
							}
						})
						.setTop(false, false, 3, false);
				dialog.show();
				break;
			// Incrementing also skips zero: -1 becomes 1.
			case R.id.tv_add://款数+
				num = num + 1;
				if (num == 0) {
					num = 1;
				}
				tv_num.setText("" + num);
				break;
			// Both switches are saved under the user's name plus "lock" or "pm", and initView
			// reads them back.
			case R.id.ll_lock://锁定
				lock = !lock;
				tv_lock.setImageResource(lock ? R.drawable.iconsuoguanshang : R.drawable.iconkaisuo);
				ToolFile.putInt(phone + "lock", lock ? 1 : 0);
				break;
			case R.id.ll_pm:
				pm = !pm;
				iv_pm.setImageResource(pm ? R.drawable.btn_onls : R.drawable.btn_offls);
				ToolFile.putInt(phone + "pm", pm ? 1 : 0);
				break;
			case R.id.ll_back://返回
			// Back and confirm both return to the caller through back().
			case R.id.tv_sure:
				back();
				break;
		}
	}

	/**
	 * 打开手电筒
	 */
	public void IfOpenLight() {
		ifOpenLight = ifOpenLight + 1;
		switch (ifOpenLight % 2) {
			case 1:
				if (mQrcodeReaderView != null) {
					mQrcodeReaderView.openFlashlight();
				}
				break;
			case 0:
				if (mQrcodeReaderView != null) {
					mQrcodeReaderView.closeFlashlight();
				}
				break;
		}
	}


	/**
	 * Vibrates for VIBRATE_DURATION milliseconds only when vibrate is true. It is called for every
	 * code that passes the repeat check, before the request is sent.
	 */
	private void playBeepSoundAndVibrate() {
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

}
