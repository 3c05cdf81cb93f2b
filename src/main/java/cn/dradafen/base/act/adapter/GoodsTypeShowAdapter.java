/*
 * Shows PicDictSave entries as tiles. An entry whose guid is "-1" shows only an image, while every
 * other entry shows its name and a delete icon. When a listener is given, a tap on a tile and a
 * tap on its delete icon are forwarded with the item. With a null listener, no handlers are
 * attached and delete icons stay hidden, so the list is view-only.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 底部 选择类别
 */

public class GoodsTypeShowAdapter extends BaseQuickAdapter<PicDictSave, com.chad.library.adapter.base.BaseViewHolder> {
    private IOnItemClickListener listener;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onTypeNotStopClick(View view, PicDictSave item);

        void onTypeColorDelClick(View view, PicDictSave item);
    }


    public GoodsTypeShowAdapter(int layoutResId, List<PicDictSave> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, PicDictSave item) {
        if (item == null || helper == null) return;
        View ll_root = helper.itemView.findViewById(R.id.ll_root);
        ImageView iv_del = helper.itemView.findViewById(R.id.iv_del);
        ImageView iv_show = helper.itemView.findViewById(R.id.iv_show);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        // Handlers are only set when a listener exists. The read-only mode depends on this check
        // and on the check below.
        if (listener != null) {
            ll_root.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {

                    listener.onTypeNotStopClick(v, item);
                }
            });


            iv_del.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    listener.onTypeColorDelClick(v, item);

                }
            });


        }
        tv_name.setText(item.getName());
        // The guid is null-checked first, so an entry without a guid falls through to the normal
        // name-and-delete layout.
        if (item.getGuid() != null && item.getGuid().equals("-1")) {

            ll_root.setBackgroundColor(Color.WHITE);
            iv_show.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
            iv_del.setVisibility(View.GONE);

        } else {
            iv_show.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.VISIBLE);

            // Overrides the VISIBLE set just above, so view-only lists never show the delete icon.
            if (listener == null) {
                iv_del.setVisibility(View.GONE);
            }
        }
    }
}
