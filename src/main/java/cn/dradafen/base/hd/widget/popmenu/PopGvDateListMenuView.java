/*
 * Shows a wrap-content popup that lists GvDate entries vertically and dims the host activity's
 * window from construction onward. PopGvdateStringAdapter reports a choice through onViewClick,
 * which sends it to the Handler under the caller's key and dismisses. The constructor measures the
 * content once to get popupHeight, which showUp and showUp2 use to place the popup above a parent
 * view's middle. dismiss restores full window opacity.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.main.adapter.PopGvdateStringAdapter;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopGvDateListMenuView extends PopupWindow implements PopGvdateStringAdapter.IOnItemClickListener{
	private View mMenuView = null;
	private Handler mHandler = null;
	private RecyclerView rl_show = null;

	private ArrayList<GvDate> listDatas = null;
	int popupHeight;
	Activity context;
	private int handlerKey;
	private int type = 0;

	/**
	 * 
	 * @param ac
	 *            上下文
	 * @param listDatas
	 *            列表数据集
	 * @param handler
	 *            回调
	 * @param what
	 *            回调返回what
	 */
	public PopGvDateListMenuView(Activity ac, ArrayList<GvDate> listDatas,
			Handler handler, int what) {
		super(ac);
		this.context = ac;
		this.mHandler = handler;
		this.handlerKey = what;

		this.listDatas = listDatas;
		LayoutInflater inflater = (LayoutInflater) ac
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (this.listDatas == null) {
			this.listDatas = new ArrayList<>();
		}
		mMenuView = inflater.inflate(R.layout.popmenugridviewhd, null);
		rl_show = (RecyclerView) mMenuView.findViewById(R.id.rl_show);
		// 配置适配器
		adapter = new PopGvdateStringAdapter(R.layout.item_popdialoghd, listDatas,this);
		
		MyLinearLayoutManager manager=new MyLinearLayoutManager(ac);
		manager.setSmoothScrollbarEnabled(true);
		manager.setAutoMeasureEnabled(true);
		rl_show.setLayoutManager(manager);
		rl_show.setHasFixedSize(true);
		rl_show.setNestedScrollingEnabled(false); 
		rl_show.setAdapter(adapter); 

		// 点击空白处关闭
		mMenuView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		 // 设置SignPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SignPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SignPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        this.setOutsideTouchable(true);
        this.update();
        setPopConfig(0);
	}
	/**
	 * Every dismissal, whether from an outside touch, a tap on the root view or a chosen item,
	 * sets the activity window alpha back to 1, undoing the 0.4 set in setPopConfig.
	 */
	@Override 
	public void dismiss() { 
		super.dismiss(); 
		WindowManager.LayoutParams lp=context.getWindow().getAttributes();
	    lp.alpha=1f;
	    context.getWindow().setAttributes(lp);
	}
	
	//设置PopupWindow的宽度和高度
    private void setPopConfig(int widthMeasureSpec) { 
    	this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); 
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); 
        //设置点击周围取消popwindow
        this.setOutsideTouchable(true);
        // 计算PopupWindow需要的高度
        mMenuView.measure(widthMeasureSpec, 0);
        popupHeight = mMenuView.getMeasuredHeight(); 
        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
	    lp.alpha=0.4f;
	    context.getWindow().setAttributes(lp);
    }
    /**
     * Uses gravity 0 and screen coordinates. x is half the parent's width from the screen's left
     * edge, and y puts the popup's bottom at the parent's vertical middle. Example: parent top
     * 600, height 100, popupHeight 300 gives y = 600 + 50 − 300 = 350.
     */
    public void showUp2(View parent){
    	int[] location = new int[2];
    	parent.getLocationOnScreen(location);
    	showAtLocation(parent, 0,parent.getWidth()/2,location[1]+(parent.getHeight()/2-popupHeight));
    }
    /**
     * Like showUp2, but raised by another half of popupHeight. With the same numbers, y = 600 + 50
     * − 450 = 200.
     */
    public void showUp(View parent){
    	int[] location = new int[2];
    	parent.getLocationOnScreen(location);
    	showAtLocation(parent, 0,parent.getWidth()/2,location[1]+(parent.getHeight()/2-popupHeight*3/2));
    }
	public void setListDatas(ArrayList<GvDate> listDatas) {
		this.listDatas = listDatas;
		adapter.setNewData(this.listDatas);
	}

	private PopGvdateStringAdapter adapter;
	/**
	 * Callback from the adapter when an entry is chosen. The chosen GvDate travels in obj under
	 * handlerKey, and dismissing also restores the window alpha.
	 */
	@Override
	public void onViewClick(GvDate date) {
		Message message = new Message();
		message.what = handlerKey;
		message.obj = date;
		mHandler.sendMessage(message);
		dismiss(); 
	}
}
