/*
 * Shows a full-width popup that lists CategoryList entries in a RecyclerView. The first entry's id
 * is given to the adapter as the starting pos, and setPos can change it later. When an entry is
 * picked, the adapter calls onViewClick, which posts the entry to the caller's Handler under
 * handlerKey and then closes the popup. Tapping the root view outside the list only dismisses it.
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

import cn.dradafen.base.hd.main.adapter.PopListAdapter;
import cn.dradafen.base.modle.CategoryList;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopListView extends PopupWindow implements PopListAdapter.IOnItemClickListener {
    private View mMenuView = null;
    private Handler mHandler = null;
    /**
     * Falls back to an empty list when null is passed, so the field itself is never null after
     * construction.
     */
    private ArrayList<CategoryList> listDatas = null;
    private RecyclerView rl_show = null;
    private PopListAdapter adapter;
    private int pos = 0;
    private int handlerKey;

    public PopListView(Activity context, ArrayList<CategoryList> listDatas, Handler mHandler, int handlerKey) {
        super(context);

        this.mHandler = mHandler;
        this.handlerKey = handlerKey;
        this.listDatas = listDatas;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.listDatas == null) {
            this.listDatas = new ArrayList<>();
        }
        mMenuView = inflater.inflate(R.layout.poplistviewhd, null);
        rl_show = mMenuView.findViewById(R.id.rl_show);
        // The initial pos is the id of the first entry, not an index, so the list passed in must
        // hold at least one entry when the popup is built.
        pos = listDatas.get(0).getId();
        adapter = new PopListAdapter(R.layout.item_horpophd, listDatas, this, pos);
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
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动

        this.setFocusable(true);
        // The literal 00000000 is octal zero, a fully transparent color; a non-null background
        // drawable is what lets outside touches dismiss a PopupWindow on older platform releases.
        this.setBackgroundDrawable(new ColorDrawable(00000000));

        this.setOutsideTouchable(true);
        this.update();

        setPopConfig();

    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//自动

        this.setOutsideTouchable(true);

    }

    /**
     * Updates the adapter as well as the field, and notifyDataSetChanged rebinds every row, so
     * both the previously marked row and the newly marked row are redrawn.
     */
    public void setPos(int pos) {
        this.pos = pos;
        adapter.setPos(pos);
        adapter.notifyDataSetChanged();
    }

    /**
     * The Message carries the whole CategoryList object in obj, and the receiver tells this
     * popup's results apart from others by what == handlerKey; the send comes before dismiss so
     * the result is queued even though the popup closes.
     */
    @Override
    public void onViewClick(CategoryList obj) {
        Message message = new Message();
        message.what = handlerKey;
        message.obj = obj;
        mHandler.sendMessage(message);
        dismiss();

    }
}
