/*
 * Shows PicDictSave units as chips. A tap reports onTypeNotStopClick. A long press reports
 * onLongTypeNotStopClick, except on the entry named "+", whose long-press listener is cleared.
 */
package cn.dradafen.base.hd.good.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsUnitAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {

    private IOnItemClickListener listener;

    public interface IOnItemClickListener {

        void onTypeNotStopClick(View view, PicDictSave item);
        void onLongTypeNotStopClick(View view, PicDictSave item);

    }

    public GoodsUnitAdapter(int layoutResId, @Nullable List<PicDictSave> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, PicDictSave item) {

        if (item == null || helper == null) return;

        View view = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.onTypeNotStopClick(v, item);
            }
        });


        tv_name.setText(item.getName());


        // The "+" entry gets no long-press action.
        if (!item.getName().equals("+")) {


            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongTypeNotStopClick(v, item);
                    // Returning false leaves the long press unconsumed, so the tap callback can
                    // follow on release.
                    return false;
                }
            });

        }else {

            tv_name.setText(item.getName());
            // Cleared because a recycled view could still hold a listener from another chip.
            view.setOnLongClickListener(null);
        }


        // Selected chips get white text on a filled background, unselected ones grey text. An
        // unselected "-1" entry also gets a white row background, and its name background is left
        // unchanged.
        if(item.flag){

            tv_name.setTextColor(Color.WHITE);
            tv_name.setBackgroundResource(R.drawable.bg_58899d_5);
        }else{

            tv_name.setTextColor(Color.parseColor("#535353"));
            if(item.getGuid().equals("-1")){
                view.setBackgroundColor(Color.WHITE);
            }else{
                tv_name.setBackgroundResource(R.drawable.shape_53_line_5);
            }
        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
