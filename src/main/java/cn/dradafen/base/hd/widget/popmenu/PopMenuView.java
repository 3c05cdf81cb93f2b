/*
 * Shows a wrap-content popup listing strings in a RecyclerView, positioned above an anchor view by
 * showUp or showUp2. The constructor measures the content once to get popupHeight, and both show
 * methods subtract it from the anchor's screen position. Picking an item posts the string in obj
 * and its index in arg1 under handlerKey, then dismisses.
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.main.adapter.PopAdapter;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopMenuView extends PopupWindow implements PopAdapter.IOnItemClickListener {
    /**
     * The measured pixel height of the content, taken once in the constructor; setListDatas does
     * not measure again, so it reflects the initial list.
     */
    int popupHeight;
    private View mMenuView = null;
    private Handler mHandler = null;
    private ArrayList<String> listDatas = null;
    private RecyclerView rl_show = null;
    private PopAdapter adapter;
    private int handlerKey;

    public PopMenuView(Activity context, ArrayList<String> listDatas, Handler mHandler, int handlerKey) {
        super(context);

        this.mHandler = mHandler;
        this.handlerKey = handlerKey;
        this.listDatas = listDatas;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.listDatas == null) {
            this.listDatas = new ArrayList<>();
        }
        mMenuView = inflater.inflate(R.layout.popmenugridviewhd, null);
        rl_show = mMenuView.findViewById(R.id.rl_show);
        adapter = new PopAdapter(R.layout.item_popdialoghd, listDatas, this);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(linearLayoutManager);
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

        this.setOutsideTouchable(true);
        this.update();
        // Must run after setContentView and the adapter setup, because it measures mMenuView with
        // its rows in place.
        setPopConfig(0);

    }

    private void setPopConfig(int mMaxWidth) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0, so both dimensions report their natural
        // size; mMaxWidth is always 0 from the constructor.
        mMenuView.measure(mMaxWidth, 0);
        popupHeight = mMenuView.getMeasuredHeight();
    }

    /**
     * 向上弹出
     *
     * @param view
     */
    public void showUp2(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // With NO_GRAVITY the x and y are screen coordinates. The popup's top is set to the
        // anchor's vertical center minus popupHeight, so its bottom edge sits at that center. For
        // example, an anchor top of 800, a height of 100 and a popupHeight of 300 give y = 800 +
        // 50 - 300 = 550.
        this.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() / 2, location[1] + view.getHeight() / 2 - popupHeight);
    }

    /**
     * 向上弹出
     *
     * @param view
     */
    public void showUp(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Lifts the popup by 1.5 times its height instead of once, which leaves a half-height gap
        // above the anchor's center. The same example gives 800 + 50 - 450 = 400; the multiply
        // comes before the divide, so a height of 301 gives 451.
        this.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() / 2, location[1] + view.getHeight() / 2 - popupHeight * 3 / 2);
    }

    /**
     * Replaces the field as well as the adapter data, so getpos searches the same list that is on
     * screen.
     */
    public void setListDatas(ArrayList<String> datas) {
        listDatas = datas;
        adapter.setNewData(listDatas);
    }

    @Override
    public void onViewClick(String obj) {
        Message message = new Message();
        message.what = handlerKey;
        message.obj = obj;
        message.arg1 = getpos(obj);
        mHandler.sendMessage(message);
        dismiss();

    }

    /**
     * Linear search for the first entry equal to obj, with a null obj treated as "". Null entries
     * are overwritten with "" in the list itself on the way. When nothing matches it returns 0,
     * the same as a match on the first item.
     */
    private int getpos(String obj) {
        int pos = 0;
        int size = listDatas.size();
        if (obj == null) {
            obj = "";
        }
        for (int i = 0; i < size; i++) {
            if (listDatas.get(i) == null) {
                listDatas.set(i, "");
            }
            if (listDatas.get(i).equals(obj)) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
