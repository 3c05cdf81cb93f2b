/*
 * Shows a full-width popup with begin and end date fields and an add button. Tapping a date field
 * opens TimePickerHelp's date picker at the last raw touch point. A shared touch listener stores
 * that point in x and y just before the click fires. The add button packs both field texts into a
 * Timedate and sends it to the supplied Handler under the caller's what key, then dismisses.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradafen.base.modle.Timedate;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.label.R;

public class PopDate extends PopupWindow{
	private View mMenuView=null;
    private Handler mHandler=null; 
    private TextView tv_bdate,tv_edate,tv_add; 
    private int handlerKey;
    private String bdate,edate;
    /**
     * Screen coordinates of the latest touch on either date field, read by both click handlers.
     */
    int x=0;//触摸位置
    int y=0;
    public PopDate(final Activity context, String bdate, String edate, Handler handler, int what){
        super(context); 
        this.mHandler=handler;
        this.handlerKey=what; 
        this.bdate=bdate;
        this.edate=edate;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        mMenuView = inflater.inflate(R.layout.popdatehd, null); 
        tv_bdate=(TextView) mMenuView.findViewById(R.id.tv_bdate);
    	tv_edate=(TextView) mMenuView.findViewById(R.id.tv_edate);
    	tv_add=(TextView) mMenuView.findViewById(R.id.tv_add);
    	// The given dates are only the initial field text; when sending, the add button reads the
    	// current field text, not bdate or edate.
    	tv_bdate.setText(bdate);
    	tv_edate.setText(edate);
    	
    	View.OnTouchListener l=new View.OnTouchListener(){
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				x = (int) event.getRawX();
				y = (int) event.getRawY();
				// Returning false leaves the event unconsumed, so the click listener still runs,
				// after x and y are updated.
				return false;
			}
    		
    	};
    	tv_bdate.setOnTouchListener(l);
    	tv_edate.setOnTouchListener(l);
    	tv_bdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				TimePickerHelp.showDatePicker(context, tv_bdate, x, y);
			}
		});
    	tv_edate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				TimePickerHelp.showDatePicker(context, tv_edate, x, y);
			}
		});
    	tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				Timedate date=new Timedate();
				date.setBdate(tv_bdate.getText().toString());
				date.setEdate(tv_edate.getText().toString());
				// The receiver tells this popup's result apart by what, and obj holds the
				// Timedate. A null handler passed to the constructor makes this throw.
				Message message=new Message();
				message.what=handlerKey;
				message.obj=date;
				mHandler.sendMessage(message);
				dismiss();
			}
		});
        // 设置SignPopupWindow的View 
        this.setContentView(mMenuView); 
        // 设置SignPopupWindow弹出窗体的宽 
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); 
        // 设置SignPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); 
        // 设置SignPopupWindow弹出窗体可点击 
        this.setFocusable(true); 
        // 设置SignPopupWindow弹出窗体的背景 
        this.setBackgroundDrawable(new ColorDrawable(0x000000)); 
        this.setOutsideTouchable(true);

        this.update();
        setPopConfig();
    }
    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击周围取消popwindow
        this.setOutsideTouchable(true);
    }
}
