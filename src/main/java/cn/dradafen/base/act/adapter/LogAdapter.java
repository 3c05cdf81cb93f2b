/*
 * Shows LBPrintLog records through GroupedRecyclerViewAdapter, with one header and no footer per
 * record. The header shows item number and name, print count and print time. When a record is
 * expanded, its children are the ColorSize entries parsed from its colorsizes JSON string.
 * Expansion state lives in each record's isFlag. expandGroup and collapseGroup set it first and
 * then report inserted or removed children, or do a full refresh. The JSON is parsed again on
 * every child count and every child bind rather than cached.
 */
package cn.dradafen.base.act.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.ColorSize;
import cn.dradafen.base.modle.LBPrintLog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * @Msg: adapter
 */
public class LogAdapter extends GroupedRecyclerViewAdapter{

    //数据源
    private ArrayList<LBPrintLog> sources;
    //上下文
    private Activity mContext;
    //布局装载器对象
    private LayoutInflater inflater;

    /**
     * Starts at -1; the setter redraws every row through notifyDataSetChanged.
     */
    private int currentposition = -1;


    /**
     * A null list becomes an empty one, so getGroupCount and the bind methods can index it.
     */
    public LogAdapter(Activity context, ArrayList<LBPrintLog> sources) {
        super(context);

        if (sources == null) {
            this.sources = new ArrayList<>();
        }else{
            this.sources = sources;
        }

        this.mContext = context;
        // . 通过 inflater 将 xml 中定义的布局进行实例化
        this.inflater = LayoutInflater.from(context);
    }



    public int getCurrentposition() {
        return currentposition;
    }

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which may be the caller's list or the one returned by
     * getT, without notifying the adapter.
     */
    public void clear() {
        sources.clear();
    }

    /**
     * Swaps the reference and refreshes through the grouped adapter's notifyDataChanged.
     */
    public void updateListView(ArrayList<LBPrintLog> value) {
        if (value == null) {
            this.sources = new ArrayList<>();
        } else {
            this.sources = value;
        }
        notifyDataChanged();
    }

    /**
     * Appends into the current list in place; a null argument makes addAll throw.
     */
    public void addData(ArrayList<LBPrintLog> value) {
        this.sources.addAll(value);
        notifyDataChanged();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<LBPrintLog> getT() {
        return sources;
    }

    @Override
    public int getGroupCount() {
        return sources == null ? 0 : sources.size();
    }

    /**
     * A collapsed group reports 0 children; otherwise the count is the size of the parsed list.
     * For example, an expanded record whose colorsizes holds a JSON array of 3 objects reports 3,
     * and a null colorsizes reports 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        if(!isExpand(groupPosition)){

            return 0;
        }

        if (sources.size() == 0) {
            return -1;
        }
        if (groupPosition == -1) {
            return -1;
        }
        if (sources.get(groupPosition).colorsizes == null) {
            return 0;
        }


        return ToolGson.getInstance().jsonToList(sources.get(groupPosition).colorsizes,ColorSize.class).size();
    }

    /**
     * The bounds checks skip binding when the position no longer matches the list, for example
     * after it was replaced.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {


        if (sources == null) {
            return;
        }

        if (groupPosition >= sources.size()) {
            return;
        }

        LBPrintLog manager = sources.get(groupPosition);
        View view = holder.itemView;


        if (manager == null) {
            return;
        }

        if (view == null) {
            return;
        }




        source(view,groupPosition,manager);
    }

    /**
     * Fills the header with item number and name, print count, and printdate formatted by geTime.
     */
    private void source(View itemView, final int groupPosition, LBPrintLog date) {
        ImageView iv_img = (ImageView)itemView.findViewById(R.id.iv_down);
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        TextView tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        tv_name.setText(date.itemno + " / " + date.pname);
        tv_count.setText("数量：" + date.printcount);
        tv_time.setText(ToolString.getInstance().geTime(date.printdate));
    }


    /**
     * The JSON is parsed again here. A child position beyond the parsed list, for example after
     * the record's data changed, is silently left unbound.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (sources == null) {
            return;
        }
        if(groupPosition >= getGroupCount()){
            return;
        }
        if(sources.get(groupPosition).colorsizes == null) {
            return;
        }
        ArrayList<ColorSize> colorSizes = ToolGson.getInstance().jsonToList(sources.get(groupPosition).colorsizes,ColorSize.class);
        if(childPosition >= colorSizes.size())
        {
            return;
        }
        ColorSize colorSize = colorSizes.get(childPosition);
        View view = holder.itemView;
        if (colorSize == null) {
            return;
        }

        if (view == null) {
            return;
        }
        TextView tv_color_son = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);


        tv_color_son.setText(colorSize.colorname + " / " + colorSize.sizename);
        tv_num.setText("" + colorSize.count);
    }


    /**
     * Reads the record's isFlag directly, so an out-of-range position throws.
     */
    public boolean isExpand(int groupPosition){
        return sources.get(groupPosition).isFlag;
    }


    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * The flag is set before notifying because the adapter asks getChildrenCount, which reads
     * isFlag, how many children the group now has.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        sources.get(groupPosition).isFlag = true;
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * The flag is cleared before notifying so that getChildrenCount reports 0 for this group from
     * then on.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        sources.get(groupPosition).isFlag = false;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * Every group uses item_log for its header and item_log_item for its children. The footer
     * layout is 0 because hasFooter is always false.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_log;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_log_item;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
}
