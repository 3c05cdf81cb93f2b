/*
 * Draws LBCateList categories through BaseQuickAdapter, highlighting the selected entry (flag
 * true) with a visible marker, a white background and accent text. Taps and long presses go to the
 * supplied listener. The entry whose cateid equals the constant compared in convert gets no
 * long-press handler and, while unselected, shows the add-category label instead of its name.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LBCateListAdapter extends BaseQuickAdapter<LBCateList, BaseViewHolder> {
    /**
     * Called without a null check, so the adapter requires a non-null listener.
     */
    private IOnItemClickListener listener;
    public LBCateListAdapter(int layoutResId, List<LBCateList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LBCateList picDictSave) {

        if (picDictSave == null || helper == null) {
            return;
        }
        RelativeLayout rl_root = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_isLike = helper.itemView.findViewById(R.id.tv_islike);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        View tv_select = helper.itemView.findViewById(R.id.v_select);


        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(v,picDictSave);
            }
        });
        tv_name.setText(picDictSave.getName());

        // getCateid must be non-null here. The long-press handler is explicitly cleared for the
        // special entry because rows are recycled and could keep a handler from an earlier item.
        if (!picDictSave.getCateid().equals("00000000-0000-0000-0000-000000000000")) {
            rl_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongTypeClick(v, picDictSave);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the normal click when the finger lifts.
                    return false;
                }
            });
        } else {
            rl_root.setOnLongClickListener(null);
        }
        // Both branches set the marker, background and text colour, so a recycled row never keeps
        // the previous item's highlight.
        if(picDictSave.flag){

            tv_select.setVisibility(View.VISIBLE);
            rl_root.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.textf88c5a));
        }
        else{

            tv_select.setVisibility(View.GONE);
            rl_root.setBackgroundColor(Color.TRANSPARENT);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black67));

            // The add-category label replaces the name only while unselected; when selected, the
            // entry shows getName().
            if(picDictSave.getCateid().equals("00000000-0000-0000-0000-000000000000")){
                tv_name.setText("+\n" + "添加类别");
            }
        }
    }

    /**
     * Ids equal positions, so they change whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onTypeClick(View v, LBCateList data);

        void onLongTypeClick(View v, LBCateList data);
    }

}
