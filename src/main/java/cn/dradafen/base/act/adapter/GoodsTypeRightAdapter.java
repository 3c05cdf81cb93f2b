/*
 * Lists attribute groups, each row with its name, an "all" toggle and a four-column grid of its
 * values drawn by a nested GoodsColorAdapter. Taps in a grid become add, value-tap or long-press
 * callbacks tagged with the group's position, and the "all" toggle reports the group itself.
 * currentppos marks the highlighted group, and typesSelect is the selection list passed to every
 * grid; setCurrentppos replaces both and rebinds all rows. The last visible row gets a bottom
 * margin from padding. Passing null to setNewData tears the adapter down, after which listener is
 * null and no callbacks are sent.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsTypeRightAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {
    private IOnItemClickListener listener;
    /**
     * Child grid adapters keyed by layout position. An entry is replaced whenever that position is
     * bound again, and the map is null after teardown.
     */
    public HashMap<Integer, GoodsColorAdapter> adapters;
    private int currentppos = 0;
    /**
     * Holds the caller's list itself, not a copy, so changes made there reach the grids on the
     * next bind.
     */
    private ArrayList<PicDictSave> typesSelect = new ArrayList<>();
    private int padding = 0;
    /**
     * Nonzero means the last data item gets the padding; zero means the item before it does.
     */
    private int isshow;
    private int getid;//1=dictcolor,2=dictsize,3=dictother

    public GoodsTypeRightAdapter(int layoutResId, List<PicDictSave> data, IOnItemClickListener listener, ArrayList<PicDictSave> typesselect, int isshow) {
        super(layoutResId, data);
        this.listener = listener;
        this.isshow = isshow;
        this.adapters = new HashMap<>();
        this.typesSelect = typesselect;
    }

    public void setGetid(int getid) {
        this.getid = getid;
    }

    public int getPadding() {
        return padding;
    }

    /**
     * Only stores the value. It takes effect when the padded row is next bound, for example after
     * a notify call.
     */
    public void setPadding(int padding) {
        Log.e("------", this.padding + "=====" + padding);
        if (this.padding != padding) {
            this.padding = padding;
        }
    }

    public int getCurrentppos() {
        return currentppos;
    }

    /**
     * Rebinding every row updates the highlight, and each grid receives the new list.
     */
    public void setCurrentppos(int currentppos, ArrayList<PicDictSave> typesselect) {
        this.currentppos = currentppos;
        this.typesSelect = typesselect;
        this.notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<PicDictSave> data) {
        super.setNewData(data);
        // Teardown runs only for null data while adapters still exists, so it happens once.
        // typesSelect.clear() empties the list object the caller handed in, because it is held by
        // reference.
        if (adapters != null && data == null) {
            adapters.clear();
            adapters = null;
            this.listener = null;
            currentppos = 0;
            if (typesSelect != null)
                typesSelect.clear();
            this.typesSelect = null;
            isshow = 0;
            padding = 0;
            getid = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicDictSave picDictSave) {
        if (picDictSave == null || helper == null) {
            return;
        }
        // Each group stores its position. It is compared with currentppos below and sent with
        // child callbacks.
        picDictSave.setPos(helper.getLayoutPosition());

        final TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        LinearLayout ll_item = (LinearLayout) helper.itemView.findViewById(R.id.ll_item);
        LinearLayout ll_all = (LinearLayout) helper.itemView.findViewById(R.id.ll_all);
        ImageView iv_add = (ImageView) helper.itemView.findViewById(R.id.iv_add);
        // The all toggle is hidden for system groups and for the two named groups. issys() is
        // compared with "True" exactly, and getName must be non-null.
        boolean isshows = picDictSave.issys().equals("True") || picDictSave.getName().equals("品牌") || picDictSave.getName().equals("类别");
        ll_all.setVisibility(isshows ? View.GONE : View.VISIBLE);
        ImageView tgbtnAll = (ImageView) helper.itemView.findViewById(R.id.tgbtn_all);
        tgbtnAll.setImageResource(picDictSave.flag ? R.drawable.iconxuanzhongdagou1 : R.drawable.iconyuanweixuanzhong);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAllClick(v, picDictSave);
                }
            }
        });
        // Placeholder groups hide their item row but still go through the margin handling below.
        if (picDictSave.getName().equals("00000000-0000-0000-0000-000000000000") || picDictSave.getGuid().equals("-1")) {
            ll_item.setVisibility(View.GONE);
        } else {
            ll_item.setVisibility(View.VISIBLE);
            tv_name.setText(picDictSave.getName());
            // The row whose stored position equals currentppos gets the grey background.
            if (currentppos != picDictSave.getPos()) {
                ll_item.setBackgroundColor(Color.WHITE);
            } else {
                ll_item.setBackgroundColor(Color.parseColor("#e9e9e9"));
            }
            ArrayList<PicDictSave> childs = picDictSave.getChilds();
            RecycleInScrollView rlShow = helper.itemView.findViewById(R.id.rl_show);
            if (childs != null) {
                rlShow.setVisibility(View.VISIBLE);
                // A new grid adapter is created on every bind and receives the current typesSelect
                // and getid.
                GoodsColorAdapter goodsColorAdapter = new GoodsColorAdapter(R.layout.item_goods_notstop_colors, childs, typesSelect, new GoodsColorAdapter.IOnItemClickListener() {
                    @Override
                    public void onTypeNotStopClick(View v, PicDictSave notstop) {
                        if (listener != null) {
                            // A value with guid "-1" is the add tile, so the tap becomes
                            // onAddClick with the parent group. Other values go to
                            // onTypeNotStopClick with the group's position.
                            if (notstop.getGuid().equals("-1")) {
                                if (listener != null) {
                                    listener.onAddClick(v, picDictSave);
                                }
                            } else {
                                listener.onTypeNotStopClick(v, notstop, picDictSave.getPos());
                            }
                        }
                    }


                    @Override
                    public void onLongTypeNotStopClick(View v, PicDictSave notstop) {
                        // Long presses on the add tile are ignored.
                        if (listener != null&&!notstop.getGuid().equals("-1")) {
                            listener.onLongTypeNotStopClick(v, notstop, picDictSave.getPos());
                        }
                    }
                });
                goodsColorAdapter.setGetid(getid);
                GridLayoutManager layoutmanager=new GridLayoutManager(rlShow.getContext(),4);
                layoutmanager.setAutoMeasureEnabled(true);

                rlShow.setLayoutManager(layoutmanager);
                rlShow.setHasFixedSize(true);
                rlShow.setNestedScrollingEnabled(false);
                rlShow.setAdapter(goodsColorAdapter);
                int pos = helper.getLayoutPosition();
                if (adapters != null) {
                    adapters.put(pos, goodsColorAdapter);
                }
            } else {
                rlShow.setVisibility(View.GONE);
            }

        }

        // With 6 groups and isshow 0, the padding goes on position 4; with a nonzero isshow it
        // goes on position 5.
        int vipostion = !(isshow == 0) ? getData().size() - 1 : getData().size() - 2;
        if (helper.getLayoutPosition() == vipostion) {
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            ((RecyclerView.LayoutParams) layoutParams).bottomMargin = padding;
            ll_item.setLayoutParams(layoutParams);
        } else {
            // Every other row sets bottomMargin back to 0 on the same params object, so a view
            // recycled from the padded position does not keep that margin.
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            ((RecyclerView.LayoutParams) layoutParams).bottomMargin = 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * onTypeNotStopClick and onLongTypeNotStopClick carry the value and its group's position;
     * onAllClick and onAddClick carry the group.
     */
    public static interface IOnItemClickListener {
        public void onTypeNotStopClick(View v, PicDictSave notStop, int position);

        public void onAllClick(View v, PicDictSave notStop);

        public void onAddClick(View v, PicDictSave notStop);

        public void onLongTypeNotStopClick(View v, PicDictSave notStop, int position);
    }
}
