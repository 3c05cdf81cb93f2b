/*
 * Binds SearchItemBean rows for a selectable list. Each row shows the name, plus the phone when it
 * differs, and shows an icon only when type is 3. A row is marked checked, with icon_checked and
 * the color1577FF text color, when its guid appears in checkedItems. convert runs for each bound
 * row and asks getpsition for the item's index in checkedItems, so the checked state follows that
 * list and not a flag on the item. setAa swaps in a new list and rebinds the rows.
 */
package cn.dradafen.base.hd.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CspRecyclerListAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {
    private int type;
    /**
     * Selection list matched by guid. It must be non-null, because getpsition calls size() on it.
     */
    private ArrayList<SearchItemBean> checkedItems;

    public CspRecyclerListAdapter(int layoutResId, List<SearchItemBean> data, ArrayList<SearchItemBean> checkedItems, int type) {
        super(layoutResId, data);
        this.type = type;
        this.checkedItems = checkedItems;
    }

    /**
     * Replaces the selection and calls notifyDataSetChanged, so check marks and text colors are
     * redrawn for the new list.
     */
    public void setAa(ArrayList<SearchItemBean> checkedItems) {
        this.checkedItems = checkedItems;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemBean item) {

        if (item == null || helper == null) {
            return;
        } else {
            item.setPosition(helper.getLayoutPosition());
        }
        helper.itemView.findViewById(R.id.tv_add_money);
        ImageView iv_icon = helper.itemView.findViewById(R.id.iv_icon);
        // The name is shown alone when there is no phone or the phone equals the name; otherwise
        // name and phone go on two lines, e.g. name "A" with phone "138" gives "A\n138".
        if ((item.getPhone() != null && item.getName() != null && item.getName().equals(item.getPhone())) || item.getPhone() == null) {
            helper.setText(R.id.tv_add_money, item.getName());
        } else {
            helper.setText(R.id.tv_add_money, item.getName() + "\n" + item.getPhone());
        }

        if (type == 3) {
            iv_icon.setVisibility(View.VISIBLE);
            if (item.getPguid()==null)
            {
                // A null pguid is written back as "" on the item itself, so this and later binds
                // take the default-image branch.
                item.setPguid("");
            }
            String imageUrl = item.getPguid();
            // The tag holds the URL last loaded into this recycled ImageView, which tells whether
            // it still shows another row's picture.
            String oldTag = (String) iv_icon.getTag();
            if(imageUrl.equals("")){
                ImageShowManager.getInstance().defalt(iv_icon);
            }else{
                // The "?width=200" suffix is part of the string compared with, and stored in, the
                // tag.
                imageUrl = imageUrl + "" +"?width=200";
                if(oldTag == null){
                    if(iv_icon.getBackground() != null){
                        ImageShowManager.getInstance().defalt(iv_icon);
                        ImageShowManager.getInstance().setNormalImage(imageUrl, iv_icon);
                    }else{
                        ImageShowManager.getInstance().setNormalImage(imageUrl, iv_icon);
                    }
                }else if(oldTag.equals(imageUrl)){
                    ImageShowManager.getInstance().setNormalImage(imageUrl, iv_icon);
                }else{
                    ImageShowManager.getInstance().defalt(iv_icon);
                    ImageShowManager.getInstance().setNormalImage(imageUrl, iv_icon);
                }
            }
            iv_icon.setTag(imageUrl);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        helper.getView(R.id.rl_item);
        // -1 means the guid is not in checkedItems, giving black text and no check icon; any index
        // found gives the checked look.
        int breath = getpsition(item.getGuid());
        int breathcolor = breath==-1? mContext.getResources().getColor(R.color.black):mContext.getResources().getColor(R.color.color1577FF);
        ImageView iv_check = helper.getView(R.id.iv_check);
        if (breath!=-1){
            iv_check.setImageResource(R.drawable.icon_checked);
        }else {
            // Resource 0 clears the image, so a recycled view does not keep an earlier row's check
            // mark.
            iv_check.setImageResource(0);
        }
        helper.setTextColor(R.id.tv_add_money, breathcolor);
    }
    /**
     * Linear scan that returns the first index whose guid equals the argument. Every entry needs a
     * non-null guid, because equals is called on the entry's value.
     */
    private int getpsition(String guid){
        int position = -1;
        int size = checkedItems.size();
        for (int i = 0; i < size; i++) {
            if (checkedItems.get(i).getGuid().equals(guid)){
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The id is the position, so ids move when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
