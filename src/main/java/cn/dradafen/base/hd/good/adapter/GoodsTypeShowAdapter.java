/*
 * Shows each PicDictSave as a name row and, when a listener was given, reports taps on the row
 * through onTypeNotStopClick.
 */
package cn.dradafen.base.hd.good.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsTypeShowAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {

    private IOnItemClickListener listener;


    public interface IOnItemClickListener {

        void onTypeNotStopClick(View view, PicDictSave item);

    }

    public GoodsTypeShowAdapter(int layoutResId, @Nullable List<PicDictSave> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, PicDictSave item) {

        if (item == null || helper == null) return;

        View view = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);

        // The listener is fixed per adapter, so either every row gets a click handler or none
        // does.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTypeNotStopClick(v, item);
                }
            });
        }

        tv_name.setText(item.getName());

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
