/*
 * Plain RecyclerView adapter for workbench entries that uses a single item layout for every row.
 * Each row shows the entry's name and message with 客户 (customer) replaced by 会员 (member), an icon,
 * and a background color that cycles through the palette. setTypeList swaps the backing list and
 * refreshes the whole view. A tap reports the row position to the IOnItemClickListener.
 */
package cn.dradafen.base.hd.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.WorkBench;
import cn.dradafen.base.utils.ReflectionGetImageId;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.ViewHolder> {

    private ArrayList<WorkBench> typeList;
    private Context context;
    private IOnItemClickListener listener;

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private String[] colors = {"#FFA33A", "#D3693F", "#84cecc", "#63A2B4", "#008577"};

    public HomeTypeAdapter(Context context, ArrayList<WorkBench> typeList, IOnItemClickListener listener) {
        this.context = context;
        this.typeList = typeList;
        this.listener = listener;
    }

    public ArrayList<WorkBench> getTypeList() {
        return typeList;
    }

    /**
     * Returns 0 for a null or empty list and TYPE_TWO otherwise; onCreateViewHolder ignores the
     * type, so every row uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (typeList == null || typeList.size() == 0) {
            return 0;
        }
        return TYPE_TWO;
    }

    public void setTypeList(ArrayList<WorkBench> typeList) {
        this.typeList = typeList;
        // A null list is replaced with an empty one, so getItemCount reports 0 and there is
        // nothing to bind.
        if (this.typeList == null) {
            this.typeList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_fragment_item2hd, parent, false);
            return new ViewHolder(view);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void onBindViewHolder(HomeTypeAdapter.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Guards against a position past the end of the current list, such as after the list was
        // swapped for a shorter one before rows were bound again.
        if (typeList == null || position >= typeList.size()) {
            return;
        }
        final WorkBench workBench = typeList.get(position);
        String msg = workBench.getMsg();
        String name = workBench.getName();
        // The word replacement applies only to non-null strings; a null is passed to setText
        // unchanged.
        if(msg != null){
            msg = msg.replace("客户","会员");
        }
        if(name != null){
            name = name.replace("客户","会员");
        }
        holder.tv_msg.setText(msg);
        holder.tv_name.setText(name);
        holder.iv_icon.setImageResource(ReflectionGetImageId.getInstance().getImage(workBench.getImgh()));

        // Same palette rule as the workbench grid: the last row is transparent, and every other
        // row gets colors[position % 5], e.g. position 7 uses colors[2].
        if(position == typeList.size() - 1){
            holder.iv_icon.setBackgroundColor(0x00000000);
        }else{
            holder.iv_icon.setBackgroundColor(Color.parseColor(colors[position%5]));
        }

        // The position is stored as the view's tag and read back on tap, so the click reports the
        // position from the most recent bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = (Integer) v.getTag();
                    listener.onViewClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.typeList == null ? 0 : this.typeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_msg;
        public TextView tv_name;
        public ImageView iv_icon;
        public View v_right;

        public ViewHolder(View itemView) {
            super(itemView);
            v_right = itemView.findViewById(R.id.v_right);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(View v, int pos);
    }
}
