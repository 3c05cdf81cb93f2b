/*
 * Renders the values of one attribute group as tiles, including an add tile, and reports taps and
 * long presses to IOnItemClickListener. Each bind records the tile's layout position on the model,
 * takes the text from the name or from getid, and styles the tile from the model's flag and stop
 * state. getid should be set through setGetid before binding so the add tile's label matches the
 * group. typesSelect is the selection list handed in by the owner; this class only reads it.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsColorAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {
    private boolean flag = false;
    private IOnItemClickListener listener;
    ArrayList<PicDictSave> typesSelect;
    private int getid;//1=dictcolor,2=dictsize,3=dictother
    public GoodsColorAdapter(int layoutResId, List<PicDictSave> data, ArrayList<PicDictSave> typesSelect, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.typesSelect = typesSelect;
    }

    public void setGetid(int getid) {
        this.getid = getid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicDictSave picDictSave) {

        if (picDictSave == null || helper == null) {
            return;
        }

        // The position is stored on the model on every bind, so callers receive it with the tapped
        // item.
        picDictSave.setPos(helper.getLayoutPosition());
        View ll_root = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_islike = helper.itemView.findViewById(R.id.tv_islike);
        final TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tile, the add tile included, reports a plain tap, and the caller tells
                // them apart.
                listener.onTypeNotStopClick(tv_name, picDictSave);
            }
        });
        // A null name or "+" marks the add tile. Its label depends on getid: 1 gives the colour
        // text, 2 the size text, and any other value the attribute text. Its long-press handler is
        // cleared so a recycled view drops one set earlier.
        if (picDictSave.getName() == null || picDictSave.getName().equals("+")) {
            tv_name.setText("+\n" + (getid==1?"添加颜色":(getid==2?"添加尺码":"添加属性")));
            ll_root.setOnLongClickListener(null);
        } else {
            tv_name.setText(picDictSave.getName());
            ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongTypeNotStopClick(v, picDictSave);
                    // Returning true consumes the long click.
                    return true;
                }
            });
        }
        // flag marks a selected tile with the filled background. getIsstop must be non-null and is
        // compared ignoring case, so "True" counts as stopped.
        if (picDictSave.flag) {
            if (picDictSave.getIsstop().toLowerCase().equals("true")) {
                tv_name.setTextColor(Color.RED);
            } else {
                tv_name.setTextColor(Color.WHITE);
            }
            tv_name.setBackgroundResource(R.drawable.bg_58899d_5);
        } else {
            // Unselected tiles get the outline style, except a guid of "-1", whose colours and
            // background are left as the view already has them. getGuid must be non-null.
            if (!picDictSave.getGuid().equals("-1")) {
                if (picDictSave.getIsstop().toLowerCase().equals("true")) {
                    tv_name.setTextColor(Color.parseColor("#FF0000"));
                } else {
                    tv_name.setTextColor(Color.parseColor("#535353"));
                }
                tv_name.setBackgroundResource(R.drawable.shape_53_line_5);
            }
        }

        // The like marker shows only when like is 1.
        if (picDictSave.like == 1) {
            int visible = picDictSave.like == 1 ? View.VISIBLE : View.GONE;
            tv_islike.setVisibility(visible);
        } else {
            tv_islike.setVisibility(View.GONE);
        }
    }

    /**
     * Scans typesSelect in order for an entry with this guid. It returns false for a null guid
     * argument, for an empty list, or on reaching an entry with a null guid before any match.
     */
    private boolean getFlag(String guid) {
        int sizeSelect = typesSelect.size();
        if (guid == null) {
            return false;
        }
        for (int j = 0; j < sizeSelect; j++) {
            if (typesSelect.get(j).getGuid() == null) {
                return false;
            }
            if (typesSelect.get(j).getGuid().equals(guid)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public static interface IOnItemClickListener {
        public void onTypeNotStopClick(View v, PicDictSave notStop);

        public void onLongTypeNotStopClick(View v, PicDictSave notStop);

    }
}
