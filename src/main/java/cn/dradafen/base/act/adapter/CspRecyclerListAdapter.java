/*
 * Binds SearchItemBean records into rows that show a name and a phone number, and marks the rows
 * whose guid appears in a separate selection list. The selection is looked up on every bind, so
 * replacing it through setAa and redrawing all rows is enough to move the check marks. Rows also
 * alternate their background by layout position.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CspRecyclerListAdapter extends BaseQuickAdapter<SearchItemBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * The selected items, matched against rows by guid only. This list must not be null, because
     * getpsition reads its size.
     */
    private ArrayList<SearchItemBean> selectedBeans;
    public CspRecyclerListAdapter(@LayoutRes int layoutResId, @Nullable List<SearchItemBean> data, ArrayList<SearchItemBean> list) {
        super(layoutResId, data);
        this.selectedBeans=list;
    }
    /**
     * Swaps the selection and redraws every row, because any row's check mark may have changed.
     */
    public void setAa(ArrayList<SearchItemBean> list){
        this.selectedBeans=list;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SearchItemBean sz) {
        if(null!=sz&&helper!=null){
            sz.setPosition(helper.getLayoutPosition());
            helper.setText(R.id.tv_add_money,sz.getName());
            helper.setText(R.id.cet_add_money,""+sz.getPhone());
            View view = helper.getView(R.id.rl_item);
            int selectedIndex=getpsition(sz.getGuid());
            // Unselected rows use text9e for both texts, and selected rows use bg454974.
            int color = mContext.getResources().getColor(selectedIndex==-1?R.color.text9e:R.color.bg454974);
            ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
            if(selectedIndex!=-1){
                iv_check.setImageResource(R.drawable.iconxuanzhongdagou1);
            }else{
                // Resource 0 clears the image, so a recycled row does not keep an earlier check
                // mark.
                iv_check.setImageResource(0);
            }
            helper.setTextColor(R.id.tv_add_money,color);
            helper.setTextColor(R.id.cet_add_money,color);
            // Even positions get bgf3 and odd positions get white, so position 0 is tinted and
            // position 1 is plain.
            if(sz.getPosition()%2==0){
                view.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            }else{
                view.setBackgroundColor(Color.WHITE);
            }
        }

    }
    /**
     * Linear scan that returns the index of the first selected bean with the same guid, or -1 when
     * there is none. A selected bean with a null guid throws.
     */
    private int getpsition(String str){
        int _count=selectedBeans.size();
        for(int i=0;i<_count;i++){
            if(selectedBeans.get(i).getGuid().equals(str)){
                return i;
            }
        }
        return -1;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
