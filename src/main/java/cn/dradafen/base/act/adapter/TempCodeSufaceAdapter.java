/*
 * Shows scanned ScanCodeOrder lines (name/item number, color/size, scanned count) in rows with
 * alternating backgrounds. Each bind stores the layout position in the item, and the click
 * listeners pass that position, not the item, to the IOnItemClickListener. A tap on the row goes
 * to onViewItemClick and a tap on the delete icon goes to onDelItemClick.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TempCodeSufaceAdapter extends BaseQuickAdapter<ScanCodeOrder, BaseViewHolder> {
    private IOnItemClickListener listener;

    public TempCodeSufaceAdapter(int layoutResId, List<ScanCodeOrder> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * item里面嵌套的监听事件
     */
    public interface IOnItemClickListener {
         void onDelItemClick(View view, int position);
         void onViewItemClick(View view, int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScanCodeOrder item) {
        if (item == null || helper == null) return;
        item.setPosition(helper.getLayoutPosition());
        View mView = helper.getView(R.id.rl_item);
        // Even positions get the bgf3 color and odd ones get white, so position 0 is tinted, 1 is
        // plain and 2 is tinted. Both branches set a color, so a recycled row never keeps the
        // wrong stripe.
        if (item.getPosition() % 2 == 0)
            mView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        else
            mView.setBackgroundColor(Color.WHITE);
        ((LinearLayout) helper.getView(R.id.rl_item)).setOnClickListener(new delOnClickListener(item.getPosition(),1));
        ((ImageView) helper.itemView.findViewById(R.id.iv_del)).setOnClickListener(new delOnClickListener(item.getPosition(),0));
            helper.setText(R.id.tv_name, item.getName() + "/" + item.getItemno());
            helper.setText(R.id.tv_colorsize, item.getColorname() + "/" + item.getSizename());
            helper.setText(R.id.tv_num,  item.getScannum() + "");
    }
    private class delOnClickListener implements View.OnClickListener {
        /**
         * The position is fixed when the row is bound, so it holds the layout position from that
         * bind.
         */
        int mGroupPosition = 0 ;
        int tap=0;

        public delOnClickListener(int position,int tap) {
            this.mGroupPosition = position;
            this.tap = tap;
        }
        @Override
        public void onClick(View v) {
            // A tap value of 0 means delete and any other value means view; convert passes only 0
            // and 1.
            if (tap==0){
                listener.onDelItemClick(v, mGroupPosition);
            }else{
                listener.onViewItemClick(v, mGroupPosition);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
