/*
 * Shows a dialog, at the bottom of the screen or under a field, with its own numeric keypad that
 * types into one of two EditTexts while the system keyboard stays closed. Callers set it up with
 * setTop, setShow, showint and setTitleText, then call show(). show() reads that state only after
 * super.show() has run onCreate and found the views, and it reloads contentText into both fields.
 * Each key press goes through onClick to source(), which applies sign, leading-zero and
 * decimal-place rules unless istext is set, and getText() pads the result into a fixed form.
 * Closing plays a slide-out animation, and the real cancel or dismiss happens when it ends.
 */
package cn.dradafen.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.lang.reflect.Method;

public class KeyboardViewDialog extends AlertDialog implements View.OnClickListener {

	public static final int NORMAL_TYPE = 0;
	private TextView btnCan;
	private TextView btnOk;

	/**
	 * Decimal mode, coded as in the note below; the default 1 also makes getText() append ".00" to
	 * a whole number when xsindex is not 0.
	 */
	private int isdecimal =1;
	/**
	 * True until the first key or delete press, so that press replaces the preloaded contentText
	 * instead of adding to it; in istext mode only the delete key resets it.
	 */
	private boolean isflag = true;//把EdiText全部清空的标签

	String contentText ="0";
	String hint = null;
	//是否输入小数点  1可以输入，2不能输入 3不能输入小数点和负号,4,不能输入负号

	private TextView tv_remark_dialog_title,tv_remark_dialog_title2;
	public EditText mEditText;
	private EditText mEditText2;
	private ImageView iv_numdel;
	private Button btn_remark_dialog_sure,btn_remark_2;
	private TextView tv_num1,tv_num2,tv_num3,tv_num4,tv_num5,tv_num6,tv_num7,tv_num8,tv_num9,tv_num10,tv_num11,tv_num12,tv_numcom;
	private ImageView iv_remark_dialog_cancer;
	private LinearLayout ll_top,ll_show;
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;
	private OnCustomDialogClickListener mOkClickListener, mCancerClickListener,mOkClickListener2;
	private View mDialogView;

	private String mTitleText;
	private String mLeftText = "确定";
	private String mRightText = "取消";
	private boolean mCloseFromCancel;

	private boolean isTop = true;
	private boolean isCheck=false;
	/**
	 * Most digits allowed after the point, taken from ToolString in the constructor; 0 also
	 * disables the point key in show().
	 */
	int xsindex=2;
	boolean isshow=false;
	boolean isshowtitle=false;
	private String name=null;
	private String name2=null;
	private TextView anchor;
	/**
	 * When true, keys are inserted as typed and none of the numeric rules in source() apply.
	 */
	boolean istext;
	String title2="";
	private Context mContext;

	/**
	 * Empties and focuses the lower field; mEditText2 is set only in onCreate, so the dialog must
	 * have been shown once before this is called.
	 */
	public void setSource(){
		mEditText2.setText("");
		mEditText2.requestFocus();
		mEditText2.setFocusable(true);
	}
	public boolean isTop() {
		return isTop;
	}
	/**
	 * 输入小数点弹出键盘
	 * @param context
	 * @param contentText
	 * @param hint
	 */
	public KeyboardViewDialog(Context context, String contentText, String hint){
		// Chains to the main constructor for the animations and decimal scale; istext false
		// selects numeric input.
		this(context, NORMAL_TYPE);
		mContext = context;
		this.contentText = contentText;
		this.hint = hint;
		istext = false;
	}
	public void setStr(String contentText){
		this.contentText = contentText;
	}
	/**
	 * 输入信息弹出键盘
	 * @param context
	 * @param contentText
	 * @param hint
	 */
	public KeyboardViewDialog(Context context, String contentText, String hint,boolean istext){
		this(context, NORMAL_TYPE);
		mContext = context;
		this.contentText = contentText;
		this.hint = hint;
		this.istext = istext;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean check) {
		isCheck = check;
	}

	/**
	 * Must follow super.show(), because the first show runs onCreate, which finds every view used
	 * below.
	 */
	public void show() {
		super.show();
		// The end of the slide-out sets the content GONE, so a reused dialog has to make it
		// visible again here.
		mDialogView.setVisibility(View.VISIBLE);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Opened with showint: the keypad sits under the field it edits.
		if (anchor != null) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			window.setGravity(Gravity.TOP | Gravity.START);
			lp.x = location[0];
			lp.y = location[1] + anchor.getHeight();
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		}
		window.setAttributes(lp);

		if(iv_remark_dialog_cancer!=null){
			if(isshow){
				iv_remark_dialog_cancer.setVisibility(View.VISIBLE);
			}else{
				iv_remark_dialog_cancer.setVisibility(View.GONE);
			}
		}

		// isTop picks ll_top with mEditText or ll_show with mEditText2; onClick and getText() read
		// the same flag to choose their field.
		if(isTop){
			ll_top.setVisibility(View.VISIBLE);
			ll_show.setVisibility(View.GONE);
			if(name!=null){
				btn_remark_2.setText(name);
			}
			if(name2!=null){
				btn_remark_dialog_sure.setText(name2);
			}
			if(isshowtitle){
				tv_remark_dialog_title2.setVisibility(View.VISIBLE);
			}else{
				tv_remark_dialog_title2.setVisibility(View.GONE);
			}
			disableShowSoftInput(mEditText);
		}else{
			ll_top.setVisibility(View.GONE);
			ll_show.setVisibility(View.VISIBLE);
			disableShowSoftInput(mEditText2);
		}
		mEditText.setHint(hint);
		mEditText2.setHint(hint);
		// Modes 2 to 4 grey out and unhook the point key (tv_num12), the minus key (tv_num11), or
		// both.
		switch (isdecimal){
			case 2:
				tv_num12.setTextColor(Color.parseColor("#b3b3b3"));
				tv_num12.setOnClickListener(null);
				break;
			case 3:
				tv_num12.setTextColor(Color.parseColor("#b3b3b3"));
				tv_num12.setOnClickListener(null);
				tv_num11.setTextColor(Color.parseColor("#b3b3b3"));
				tv_num11.setOnClickListener(null);
				break;
			case 4:
				tv_num11.setTextColor(Color.parseColor("#b3b3b3"));
				tv_num11.setOnClickListener(null);
				break;
		}
		if(xsindex==0){
			tv_num12.setTextColor(Color.parseColor("#b3b3b3"));
			tv_num12.setOnClickListener(null);
		}
		// Both fields are reset to contentText, so text typed during an earlier showing is
		// discarded.
		mEditText.setText(contentText);
		mEditText2.setText(contentText);
		mEditText.setSelection(mEditText.getText().length()>0?mEditText.getText().length():0);
		mEditText2.setSelection(mEditText2.getText().length()>0?mEditText2.getText().length():0);
	}

	public EditText getmEditText2() {
		return mEditText2;
	}

	/**
	 * Runs on the first show(). It finds the views, sends every button and key to onClick, and
	 * applies any title that was set before the views existed.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_keyboard2);
		mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
		btn_remark_dialog_sure = (Button) findViewById(R.id.btn_remark_dialog_sure);
		btn_remark_2 = (Button) findViewById(R.id.btn_remark_2);
		iv_remark_dialog_cancer = (ImageView) findViewById(R.id.iv_remark_dialog_cancer);
		mEditText = (EditText) findViewById(R.id.et_dialog_remark);
		mEditText2 = (EditText) findViewById(R.id.et_dialog_remark2);
		tv_remark_dialog_title2 = (TextView) findViewById(R.id.tv_remark_dialog_title2);
		tv_remark_dialog_title = (TextView) findViewById(R.id.tv_remark_dialog_title);
		ll_top = (LinearLayout) findViewById(R.id.ll_top);
		ll_show = (LinearLayout) findViewById(R.id.ll_show);
		btn_remark_dialog_sure.setOnClickListener(this);
		btn_remark_2.setOnClickListener(this);
		iv_remark_dialog_cancer.setOnClickListener(this);

		btnCan = (TextView)findViewById(R.id.btn_cancle);
		btnOk = (TextView)findViewById(R.id.btn_require);
		btnOk.setOnClickListener(this);
		btnCan.setOnClickListener(this);

		tv_num1 = findViewById(R.id.tv_num1);
		tv_num2 = findViewById(R.id.tv_num2);
		tv_num3 = findViewById(R.id.tv_num3);
		tv_num4 = findViewById(R.id.tv_num4);
		tv_num5 = findViewById(R.id.tv_num5);
		tv_num6 = findViewById(R.id.tv_num6);
		tv_num7 = findViewById(R.id.tv_num7);
		tv_num8 = findViewById(R.id.tv_num8);
		tv_num9 = findViewById(R.id.tv_num9);
		tv_num10 = findViewById(R.id.tv_num10);
		tv_num11 = findViewById(R.id.tv_num11);
		tv_num12 = findViewById(R.id.tv_num12);
		tv_numcom = findViewById(R.id.tv_numcom);
		iv_numdel = findViewById(R.id.iv_numdel);
		tv_num1.setOnClickListener(this);
		tv_num2.setOnClickListener(this);
		tv_num3.setOnClickListener(this);
		tv_num4.setOnClickListener(this);
		tv_num5.setOnClickListener(this);
		tv_num6.setOnClickListener(this);
		tv_num7.setOnClickListener(this);
		tv_num8.setOnClickListener(this);
		tv_num9.setOnClickListener(this);
		tv_num10.setOnClickListener(this);
		tv_num11.setOnClickListener(this);
		tv_num12.setOnClickListener(this);
		tv_numcom.setOnClickListener(this);
		iv_numdel.setOnClickListener(this);
		setTitleText(mTitleText,mLeftText,mRightText);
	}

	/**
	 * Stops the system soft keyboard from opening when the field gains focus. On API 10 and lower
	 * the input type becomes TYPE_NULL. Later releases call the focus setter by reflection under
	 * both names and ignore each failure, so whichever name exists takes effect.
	 */
	public void disableShowSoftInput(EditText editText) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			editText.setInputType(InputType.TYPE_NULL);
		} else {
			Class<EditText> cls = EditText.class;
			Method method;
			try {
				method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
				method.setAccessible(true);
				method.invoke(editText, false);
			} catch (Exception e) {
			}

			try {
				method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
				method.setAccessible(true);
				method.invoke(editText, false);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * dialogType is not read. The back key cancels through cancel(), and touches outside the
	 * dialog are ignored.
	 */
	public KeyboardViewDialog(Context context, int dialogType) {
		super(context, R.style.custom_dialog);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		mContext = context;
		xsindex = ToolString.getInstance().newScale();
		isCheck = false;

		mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_in_bottom);
		mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(getContext(), R.anim.dialogslide_out_bottom);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Every animated close ends here. The cancel listener runs only when the close came
				// from cancel() (back key or touch outside), not after OK or dismissWithAnimation().
				if (mCloseFromCancel && mCancerClickListener != null) {
					mCancerClickListener.onClick(KeyboardViewDialog.this);
				}
				mDialogView.setVisibility(View.GONE);
				// Posted, so the window closes after the animation callback returns. The super
				// calls skip this class's cancel() and dismiss(), so no new slide-out starts and
				// the keyboard hiding in dismiss() does not run.
				mDialogView.post(new Runnable() {
					@Override
					public void run() {
						if (mCloseFromCancel) {
							KeyboardViewDialog.super.cancel();
						} else {
							KeyboardViewDialog.super.dismiss();
						}
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

	}
	/**
	 * Read by show(): flag picks the field layout, isshow the close icon, isdecimal the key mode,
	 * isshowtitle the second title.
	 */
	public KeyboardViewDialog setTop(boolean flag,boolean isshow,int isdecimal,boolean isshowtitle) {
		this.isTop = flag;
		this.isdecimal = isdecimal;
		this.isshow = isshow;
		this.isshowtitle = isshowtitle;
		return this;
	}
	public KeyboardViewDialog setTitleText(String titleText, String leftText, String rightText) {
		this.mTitleText = titleText;
		this.mLeftText = leftText;
		this.mRightText = rightText;

		// Before onCreate the views are null, so the texts are only stored here and onCreate
		// applies them later.
		if(tv_remark_dialog_title!=null&&titleText!=null){
			tv_remark_dialog_title.setText(titleText);
		}
		if(tv_remark_dialog_title2!=null&&title2!=null){
			tv_remark_dialog_title2.setText(title2);
		}
		return this;
	}
	public void setShow(String name){
		this.name = name;
	}
	/**
	 * name labels btn_remark_2 (setOkClickListener2), name2 the OK button.
	 */
	public void setShow(String name, String name2){
		this.name = name;
		this.name2 = name2;
	}
	/**
	 * The keypad opens under this field instead of at the bottom.
	 */
	public void showint(TextView anchor){
		this.anchor = anchor;
	}
	public KeyboardViewDialog setTitleText(String titleText) {
		return setTitleText(titleText, "确定", "取消");
	}

	/**
	 * name becomes the second title, which show() displays only when isshowtitle was set.
	 */
	public KeyboardViewDialog setTitleText(String titleText, String name) {
		title2 = name;
		return setTitleText(titleText, "确定", "取消");
	}
	public String getTitleText() {

		return mTitleText;
	}

	public KeyboardViewDialog setOkClickListener(
			OnCustomDialogClickListener okClickListener) {

		mOkClickListener = okClickListener;
		return this;
	}
	public KeyboardViewDialog setOkClickListener2(
			OnCustomDialogClickListener okClickListener) {

		mOkClickListener2 = okClickListener;
		return this;
	}

	public KeyboardViewDialog setCancerClickListener(
			OnCustomDialogClickListener cancerClickListener) {

		mCancerClickListener = cancerClickListener;
		return this;
	}

	@Override
	public void cancel() {
		dismissWithAnimation(true);
	}

	public void dismissWithAnimation() {
		dismissWithAnimation(false);
	}

	/**
	 * The flag is read only when the animation ends, so a later call before then decides which
	 * close happens.
	 */
	private void dismissWithAnimation(boolean fromCancel) {
		mCloseFromCancel = fromCancel;
		mDialogView.startAnimation(mModalOutAnim);
	}

	/**
	 * A set listener replaces the default close: the dialog stays open until that listener closes
	 * it. Without a listener the button closes with dismissWithAnimation, which never calls the
	 * cancel listener.
	 */
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_remark_dialog_sure:
			case R.id.btn_require:
			case R.id.tv_numcom:
				if (mOkClickListener != null) {
					// Only the keypad's own confirm key sets isCheck, so the OK listener can tell
					// it apart from the other two OK buttons.
					if(v.getId()==R.id.tv_numcom){
						isCheck = true;
					}
					mOkClickListener.onClick(this);
				} else {
					dismissWithAnimation();
				}
				break;
			case R.id.iv_remark_dialog_cancer:
			case R.id.btn_cancle:
				if (mCancerClickListener != null) {
					mCancerClickListener.onClick(this);
				} else {
					dismissWithAnimation();
				}
				break;
			case R.id.btn_remark_2:
				if(mOkClickListener2!=null){
					mOkClickListener2.onClick(this);
				}else{
					dismissWithAnimation();
				}
				break;
			default:
				// Any other id is a key; it edits whichever field isTop shows, at that field's
				// cursor.
				Editable edita = mEditText.getText();
				int sdf = mEditText.getSelectionStart();
				if(!isTop){
					edita = mEditText2.getText();
					sdf = mEditText2.getSelectionStart();
				}
				switch (v.getId()) {
					case R.id.tv_num1:
						source(edita,sdf,"1");
						break;
					case R.id.tv_num2:
						source(edita,sdf,"2");
						break;
					case R.id.tv_num3:
						source(edita,sdf,"3");
						break;
					case R.id.tv_num4:
						source(edita,sdf,"4");
						break;
					case R.id.tv_num5:
						source(edita,sdf,"5");
						break;
					case R.id.tv_num6:
						source(edita,sdf,"6");
						break;
					case R.id.tv_num7:
						source(edita,sdf,"7");
						break;
					case R.id.tv_num8:
						source(edita,sdf,"8");
						break;
					case R.id.tv_num9:
						source(edita,sdf,"9");
						break;
					case R.id.tv_num10:
						source(edita,sdf,"0");
						break;
					case R.id.tv_num11:
						source(edita,sdf,"-");
						break;
					case R.id.tv_num12:
						source(edita,sdf,".");
						break;
					case R.id.iv_numdel:
						// The first delete wipes the whole preloaded value; later presses remove
						// one character each.
						if(isflag){
							edita.clear();
							isflag = false;
						}else{
							back(edita,sdf);
						}
						break;
				}
		}
	}

	/**
	 * Numeric mode builds a signed decimal. The first key replaces the preloaded text, the checks
	 * below either reject the key or rewrite the text, and otherwise the key is inserted at the
	 * cursor.
	 */
	private void source(Editable editable,int selectionStart,String items){
		if(istext){
			editable.insert(selectionStart,items);
		}else{
			if(isflag){
				editable.clear();
				selectionStart = 0;
				isflag = false;
			}
			String data = editable.toString().trim();
			if(!data.equals("")){
				// Minus is accepted only on an empty field or over a lone "0". The zero rule below
				// clears "0" and it becomes "-"; with any other text the key does nothing.
				if(items.equals("-")){
					if(data.equals("0")){
						editable.clear();
						selectionStart = 0;
					}else{
						return;
					}
				}
				// After a bare minus, a point gives "-0." and a zero gives "-0"; other digits fall
				// through and are inserted.
				if(data.equals("-")){
					if(items.equals(".")){
						editable.clear();
						editable.insert(0,"-0.");
						return;
					}else if(items.equals("0")){
						editable.insert(selectionStart,items);
						return;
					}
				}

				// The slice starts at the point, so its length is one more than the number of
				// decimals. With xsindex 2, "1.2" (slice ".2") takes one more digit, but "1.23"
				// (slice ".23") rejects every key, even one typed before the point.
				int ff = data.indexOf(".");
				if(ff!=-1){
					String a = data.substring(ff);
					if(a.length()>xsindex){
						return;
					}
				}
				// "-0" takes a point as "-0."; any digit replaces the zero, so "-0" then "3" gives
				// "-3".
				if(data.equals("-0")){
					if(items.equals(".")){
						editable.insert(selectionStart,".");
					}else{
						editable.clear();
						editable.insert(0,"-"+items);
					}
					return;
				}
			}
			// A point on an empty field becomes "0."; once a point exists, another one inserts
			// nothing.
			if(items.equals(".")){
				if(data.equals("")){
					items = "0.";
				}else if(data.indexOf(".")==-1){
				}else{
					items="";
				}
			}else if(data.equals("0")&&!items.equals(".")){
				editable.clear();
				selectionStart=0;
			}

			editable.insert(selectionStart,items);
		}
	}

	/**
	 * 获取输入结果
	 * @return
	 */
	public String getText(){
		// Reads the field that isTop shows and pads incomplete decimals to two places.
		String data =  mEditText.getText().toString().trim();
		if(!isTop){
			data =  mEditText2.getText().toString().trim();
		}
		if(data.equals("")||data.equals("-")||data.equals(".-")||data.equals("-.")||data.equals("-0.")||data.equals("0.")){
			data = "0";
		}else if(data.substring(data.length()-1,data.length()).equals(".")){
			data = data+"00";
		}else if(data.length()>2&&data.substring(data.length()-2,data.length()-1).equals(".")){
			data = data+"0";
		}
		// Whole numbers get ".00" only in mode 1 with decimals allowed, so an empty entry comes
		// back as "0.00".
		if(data.indexOf(".")==-1){
			if(isdecimal==1&&xsindex!=0)data = data+".00";
		}
		return data;
	}

	public void dismiss() {
		// Hides any system keyboard tied to the focused text view, then closes.
		View v = getCurrentFocus();
		if (v instanceof TextView) {
			InputMethodManager m = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			m.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		super.dismiss();
	}

	public void hideKeyboard(){
		this.isCheck = true;
	}
	//退格删除
	private void back(Editable e,int select){
		// Deletes the character before the cursor, so "123" with the cursor at 2 becomes "13".
		// With the cursor at the start, text that is not empty is cleared completely.
		if (e!=null) {
			if (e.length() > 0) {
				if (select > 0) {
					e.delete(select - 1, select);
				}else {
					e.clear();
				}
			}
		}
	}

	/**
	 * Callback for the OK, second and cancel actions; it receives this dialog so it can call
	 * getText() or close it.
	 */
	public interface OnCustomDialogClickListener {
		void onClick(KeyboardViewDialog dialog);
	}

}
