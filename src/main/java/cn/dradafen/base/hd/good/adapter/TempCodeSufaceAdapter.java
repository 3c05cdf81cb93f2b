/*
 * Binds each ScanCodeOrder to a row of the given layout through BaseQuickAdapter, writes the row's
 * layout position back into the item, and shades even rows. Each row has three click targets that
 * report that position to the IOnItemClickListener: the whole row, the delete icon and the
 * colour/size text.
 */
package cn.dradafen.base.hd.good.adapter;

import android.graphics.Color;
import android.view.View;

import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Scanned items as name/itemno, colour/size and scan count, with alternating row backgrounds.
 * The row opens the item, the cross deletes it and the colour/size cell shows its details.
 */
public class TempCodeSufaceAdapter extends BaseQuickAdapter<ScanCodeOrder, BaseViewHolder> {
    private IOnItemClickListener listener;

    public TempCodeSufaceAdapter(int layoutResId, List<ScanCodeOrder> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onDelItemClick(View view, int position);

        void onXqItemClick(View view, int position);

        void onViewItemClick(View view, int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScanCodeOrder item) {
        if (item == null || helper == null) return;
        // The item stores its own row position, so listeners receive the position from the latest
        // bind. A row bound before an insert or removal keeps its old position until it is bound
        // again.
        item.setPosition(helper.getLayoutPosition());
        final int position = item.getPosition();
        // Even positions get the bgf3 colour resource and odd positions white; for example, rows 0
        // and 2 are shaded and row 1 is white.
        helper.getView(R.id.rl_item).setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.bgf3) : Color.WHITE);
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewItemClick(v, position);
            }
        });
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelItemClick(v, position);
            }
        });
        helper.getView(R.id.tv_colorsize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onXqItemClick(v, position);
            }
        });
        helper.setText(R.id.tv_name, item.getName() + "/" + item.getItemno());
        helper.setText(R.id.tv_colorsize, item.getColorname() + "/" + item.getSizename());
        helper.setText(R.id.tv_num, item.getScannum() + "");
    }

    /**
     * The item id is the row position, so ids follow rows rather than items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
