/*
 * Shows a popup grid of GvDate items. The host activity's window is dimmed to alpha 0.4 during
 * construction and set back to 1 in dismiss. The constructor estimates the popup height from the
 * item count, and showAtLocation uses that estimate to open below the parent, or above it when the
 * popup would reach the screen bottom, switching v_top and v_bottom visibility to match. Picking
 * an item posts its num under handlerKey and dismisses.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.main.adapter.PopGvdateStringAdapter;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopStringGridview extends PopupWindow implements PopGvdateStringAdapter.IOnItemClickListener {
    /**
     * Kept for later access to the activity's window and the window manager.
     */
    Activity context;
    private View mMenuView = null;
    private Handler mHandler = null;
    private ArrayList<GvDate> listDatas = null;
    private RecyclerView rl_show = null;
    private PopGvdateStringAdapter adapter;
    private int handlerKey;
    /**
     * Estimated popup height used by showAtLocation to choose between opening above and below.
     */
    private int heightmeus = 0;
    private View v_top;
    private View v_bottom;
    private int type = 0;

    public PopStringGridview(Activity context, ArrayList<GvDate> listDatas, Handler mHandler, int handlerKey) {
        super(context);
        this.mHandler = mHandler;
        this.context = context;
        this.handlerKey = handlerKey;
        this.listDatas = listDatas;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.listDatas == null) {
            this.listDatas = new ArrayList<>();
        }
        mMenuView = inflater.inflate(R.layout.bgpopgridviewhd, null);
        rl_show = mMenuView.findViewById(R.id.rl_show);
        v_top = mMenuView.findViewById(R.id.v_top);
        v_bottom = mMenuView.findViewById(R.id.v_bottom);
        adapter = new PopGvdateStringAdapter(R.layout.item_popdialogsrthd, this.listDatas, this);
        // Rows are the ceiling of size / 4: 9 items give 2 full rows plus 1 partial row, which is
        // 3 rows, and 8 items give exactly 2.
        int heightnumb = this.listDatas.size() / 4;
        int heightnumy = this.listDatas.size() % 4;

        int heightnum = heightnumb + (heightnumy == 0 ? 0 : 1);
        int col = 4;
        // Fewer than four items use one column each. An empty list still uses 1 column, since
        // GridLayoutManager rejects 0.
        if (this.listDatas.size() < 4) {
            col = Math.max(1, this.listDatas.size());
        }

        // Allows 70 dp per row plus 30 dp, so 3 rows give 240 dp. The result goes through
        // DisplayUtil.dip2px because showAtLocation compares it with screen pixels.
        heightmeus = DisplayUtil.dip2px(context, heightnum * 70 + 30);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, col);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(gridLayoutManager);
        rl_show.setHasFixedSize(true);
        rl_show.setNestedScrollingEnabled(false);
        rl_show.setAdapter(adapter);
        mMenuView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(mMenuView);

        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        this.update();
        // Runs after setContentView. Besides setting the size, it dims the activity window at
        // once, not when the popup is shown.
        setPopConfig();

    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动
        this.setOutsideTouchable(true);
        // Alpha on the activity window's own attributes fades the whole screen behind the popup;
        // dismiss sets it back to 1.
        WindowManager.LayoutParams localLayoutParams = context.getWindow().getAttributes();
        localLayoutParams.alpha = 0.4f;
        context.getWindow().setAttributes(localLayoutParams);

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shifts every drop-down 100 px further right than the xoff the caller asks for.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff + 100, yoff);
    }

    /**
     * The gravity and x passed in are ignored. The parent's window position is used with
     * Gravity.TOP, and the caller's y is ignored as well.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();// 屏幕的高度

        // Takes the point 70 dp below the parent's top; if that point plus the estimated height
        // reaches the screen height, the popup opens above instead. For example, with 1 px per dp,
        // a top of 1000, an estimated height of 240 and a screen height of 1200, 1070 + 240 >=
        // 1200 holds, so y = 1000 + 35 - 240 = 795.
        int heightmax = location[1] + DisplayUtil.dip2px(context, 70);
        Log.e("=======", location[1] + DisplayUtil.dip2px(context, 70) + "=====" + screenHeight);
        // 下方放不下时显示在控件上方
        if (heightmax + heightmeus >= screenHeight) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);
            super.showAtLocation(parent, Gravity.TOP, location[0], location[1] + DisplayUtil.dip2px(context, 70) / 2 - heightmeus);
        } else {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.GONE);
            super.showAtLocation(parent, Gravity.TOP, location[0], location[1] + DisplayUtil.dip2px(context, 70) / 2);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams localLayoutParams = context.getWindow().getAttributes();
        localLayoutParams.alpha = 1f;
        context.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Only the adapter data changes; heightmeus and the column count keep the values computed from
     * the constructor's list.
     */
    public void setListDatas(ArrayList<GvDate> datas) {
        adapter.setNewData(datas);
    }

    /**
     * Sends only the Integer num in obj, then closes through the overridden dismiss so the window
     * dimming is undone.
     */
    @Override
    public void onViewClick(GvDate obj) {
        Message message = new Message();
        message.what = handlerKey;
        message.obj = obj.getNum();
        mHandler.sendMessage(message);
        dismiss();

    }
}
