/*
 * Shows a dialog for entering code content together with its width and height, plus a code-type
 * label, a tv_db label and a scan icon. Each time the dialog is shown, onStart fills the fields
 * from a PrintModelModel when one is set, or otherwise from defaults chosen by codetype. Each
 * clickable view forwards to its own listener. With no listener set, a click closes the dialog
 * through the fade-out animation, whose end handler performs the real cancel or dismiss. Callers
 * read the entered values through the getters and can append text to the content with
 * setContentValue.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

/**
 * 通用 二维码/条形码输入
 */
public class InputDialogQrcode extends Dialog implements View.OnClickListener{
	private Button btn_dialog_sure;
	private EditText et_dialog_width;
	private EditText et_dialog_height;
	private EditText et_dialog_content;
	/**
	 * Set by dismissWithAnimation and read when the fade-out ends to choose between cancel and
	 * dismiss.
	 */
	private boolean mCloseFromCancel;
	private OnCustomDialogClickListener mOkClickListener;
	private OnCustomDialogClickListener mQRCodeClickListener;
	private OnCustomDialogClickListener mDBClickListener;
	private OnCustomDialogClickListener mScanClickListener;
	private View mDialogView;
	private TextView tv_qrcodetype;
	private ImageView iv_scan;
	Context context;
	/**
	 * When non-null, onStart takes every displayed value from it on each show.
	 */
	PrintModelModel printModelModel = null;
	private TextView tv_db;
	/**
	 * Read only when printModelModel is null. A value of 1 gives 200 by 100 defaults, and any
	 * other value gives 100 by 100.
	 */
	int codetype = 1;
	

	public static final int NORMAL_TYPE = 0;
	public EditText getEt_dialog_width() {
		return et_dialog_width;
	}

	/**
	 * Replaces only the stored reference; onStart and the getters then use the given view.
	 */
	public void setEt_dialog_width(EditText et_dialog_width) {
		this.et_dialog_width = et_dialog_width;
	}

	public EditText getEt_dialog_height() {
		return et_dialog_height;
	}

	public void setEt_dialog_height(EditText et_dialog_height) {
		this.et_dialog_height = et_dialog_height;
	}

	public EditText getEt_dialog_content() {
		return et_dialog_content;
	}

	public void setEt_dialog_content(EditText et_dialog_content) {
		this.et_dialog_content = et_dialog_content;
	}

	public TextView getTv_qrcodetype() {
		return tv_qrcodetype;
	}

	public void setTv_qrcodetype(TextView tv_qrcodetype) {
		this.tv_qrcodetype = tv_qrcodetype;
	}

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	/**
	 * mdialogs is not read. Touching outside does not close the dialog, and the back key goes
	 * through the overridden cancel().
	 */
	public InputDialogQrcode(Context context, int mdialogs) {
		super(context, R.style.custom_dialog);
		this.context = context;
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_in_center);
		mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_out_center);
		mModalOutAnim.setAnimationListener(new AnimationSet.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	// The view stays hidden after the close; onStart makes it visible again on the
            	// next show.
            	mDialogView.setVisibility(View.GONE);
                // Posting defers the close past this callback. Calling the superclass methods
                // rather than cancel() avoids restarting the animation.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCloseFromCancel){
                            InputDialogQrcode.super.cancel();
                        }else{
                            InputDialogQrcode.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
		
	}
	
	public InputDialogQrcode(Context context) {
		this(context,NORMAL_TYPE);
		this.context = context;
	}
	
	/**
	 * codetype matters only when printModelModel is null.
	 */
	public InputDialogQrcode(Context context, PrintModelModel printModelModel,int codetype) {
		this(context,NORMAL_TYPE);
		this.context = context;
		this.codetype = codetype;
		this.printModelModel = printModelModel;
	}
	
	

	public PrintModelModel getPrintModelModel() {
		return printModelModel;
	}

	public void setPrintModelModel(PrintModelModel printModelModel) {
		this.printModelModel = printModelModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_qrcodehd);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// The window's content view is the target of the fade-out animation.
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		btn_dialog_sure = (Button) findViewById(R.id.btn_dialog_sure);
		iv_scan = (ImageView) findViewById(R.id.iv_scan2);
		et_dialog_width = (EditText) findViewById(R.id.et_dialog_width);
		et_dialog_height = (EditText) findViewById(R.id.et_dialog_height);
		et_dialog_content = (EditText) findViewById(R.id.et_dialog_content);
		// Limits typed content to ASCII letters and digits.
		et_dialog_content.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));//设置输入类型
		tv_db = (TextView) findViewById(R.id.tv_db);
		tv_qrcodetype = (TextView) findViewById(R.id.tv_qrcodetype);
		iv_scan.setOnClickListener(this);
		btn_dialog_sure.setOnClickListener(this);
		tv_db.setOnClickListener(this);
		tv_qrcodetype.setOnClickListener(this);
		
		InputMethodManager inputManager = (InputMethodManager)  
                                               context.getSystemService(Context.INPUT_METHOD_SERVICE);  
         
       inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);  
       //弹出时显示输入法，窗口平移以避开输入法  
       this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|  
               WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Undoes the GONE set at the end of the previous close animation.
		mDialogView.setVisibility(View.VISIBLE);
		// Runs on every show, so any edits from an earlier showing are overwritten with the
		// model's values or the defaults.
		if(printModelModel!=null){
			et_dialog_content.setText(printModelModel.getContentvalue());
			et_dialog_width.setText(""+printModelModel.getWidth());
			et_dialog_height.setText(""+printModelModel.getHeight());
			// A barcodetype of 0 shows "CODE128", and any other value shows "EN13".
			tv_qrcodetype.setText(printModelModel.getBarcodetype() == 0 ? "CODE128" : "EN13");
			// The type label is shown only when the model's codetype is 1.
			if(printModelModel.getCodetype()==1){
				tv_qrcodetype.setVisibility(View.VISIBLE);
			}else{
				tv_qrcodetype.setVisibility(View.GONE);
			}
			
		}else{
			// This branch leaves the label's visibility as the layout or an earlier show set it.
			tv_qrcodetype.setText("CODE128");
			if(codetype==1){
				et_dialog_width.setText("200");
				et_dialog_height.setText("100");
			}else{
				et_dialog_width.setText("100");
				et_dialog_height.setText("100");
			}
		}
	}
	
	
	/**
	 * Appends to the existing text rather than replacing it. For example, "AB" plus "12" gives
	 * "AB12" with the cursor at 4. Does nothing before onCreate.
	 */
	public void setContentValue(String contentValue) {
		if (et_dialog_content == null)
			return;
		contentValue = et_dialog_content.getText().toString() + contentValue;
		et_dialog_content.setText(contentValue);
		
		//EditText光标
		int position = contentValue.length();
		Editable etext = et_dialog_content.getText();
		Selection.setSelection(etext, position);
	}
	
	/**
	 * Replaces the type label's text. Does nothing before onCreate binds the label.
	 */
	public void setContentQrcodeValue(String contentQrcodeValue) {
		if (tv_qrcodetype == null)
			return;
		tv_qrcodetype.setText(contentQrcodeValue);
	}

	
	public InputDialogQrcode setOkClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mOkClickListener = mOkClickListener;
		return this;
	}
	
	public InputDialogQrcode setQRCodeClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mQRCodeClickListener = mOkClickListener;
		return this;
	}
	
	public InputDialogQrcode setDBClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mDBClickListener = mOkClickListener;
		return this;
	}
	
	public InputDialogQrcode setScanClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mScanClickListener = mOkClickListener;
		return this;
	}
	
	@Override
	public void cancel() {
	    dismissWithAnimation(true);
	}
	
	public void dismissWithAnimation() {
	    dismissWithAnimation(false);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Dialog receives touches that no view consumed, such as taps on empty areas, and hides
		// the keyboard for the focused view first.
		if(getCurrentFocus()!=null){
			InputMethodManager imm =(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	private void dismissWithAnimation(boolean fromCancel) {
	    mCloseFromCancel = fromCancel;
	    mDialogView.startAnimation(mModalOutAnim);
	}	
	
	@Override
	public void onClick(View v) {
		// The view ids differ, so at most one branch runs. When a listener is set, the dialog
		// stays open and that listener decides whether to close it.
		if(v.getId() ==R.id.iv_scan2){
			if (mScanClickListener != null) {
				mScanClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}else if(v.getId() ==R.id.btn_dialog_sure){
			if (mOkClickListener != null) {
				mOkClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}if(v.getId() ==R.id.tv_qrcodetype){
			if (mQRCodeClickListener != null) {
				mQRCodeClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}if(v.getId() ==R.id.tv_db){
			if (mDBClickListener != null) {
				mDBClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}
		
	}
	/**
	 * 点击按钮事件监听器
	 */
	public interface OnCustomDialogClickListener {
		void onClick(InputDialogQrcode dialog);
	}

	@Override
	public void dismiss() {
		// EditText is a TextView, so focus in any of the fields hides the keyboard before closing.
		View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
		super.dismiss(); 
	}
	
	
}
