/*
 * Shows a list of strings as tappable rows, hiding the divider on the last row and reporting the
 * tapped string to an IOnItemClickListener.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;

import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private IOnItemClickListener listener;

    public PopAdapter(int layoutResId, List<String> data, IOnItemClickListener l) {
        super(layoutResId, data);
        listener=l;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null entries are bound as empty text, and tapping such a row reports the empty string.
        item=item==null?"":item;
        if (item == null || helper == null)
            return;

        helper.itemView.findViewById(R.id.rl_item).setOnClickListener(new ItemOnClickListener(item));
        // The v_view divider is hidden only at the last position: with four items, rows 0 to 2
        // show it and row 3 does not.
        helper.setVisible(R.id.v_view,helper.getLayoutPosition() != getData().size()-1);
        helper.setText(R.id.tv_text, item);
    }

    private class ItemOnClickListener implements View.OnClickListener {
        String item;
        public ItemOnClickListener(String item) {
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            listener.onViewClick(item);
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(String item);
    }
}
