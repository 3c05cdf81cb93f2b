/*
 * Binds each ImportListBack to a row showing a name, optional content and a formatted begin time.
 * Taps on the row's tv_time2 view are reported to the listener given at construction. The name is
 * friendname when set, otherwise a name derived from getFriendbusiness through ToolString. The
 * same rule supplies the listener's name argument.
 */
package cn.dradafen.base.act.importorder;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.ImportListBack;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncludeAdapter extends BaseQuickAdapter<ImportListBack, BaseViewHolder> {

    private IOnItemClickListener onItemClickListener;

    public IncludeAdapter(int layoutResId, List<ImportListBack> listbean, IOnItemClickListener onItemClickListener) {
        super(layoutResId, listbean);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImportListBack item) {
        // Null rows or holders are skipped, so a recycled row keeps its previous text.
        if (item == null || helper == null) {
            return;
        }
        TextView tv_time2 = helper.itemView.findViewById(R.id.tv_time2);
        helper.setText(R.id.tv_name, item.friendname == null ? ToolString.getInstance().getFriendbusinessname(item.getFriendbusiness()) : item.friendname);
        // A null content becomes an empty string on the item itself, so the equals check cannot
        // throw and later binds see the same value.
        if (null == item.getImportcontent()) {
            item.setImportcontent("");
        }
        // The flag passed is true only for non-empty content.
        helper.setGone(R.id.tv_content, !(item.getImportcontent().equals("")));
        helper.setText(R.id.tv_content, "" + item.getImportcontent());
        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on tv_time2 are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onDelIncludeClick(v, item, item.friendname == null ? ToolString.getInstance().getFriendbusinessname(item.getFriendbusiness()) : item.friendname);
                }
            }
        });
        helper.setText(R.id.tv_time, ToolString.getInstance().geTime(item.getBegintime()));
    }

    @Override
    public long getItemId(int position) {
        // Ids are adapter positions, not values taken from the item.
        return position;
    }

    public interface IOnItemClickListener {
        void onDelIncludeClick(View v, ImportListBack item, String name);
    }
}
