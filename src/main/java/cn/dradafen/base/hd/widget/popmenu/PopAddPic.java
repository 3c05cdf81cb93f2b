/*
 * Shows a small menu beside an anchor view, with take-photo, album, optional more and cancel
 * buttons. The constructor inflates the layout and hides the camera button when
 * ToolSysEnv.isCarmer reports false. It also records an estimated menu height in pixels, which
 * showAsDropDown later uses to decide whether the menu fits below the anchor. Each button goes
 * through onClick to its own listener, set through the chained setters. A button without a
 * listener just dismisses the menu.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.label.R;

/**
 * 自定义dialog
 *
 */
public class PopAddPic extends PopupWindow implements View.OnClickListener {
    private View mMenuView = null;

    private Button btn_dialog_addpic_takepic;
    private Button btn_dialog_addpic_album;
    private Button btn_dialog_addpic_cance;
    private TextView mTitleTextView;
    private Button btn_dialog_addpic_more;
    /**
     * Kept so that showAsDropDown can reach the window service and convert dp values.
     */
    private Activity context;


    /**
     * Each listener receives this popup and so decides itself whether to dismiss it; when a
     * listener is null, the button falls back to dismissing.
     */
    private OnCustomDialogClickListener mCancerClickListener;
    private OnCustomDialogClickListener mTakePicClickListener;
    private OnCustomDialogClickListener mChooseAlbumClickListener;
    private OnCustomDialogClickListener mChooseMoreClickListener;

    /**
     * The setters return this, so they can be chained straight after the constructor.
     */
    public PopAddPic setChooseAlbumClickListener(
            OnCustomDialogClickListener clickListener) {
        mChooseAlbumClickListener = clickListener;
        return this;
    }
    public PopAddPic setChooseMoreClickListener(
            OnCustomDialogClickListener clickListener) {
        mChooseMoreClickListener = clickListener;
        return this;
    }


    public PopAddPic setTakePicClickListener(
            OnCustomDialogClickListener clickListener) {
        mTakePicClickListener = clickListener;
        return this;
    }

    public PopAddPic setCancerClickListener(
            OnCustomDialogClickListener clickListener) {
        mCancerClickListener = clickListener;
        return this;
    }
    /**
     * When true, the more button is visible and a larger height estimate is chosen.
     */
    boolean isMore;
    /**
     * Estimated menu height in pixels, picked from fixed dp values rather than measured from the
     * layout.
     */
    private int heightmeus;
    public PopAddPic(Activity context,boolean isMore) {
        super(context);
        this.isMore=isMore;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_add_pichd, null);
        btn_dialog_addpic_takepic = (Button) mMenuView
                .findViewById(R.id.btn_dialog_addpic_takepic);
        btn_dialog_addpic_album = (Button) mMenuView
                .findViewById(R.id.btn_dialog_addpic_album);
        btn_dialog_addpic_cance = (Button) mMenuView
                .findViewById(R.id.btn_dialog_addpic_cance);
        mTitleTextView = (TextView) mMenuView
                .findViewById(R.id.tv_dialog_addpic_title);
        btn_dialog_addpic_more = (Button) mMenuView
                .findViewById(R.id.btn_dialog_addpic_more);
        // The height estimate is chosen from four values. Without a camera it is 100 dp, or 140 dp
        // with isMore. With a camera it is 135 dp, or 170 dp with isMore.
        if(!ToolSysEnv.isCarmer(context)){
        	btn_dialog_addpic_takepic.setVisibility(View.GONE);
        	if(!isMore){
        		heightmeus=DisplayUtil.dip2px(context,100);
        	}else{
        		heightmeus=DisplayUtil.dip2px(context,140);
        	}
        }else{
        	btn_dialog_addpic_takepic.setVisibility(View.VISIBLE);
        	if(!isMore){
        		heightmeus=DisplayUtil.dip2px(context,135);
        	}else{
        		heightmeus=DisplayUtil.dip2px(context,170);
        	}
        }
        btn_dialog_addpic_more.setVisibility(isMore?View.VISIBLE:View.GONE);
        btn_dialog_addpic_more.setOnClickListener(this);
        // 设置按钮监听
        btn_dialog_addpic_takepic.setOnClickListener(this);
        btn_dialog_addpic_album.setOnClickListener(this);
        btn_dialog_addpic_cance.setOnClickListener(this);
        
        mTitleTextView.setText("选择要上传的照片");
        // 设置SignPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SignPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SignPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SignPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SignPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        // Because the popup is focusable and has a background drawable, touches outside it dismiss
        // it.
        this.setOutsideTouchable(true);

        // setPopConfig repeats the wrap-content size and outside-touch settings after update.
        this.update();
        setPopConfig();
    }
    public PopAddPic(Activity context) {
        this(context, false);
    }
    
    /**
     * Ignores xOff and yOff and calls showAtLocation with window coordinates, always 100 px right
     * of the anchor's left edge. Example: anchor top 1000, 40 dp = 80 px, heightmeus 270, screen
     * height 1280. Since 1000 + 80 + 270 ≥ 1280, the menu top goes to 1000 + 80 − 270 = 810, so it
     * opens upward. Otherwise its top would be 1000 + 40.
     */
    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // DropDown显示的位置
        int[] position = new int[2];
        anchor.getLocationInWindow(position);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int ScreenHeight = windowManager.getDefaultDisplay().getHeight();
        int xoffset=DisplayUtil.dip2px(context, 40);
        Log.e("=======",""+position[0]+"===="+position[1]+(xoffset)+"====="+ScreenHeight);
        if(position[1]+xoffset+heightmeus>=ScreenHeight){
        	super.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT,(position[0] + 100),(position[1] + (xoffset)-heightmeus));
        }else{
        	super.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT,(position[0] + 100),(position[1] + (xoffset/2)));
        }
    }
    
    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SignPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击周围取消popwindow
        this.setOutsideTouchable(true);
    }

    /**
     * Dispatches by view id; a click from any other id does nothing.
     */
    @Override
    public void onClick(View v) {
    	if(v.getId() == R.id.btn_dialog_addpic_album){
    		if(mChooseAlbumClickListener!=null){
    			mChooseAlbumClickListener.onClick(this);
    		}else{
    			dismissWithAnimation();
    		}
    	}else if(v.getId() == R.id.btn_dialog_addpic_more){
    		if(mChooseMoreClickListener!=null){
    			mChooseMoreClickListener.onClick(this);
    		}else{
    			dismissWithAnimation();
    		}
    	}else if(v.getId() == R.id.btn_dialog_addpic_takepic){
    		if(mTakePicClickListener!=null){
    			mTakePicClickListener.onClick(this);
    		}else{
    			dismissWithAnimation();
    		}
    	}else if(v.getId() == R.id.btn_dialog_addpic_cance){
    		if(mCancerClickListener!=null){
    			mCancerClickListener.onClick(this);
    		}else{
    			dismissWithAnimation();
    		}
    	}
    }

    /**
     * Calls dismiss directly; this is the fallback for every button that has no listener.
     */
    public void dismissWithAnimation() {
        this.dismiss();
    }

    public interface OnCustomDialogClickListener{
        public void onClick(PopAddPic dialog);
    }
}
