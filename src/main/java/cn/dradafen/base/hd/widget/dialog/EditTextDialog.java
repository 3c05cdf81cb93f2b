/*
 * Shows a text-entry dialog with a title, a confirm button, a second button that can act as a
 * delete button, and a close icon. Constructors store the initial text, the input kind and the
 * flags. onCreate runs on the first show, binds the layout and applies those values. Confirm and
 * the second button either call the caller's listener or close the dialog through a fade-out
 * animation. When that animation ends, it hides the keyboard and performs the real cancel or
 * dismiss, depending on mCloseFromCancel. The close icon dismisses at once, without animation.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

/**
 * 编辑对话框
 */
public class EditTextDialog extends Dialog implements View.OnClickListener{
	private Button btn_remark_dialog_sure;
	private Button btn_remark_dialog_cancle;
	private ImageView iv_remark_dialog_cancer;
	private TextView tv_remark_dialog_title;
	private EditText et_dialog_remark;
	/**
	 * Set by dismissWithAnimation before the animation starts, and read when it ends to choose
	 * between cancel and dismiss.
	 */
	private boolean mCloseFromCancel;
	private OnCustomDialogClickListener mOkClickListener;
	private OnCustomDialogClickListener mCancerClickListener;
	private String mTitleText;
	private View mDialogView;
	/**
	 * When true, onCreate installs a tap handler that selects the whole text, so typing replaces
	 * it.
	 */
	private boolean isselectall = true;
	Context context;
	/**
	 * Stays "" unless a constructor passes other text; null makes setEdit skip filling the field.
	 */
	String content = "";
	/**
	 * Any value other than NORMAL_TYPE switches the field to numeric input in setEdit.
	 */
	int type = 0;
	/**
	 * When 1, the second button reads "删除" and forwards to mCancerClickListener; any other value
	 * makes that button only close the dialog.
	 */
	int del = 0;
	public static final int NORMAL_TYPE = 0;
	/**
	 * Returns null until onCreate has run, because the views are bound there.
	 */
	public EditText getEt_dialog_remark() {
		return et_dialog_remark;
	}

	public TextView getTv_remark_dialog_title() {
		return tv_remark_dialog_title;
	}

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	/**
	 * alertType is not read. Touching outside the dialog and the back key both go through the
	 * overridden cancel(), so both fade out.
	 */
	public EditTextDialog(Context context, int alertType) {
		super(context, R.style.custom_dialogedit);
		this.context = context;
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_in_center);
		mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogfade_out_center);
		mModalOutAnim.setAnimationListener(new AnimationSet.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	// The keyboard is hidden here because the close below calls Dialog's own dismiss,
            	// which skips this class's dismiss override.
            	closeinput();
            	mDialogView.setVisibility(View.GONE);
                // Posting defers the close until after this animation callback returns. Calling
                // the superclass methods instead of cancel() keeps the close from starting the
                // animation again.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mCloseFromCancel){
                            EditTextDialog.super.cancel();
                        }else{
                            EditTextDialog.super.dismiss();
                        }
                        // Makes the content visible again, so the same dialog shows correctly if
                        // it is shown later.
                        mDialogView.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
		
	}
	/**
	 * Fields must be set before the first show, because onCreate reads content, type, del and
	 * isselectall only once.
	 */
	public EditTextDialog(Context context, String edit) {
		this(context,NORMAL_TYPE);
		this.context = context;
		content = edit;
	}
	public EditTextDialog(Context context, String edit, boolean isselectall) {
		this(context,NORMAL_TYPE);
		this.isselectall = isselectall;
		this.context = context;
		content = edit;
	}
	public EditTextDialog(Context context, String edit, int type) {
		this(context,NORMAL_TYPE);
		this.context = context;
		content = edit;
		this.type = type;
	}
	public EditTextDialog(Context context, String edit, int type, int del) {
		this(context,NORMAL_TYPE);
		this.context = context;
		content = edit;
		this.type = type;
		this.del = del;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_editetexthd);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		btn_remark_dialog_sure = (Button) findViewById(R.id.btn_remark_dialog_sure);
		iv_remark_dialog_cancer = (ImageView) findViewById(R.id.iv_remark_dialog_cancer);
		btn_remark_dialog_cancle = (Button) findViewById(R.id.btn_remark_dialog_cancle);
		et_dialog_remark = (EditText) findViewById(R.id.et_dialog_remark);
		
		//设置可以多行输入
		et_dialog_remark.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		 // Turning off horizontal scrolling lets long text wrap across up to four visible lines.
		 et_dialog_remark.setHorizontallyScrolling(false); 
		 et_dialog_remark.setMaxLines(4);
		tv_remark_dialog_title = (TextView) findViewById(R.id.tv_remark_dialog_title);
		btn_remark_dialog_sure.setOnClickListener(this);
		iv_remark_dialog_cancer.setOnClickListener(this);
		btn_remark_dialog_cancle.setOnClickListener(this);
		if(del==1){
			btn_remark_dialog_cancle.setText("删除");
		}
		// Applies a title that setTitleText stored before the views existed.
		setTitleText(mTitleText);
		// Runs after the multi-line setup, so non-null content replaces that input type with plain
		// text or numeric input.
		setEdit(content);
		//点击全部选中
		if(isselectall){
			et_dialog_remark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					et_dialog_remark.setText(et_dialog_remark.getText().toString());
					et_dialog_remark.selectAll();
				}
			});
		}
		
		 //设置弹出框打开输入法的模式  
        InputMethodManager inputManager = (InputMethodManager) context  
                .getSystemService(Context.INPUT_METHOD_SERVICE);  
          
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);  
        //弹出时显示输入法，窗口平移以避开输入法  
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|  
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  
		
		
		
	}
	
	/**
	 * Places the cursor after the last character. For example, content "abc" gives a text length
	 * of 3, so the selection is set to 3.
	 */
	private void setEdit(String content){
		if (content == null)
			return;
		if (et_dialog_remark != null) {
			if(type != NORMAL_TYPE){
				//数字
				et_dialog_remark.setInputType(InputType.TYPE_CLASS_NUMBER);
			}else{
				//普通
				et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			et_dialog_remark.setText(content);
			Editable etext = et_dialog_remark.getText();
		    int position = etext.length();
		    Selection.setSelection(etext, position);
		}
	}
	
	/**
	 * Before onCreate this only stores the title for later. A null title leaves the text view
	 * unchanged.
	 */
	public EditTextDialog setTitleText(String title) {
		mTitleText = title;
		if (tv_remark_dialog_title != null && title != null) {
			tv_remark_dialog_title.setText(mTitleText);
		}
		return this;
	}
	
	public EditTextDialog setOkClickListener(OnCustomDialogClickListener mOkClickListener) {
		this.mOkClickListener = mOkClickListener;
		return this;
	}
	
	/**
	 * The stored listener is only invoked when del is 1.
	 */
	public EditTextDialog setCancerClickListener(OnCustomDialogClickListener mOkClickListener) {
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

	private void dismissWithAnimation(boolean fromCancel) {
	    mCloseFromCancel = fromCancel;
	    mDialogView.startAnimation(mModalOutAnim);
	}	
	
	@Override
	public void onClick(View v) {
		// With a listener set, confirm does not close the dialog, so the listener decides whether
		// to close it.
		if(v.getId() ==R.id.btn_remark_dialog_sure){
			if (mOkClickListener != null) {
				mOkClickListener.onClick(this);
			}else{
				dismissWithAnimation();
			}
		}else if(v.getId() ==R.id.iv_remark_dialog_cancer){
			// Dismisses immediately with no fade-out; the dismiss override still hides the
			// keyboard.
			dismiss();
		}else if(v.getId() ==R.id.btn_remark_dialog_cancle){
			// A listener set with setCancerClickListener is ignored unless del is 1.
			if (mCancerClickListener != null&&del==1) {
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
		void onClick(EditTextDialog dialog);
	}
	@Override
	public void dismiss() {
		closeinput();
		super.dismiss();
	}
	
	private void closeinput(){
		// Before onCreate there is no field and nothing to hide. A null window token means the
		// field is not attached, so the hide call is skipped.
		if(et_dialog_remark==null)return;
		if(context!=null&&et_dialog_remark!=null){
		InputMethodManager imm = (InputMethodManager)context.
									getSystemService(Context.INPUT_METHOD_SERVICE);
			if(et_dialog_remark.getWindowToken()!=null){
				imm.hideSoftInputFromWindow(et_dialog_remark.getWindowToken(), 0);
			}
		}
	}
	
}
