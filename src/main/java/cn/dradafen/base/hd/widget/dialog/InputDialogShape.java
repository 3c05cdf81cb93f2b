/*
 * Shows a dialog for entering a shape's width, height and line values, with two titles and two
 * buttons. setTitleText stores the titles and a flag that hides the height field, and onCreate
 * applies them again, so they can be set before the first show. Each button calls its listener or,
 * without one, closes the dialog through the fade-out animation. The animation's end handler
 * performs the real cancel or dismiss, and onStart makes the content visible again for the next
 * show.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

/**
 * 通用 图形尺寸输入
 */
public class InputDialogShape extends Dialog implements View.OnClickListener{
	private Button btn_remark_dialog_sure;
	private EditText et_dialog_width;
	private EditText et_dialog_height;
	private EditText et_dialog_line;
	/**
	 * Set by dismissWithAnimation and read when the fade-out ends to choose between cancel and
	 * dismiss.
	 */
	private boolean mCloseFromCancel;
	private OnCustomDialogClickListener mOkClickListener;
	private OnCustomDialogClickListener mCancerClickListener;
	private Button btn_remark;
	private View mDialogView;
	
	/**
	 * text, title2 and isheightshow are kept so onCreate can apply values given before the views
	 * existed.
	 */
	String text;
	String title2;
	Context context;
	boolean isheightshow = false;

	public static final int NORMAL_TYPE = 0;
	private TextView tv_remark_title;
	private TextView tv_remark_title2;
	public EditText getEt_dialog_width() {
		return et_dialog_width;
	}

	public void setEt_dialog_width(EditText et_dialog_width) {
		this.et_dialog_width = et_dialog_width;
	}

	public EditText getEt_dialog_height() {
		return et_dialog_height;
	}

	public void setEt_dialog_height(EditText et_dialog_height) {
		this.et_dialog_height = et_dialog_height;
	}

	public EditText getEt_dialog_line() {
		return et_dialog_line;
	}

	public void setEt_dialog_line(EditText et_dialog_line) {
		this.et_dialog_line = et_dialog_line;
	}

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	/**
	 * mdialogs is not read. Touching outside does not close the dialog, and the back key goes
	 * through the overridden cancel().
	 */
	public InputDialogShape(Context context, int mdialogs) {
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
            	mDialogView.setVisibility(View.GONE);
                // Posting defers the close past this callback. Calling the superclass methods
                // rather than cancel() avoids restarting the animation.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCloseFromCancel){
                            InputDialogShape.super.cancel();
                        }else{
                            InputDialogShape.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
		
	}
	
	public InputDialogShape(Context context) {
		this(context,NORMAL_TYPE);
		this.context = context;
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Undoes the GONE set at the end of the previous close animation.
		mDialogView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_shapehd);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		btn_remark_dialog_sure = (Button) findViewById(R.id.btn_remark_dialog_sure);
		btn_remark = (Button) findViewById(R.id.btn_remark);
		et_dialog_width = (EditText) findViewById(R.id.et_dialog_width);
		et_dialog_height = (EditText) findViewById(R.id.et_dialog_height);
		et_dialog_line = (EditText) findViewById(R.id.et_dialog_line);
		tv_remark_title = (TextView) findViewById(R.id.tv_remark_title);
		tv_remark_title2 = (TextView) findViewById(R.id.tv_remark_title2);
		btn_remark_dialog_sure.setOnClickListener(this);
		btn_remark.setOnClickListener(this);
		// Reapplies the titles and the height flag stored by any earlier setTitleText call.
		setTitleText(text,title2,isheightshow);
		InputMethodManager inputManager = (InputMethodManager)  
                                               context.getSystemService(Context.INPUT_METHOD_SERVICE);  
         
       inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);  
       //弹出时显示输入法，窗口平移以避开输入法  
       this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|  
               WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  
	}
	
	
	/**
	 * Can be called before or after the first show. Null text or title2 leaves that label
	 * unchanged. True hides the height field, while false does not make an already hidden field
	 * visible again.
	 */
	public InputDialogShape setTitleText(String text,String title2,boolean isheightshow) {
		this.text = text;
		this.isheightshow = isheightshow;
		this.title2 = title2;
		if (tv_remark_title != null && text != null) {
			tv_remark_title.setText(text);
		}
		if (tv_remark_title2 != null && title2 != null) {
			tv_remark_title2.setText(title2);
		}
		if(isheightshow){
			if(et_dialog_height!=null){
				et_dialog_height.setVisibility(View.GONE);
			}
			
		}
		return this;
	}
	
	public InputDialogShape setOkClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mOkClickListener = mOkClickListener;
		return this;
	}
	
	/**
	 * Sets the listener for btn_remark, not for a cancel action.
	 */
	public InputDialogShape setCancerClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mCancerClickListener = mOkClickListener;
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
		// When a listener is set, the dialog stays open and that listener decides whether to close
		// it. Without one, the button closes the dialog with the fade-out animation.
		if(v.getId() ==R.id.btn_remark_dialog_sure){
			if (mOkClickListener != null) {
				mOkClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}else if(v.getId() ==R.id.btn_remark){
			if (mCancerClickListener != null) {
				mCancerClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}
		
	}
	/**
	 * 点击按钮事件监听器
	 */
	public interface OnCustomDialogClickListener {
		void onClick(InputDialogShape dialog);
	}

	@Override
	public void dismiss() {
		// EditText is a TextView, so focus in any of the three fields hides the keyboard before
		// the dialog closes.
		View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
		super.dismiss(); 
	}
	
	
}
