/*
 * Shows a wrap-content popup of GvDate items in a four-column grid, inflating one layout when the
 * host is MainActivity and another otherwise. An item whose num is -1 restores the constructor's
 * list into the adapter and keeps the popup open. Any other item posts its num under handlerKey
 * and dismisses. The showAtLocation override ignores the gravity and x passed in and places the
 * popup relative to the parent's window position.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.PopGvdateAdapter;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopMenuViewGridview extends PopupWindow implements PopGvdateAdapter.IOnItemClickListener {
    private View mMenuView = null;
    private Handler mHandler = null;
    private ArrayList<GvDate> listDatas = null;
    private RecyclerView rl_show = null;
    private RelativeLayout ll_show;
    private PopGvdateAdapter adapter;
    private int handlerKey;

    public PopMenuViewGridview(Activity context, ArrayList<GvDate> listDatas, Handler mHandler, int handlerKey, int diytoptitle, int cow) {
        super(context);

        this.mHandler = mHandler;
        this.handlerKey = handlerKey;
        this.listDatas = listDatas;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.listDatas == null) {
            this.listDatas = new ArrayList<>();
        }
        // The host activity's class decides which of the two layouts is used; both must contain an
        // rl_show RecyclerView.
        if (context instanceof MainActivity) {
            mMenuView = inflater.inflate(R.layout.popgridviewhd, null);
        } else {
            mMenuView = inflater.inflate(R.layout.popgridviewallhd, null);
        }
        rl_show = mMenuView.findViewById(R.id.rl_show);
        adapter = new PopGvdateAdapter(R.layout.item_gridhd, this.listDatas, this);
        // The span count is always 4, whatever cow the caller passes in.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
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
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//自动

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        this.setOutsideTouchable(true);
        this.update();

        setPopConfig();

    }

    /**
     * Delegates with diytoptitle set to 0.
     */
    public PopMenuViewGridview(Activity context, ArrayList<GvDate> listDatas, Handler mHandler, int handlerKey, int cow) {
        this(context, listDatas, mHandler, handlerKey, 0, cow);
    }

    /**
     * Delegates with diytoptitle 0 and cow 4.
     */
    public PopMenuViewGridview(Activity context, ArrayList<GvDate> listDatas, Handler mHandler, int handlerKey) {
        this(context, listDatas, mHandler, handlerKey, 0, 4);
    }

    /**
     * Uses Gravity.TOP with the parent's left edge as x and the parent's top plus 100 px plus the
     * caller's y as y. For example, a parent at (40, 200) with y = 10 opens at (40, 310).
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        // 根据控件在窗口中的位置设置弹窗位置
        super.showAtLocation(parent, Gravity.TOP, location[0], location[1] + 100 + y);
    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//自动

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动

        this.setOutsideTouchable(true);

    }

    /**
     * Changes only the adapter's data; listDatas stays as it was built, so it remains the source
     * that a -1 item restores.
     */
    public void setListDatas(ArrayList<GvDate> datas) {
        adapter.setNewData(datas);
    }

    @Override
    public void onViewClick(GvDate obj) {
        // The source list is copied before clearing because the adapter was built with listDatas
        // and may hold that same list object; clearing it first would empty the source too.
        if (obj.getNum() == -1) {
            ArrayList<GvDate> list = (ArrayList<GvDate>) adapter.getData();
            ArrayList<GvDate> source = new ArrayList<>(listDatas);
            list.clear();
            list.addAll(source);
            setListDatas(list);
        } else {
            Message message = new Message();
            message.what = handlerKey;
            // Only the Integer num travels in obj, not the GvDate itself.
            message.obj = obj.getNum();
            mHandler.sendMessage(message);
            dismiss();
        }

    }
}
