/*
 * Binds workbench entries (name, message, icon) into a quick-adapter list and picks each icon's
 * background color by row position.
 */
package cn.dradafen.base.hd.main.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.dradafen.base.modle.WorkBench;
import cn.dradafen.base.utils.ReflectionGetImageId;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工作台
 */
public class HomeAdapter extends BaseQuickAdapter<WorkBench, BaseViewHolder> {
    /**
     * Used in turn by position modulo 5: rows 0 to 4 take one color each, and row 6 reuses
     * colors[1].
     */
    private String[] colors = {"#FFA33A", "#D3693F", "#84cecc", "#63A2B4", "#008577"};

    public HomeAdapter(int layoutResId, List<WorkBench> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final WorkBench workBench) {
        if (workBench == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        final int index = holder.getLayoutPosition();
        ImageView iv_icon = holder.getView(R.id.iv_icon);

        holder.setText(R.id.tv_name, workBench.getName());
        holder.setText(R.id.tv_msg, workBench.getMsg());

        // The icon resource id is looked up from the entry's imgh value through
        // ReflectionGetImageId.
        iv_icon.setImageResource(ReflectionGetImageId.getInstance().getImage(workBench.getImgh()));

        // The last row always gets a fully transparent background instead of a palette color,
        // whatever its index.
        if (index == getData().size() - 1) {
            iv_icon.setBackgroundColor(0x00000000);
        } else {
            iv_icon.setBackgroundColor(Color.parseColor(colors[index % 5]));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
