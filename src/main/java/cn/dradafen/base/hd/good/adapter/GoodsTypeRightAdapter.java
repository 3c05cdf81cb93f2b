/*
 * Binds a list of PicDictSave groups, each row showing a name, an "all" toggle and, when the item
 * has children, a nested 8-column grid driven by a new GoodsColorAdapter. Clicks inside a nested
 * grid come back through this adapter's IOnItemClickListener together with the parent row's
 * position. A child whose guid is "-1" is reported as onAddClick for the parent instead. The
 * highlighted row follows currentppos, which setCurrentppos sets together with the shared
 * typesSelect list before redrawing every row. Each nested adapter is kept in the public adapters
 * map under its row's layout position.
 */
package cn.dradafen.base.hd.good.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.GoodsColorAdapter;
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
     * Layout position of the highlighted row, compared in convert with the position stored on each
     * item.
     */
    private int currentppos = 0;
    /**
     * Handed to every nested GoodsColorAdapter built in convert, so a new list reaches the grids
     * only when their rows are bound again.
     */
    private ArrayList<PicDictSave> typesSelect = new ArrayList();
    /**
     * Zero puts the bottom padding on the second-to-last row; any other value puts it on the last
     * row.
     */
    private int isshow;
    private int padding = 0;
    /**
     * Copied into each nested adapter through setGetid, so a change only affects grids created on
     * later binds.
     */
    private int getid;

   /**
    * Nested grid adapters keyed by layout position; a rebind of the same position replaces the
    * entry.
    */
   public HashMap<Integer, GoodsColorAdapter> adapters;


    public void setGetid(int getid) {
        this.getid = getid;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        // No redraw is requested here, so a new padding shows only when the chosen row is bound
        // again.
        if (this.padding != padding) {
            this.padding = padding;
        }
    }

    public int getCurrentppos() {
        return currentppos;
    }

    /**
     * Replaces the selection list by reference and rebinds every row, which also rebuilds the
     * nested grids with the new list.
     */
    public void setCurrentppos(int cpos, ArrayList<PicDictSave> typesSelect) {
        this.currentppos = cpos;
        this.typesSelect = typesSelect;
        this.notifyDataSetChanged();
    }

    @Override
     public void setNewData(List<PicDictSave> data) {
        super.setNewData(data);
        if (adapters == null) return;
        if (data == null) {
            adapters.clear();
            adapters = null;
            this.listener = null;
            currentppos = 0;
            if (typesSelect != null)
                typesSelect.clear();
            typesSelect = null;
            this.isshow = 0;
            padding = 0;
            getid = 0;
        }
    }

    /**
     * ppos is the layout position of the parent row that owns the clicked child.
     */
    public interface IOnItemClickListener {

        void onTypeNotStopClick(View view, PicDictSave item, int ppos);

        void onLongTypeNotStopClick(View view, PicDictSave item, int ppos);

        void onAddClick(View view, PicDictSave item);

        void onAllClick(View view, PicDictSave item);

    }

    /**
     * typesSelect is stored by reference, so later changes by the caller are seen on the next
     * bind.
     */
    public GoodsTypeRightAdapter(int layoutResId, @Nullable List<PicDictSave> data, IOnItemClickListener listener, ArrayList<PicDictSave> typesSelect, int isshow) {
        super(layoutResId, data);
        this.listener = listener;
        this.isshow = isshow;
        adapters = new HashMap<>();
        this.typesSelect = typesSelect;
    }


    @Override
    protected void convert(BaseViewHolder helper, PicDictSave item) {

        if (item == null || helper == null) return;
        // Stores the layout position on the model; the highlight check and the nested click
        // callbacks both read it back.
        item.setPos(helper.getLayoutPosition());

        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        LinearLayout llayout = helper.itemView.findViewById(R.id.ll_item);

        LinearLayout ll_all = helper.itemView.findViewById(R.id.ll_all);
        ImageView iv_add = helper.itemView.findViewById(R.id.iv_add);
        // The toggle is hidden for system items and for the two fixed names. Both issys() and
        // getName() must be non-null here.
        ll_all.setVisibility(item.issys().equals("True")||item.getName().equals("品牌")||item.getName().equals("类别") ? View.GONE : View.VISIBLE);


        ImageView tgbtn_all = helper.itemView.findViewById(R.id.tgbtn_all);
        // The icon only reflects item.flag; the click below reports the item and does not flip the
        // flag.
        tgbtn_all.setImageResource(item.flag ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAllClick(v, item);
                }
            }
        });

        // A match on either check hides the item layout, but the "all" toggle bound above stays
        // set up.
        if (item.getName().equals("00000000-0000-0000-0000-000000000000") || item.getGuid().equals("-1")) {

            llayout.setVisibility(View.GONE);

        } else {

            llayout.setVisibility(View.VISIBLE);

            tv_name.setText(item.getName());

            // Example: with currentppos 2, the row at position 2 gets the grey background and
            // every other row gets white.
            if (currentppos != item.getPos()) {
                llayout.setBackgroundColor(Color.WHITE);
            } else {
                llayout.setBackgroundColor(Color.parseColor("#e9e9e9"));
            }

            ArrayList<PicDictSave> child = item.getChilds();

            RecycleInScrollView rl_show = helper.itemView.findViewById(R.id.rl_show);

            if (child != null) {
                rl_show.setVisibility(View.VISIBLE);
                // A fresh adapter is built on every bind. Its callbacks capture this row's item,
                // so item.getPos() gives the parent position when a click happens.
                GoodsColorAdapter adapter = new GoodsColorAdapter(R.layout.item_goods_notstop_colorshd, child, typesSelect, new GoodsColorAdapter.IOnItemClickListener() {
                    @Override
                    public void onTypeNotStopClick(View v, PicDictSave item_color) {
                        if (listener != null) {
                            // A "-1" child acts as the add button and reports the parent item
                            // rather than itself.
                            if (item_color.getGuid().equals("-1")) {

                                if (listener != null)
                                    listener.onAddClick(v, item);

                            } else {

                                listener.onTypeNotStopClick(v, item_color, item.getPos());
                            }
                        }
                    }

                    @Override
                    public void onLongTypeNotStopClick(View v, PicDictSave item_color) {
                        // Long presses on the add child are dropped.
                        if (listener != null && !item_color.getGuid().equals("-1")) {
                            listener.onLongTypeNotStopClick(v, item_color, item.getPos());
                        }
                    }
                });

                adapter.setGetid(getid);
                // Auto-measure with nested scrolling off lets the 8-column grid take its full
                // content height inside the outer list.
                GridLayoutManager manager = new GridLayoutManager(rl_show.getContext(), 8);
                manager.setAutoMeasureEnabled(true);
                rl_show.setLayoutManager(manager);
                rl_show.setHasFixedSize(true);
                rl_show.setNestedScrollingEnabled(false);
                rl_show.setAdapter(adapter);
                int pos=helper.getLayoutPosition();
                // Guarded because setNewData(null) sets the map to null.
                if(adapters!=null)
                adapters.put(pos, adapter);

            } else rl_show.setVisibility(View.GONE);
        }

        // Example: with 10 items and isshow 0, position 8 gets the padding; with isshow 1,
        // position 9 gets it.
        if (helper.getLayoutPosition() == (isshow == 0 ? getData().size() - 2 : getData().size() - 1)) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llayout.getLayoutParams();
            layoutParams.bottomMargin = padding;
            llayout.setLayoutParams(layoutParams);

        } else {

            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) llayout.getLayoutParams();
            layoutParams1.bottomMargin = 0;

        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
