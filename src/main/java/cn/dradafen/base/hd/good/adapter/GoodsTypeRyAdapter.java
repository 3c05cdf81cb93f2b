/*
 * Binds a selectable list of PicDictSave groups. A tap reports onTypeClick, and a long press
 * reports onLongTypeClick except on the guid "-1" row. The row at currentposition gets the marker
 * view, a grey background and accent text, and setCurrentposition redraws every row. When the "-1"
 * row is not selected, it is drawn as an add tile whose label is chosen by getid.
 */
package cn.dradafen.base.hd.good.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsTypeRyAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {

    private IOnItemClickListener listener;
    /**
     * Compared with the layout position that convert stores on each item.
     */
    private int currentposition;
    /**
     * Picks the add-tile label: 1 gives the first label, 2 the second, and any other value the
     * third.
     */
    private int getid;

    public int getCurrentposition() {
        return currentposition;
    }

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
        this.notifyDataSetChanged();
    }


    public interface IOnItemClickListener {

        void onTypeClick(View view, PicDictSave item);

        void onLongTypeClick(View view, PicDictSave item);

    }

    public GoodsTypeRyAdapter(int layoutResId, @Nullable List<PicDictSave> data, IOnItemClickListener listener,int getid) {
        super(layoutResId, data);
        this.listener = listener;
        this.getid=getid;
    }


    @Override
    protected void convert(BaseViewHolder helper, PicDictSave item) {

        if (item == null || helper == null) return;
        item.setPos(helper.getLayoutPosition());

        RelativeLayout recyclerview = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_islike = helper.itemView.findViewById(R.id.tv_islike);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        View v_select = helper.itemView.findViewById(R.id.v_select);


        recyclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(v, item);
            }
        });

        tv_name.setText(item.getName()  );


        if(!item.getGuid().equals("-1")) {
            // Returning false leaves the long press unconsumed, so on release the platform can
            // also fire the click listener.
            recyclerview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongTypeClick(v, item);
                    return false;
                }
            });
        } else {
            // Rows are recycled, so the listener must be cleared or an earlier row's long press
            // would stay attached.
            recyclerview.setOnLongClickListener(null);
        }


        if (currentposition == item.getPos()) {

            v_select.setVisibility(View.VISIBLE);
            recyclerview.setBackgroundColor(Color.parseColor("#e9e9e9"));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.textf88c5a));
            // Clears any add-tile background that a recycled view may still carry.
            tv_name.setBackgroundResource(0);


        } else {

            v_select.setVisibility(View.GONE);
            recyclerview.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black67));
            tv_name.setBackgroundResource(0);


            if(item.getGuid().equals("-1")){

                // Replaces the name set above; this runs only when the row is unselected, so a
                // selected "-1" row shows its plain name.
                tv_name.setText("+\n"+(getid==1?"添加颜色组":getid==2?"添加尺码组":"添加属性组"));
                tv_name.setBackgroundResource(R.drawable.bg_white_line_b3);
            }

        }

        // Only like == 1 shows the marker.
        tv_islike.setVisibility(item.like==1?View.VISIBLE:View.GONE);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
