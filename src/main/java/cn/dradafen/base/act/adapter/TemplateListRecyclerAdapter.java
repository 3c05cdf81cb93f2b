/*
 * Shows TemplateList entries as picture cards with a name, a default-selection icon and an upload
 * action, and sends taps through three callbacks. An item whose id is 0 is drawn with a fixed
 * drawable and has no selection or upload controls. All other items load their picture from
 * imgurl, and the default template gets a black border and icon. tguid is held through its
 * accessors, and the phone string is read from ToolFile once, when the adapter is created.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateListRecyclerAdapter extends BaseQuickAdapter<TemplateList, BaseViewHolder> {

    public void setTguid(String tguid) {
        this.tguid = tguid;
    }

    private String tguid = "";

    public String getTguid() {
        return tguid;
    }

    private String phone = ToolFile.getString("sp_user_name");
    private IOnItemClickListener listener;

    public TemplateListRecyclerAdapter(int layoutResId, List<TemplateList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * item里面嵌套的监听事件
     */
    public interface IOnItemClickListener {
        void onUplodaClick(View view, TemplateList item);

        void onDefClick(View view, TemplateList item);

        void onNewsItemClick(View view, TemplateList item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TemplateList item) {
        if (item == null || helper == null) return;
        item.setPosition(helper.getLayoutPosition());
        View mView = helper.getView(R.id.rl_item);
        View view_width = helper.getView(R.id.fl);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsItemClick(v, item);
            }
        });
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_select = (ImageView) helper.itemView.findViewById(R.id.iv_select);
        ImageView iv_pic = (ImageView) helper.itemView.findViewById(R.id.iv_pic);
        View tv_upload = helper.itemView.findViewById(R.id.tv_upload);
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this callback checks the listener for null; the row and selection taps need
                // a non-null listener.
                if (listener != null)
                    listener.onUplodaClick(v, item);
            }
        });
        // Every branch sets visibility, image and border, so a recycled card never keeps the look
        // of the previous item.
        if (item.getId() == 0) {
            iv_select.setVisibility(View.GONE);
            iv_pic.setImageResource(R.drawable.piliangzengjia);
            tv_upload.setVisibility(View.GONE);
            view_width.setBackgroundResource(R.drawable.bg_white_line_b3);
        } else {
            tv_upload.setVisibility(View.VISIBLE);
            // Clearing the image first keeps a recycled card from showing the old picture while
            // the new one loads.
            iv_pic.setImageResource(0);
            iv_select.setVisibility(View.VISIBLE);
            // "?width=200" is appended as a query string, so ".../a.png" becomes
            // ".../a.png?width=200".
            ImageShowManager.getInstance().setNormalImage(item.getImgurl()+"?width=200", iv_pic);
            if (item.isIsdefault()) {
                iv_select.setImageResource(R.drawable.icon_blacksan);
                view_width.setBackgroundResource(R.drawable.bg_white_line_black);
            } else {
                iv_select.setImageResource(R.drawable.icon_dfsan);
                view_width.setBackgroundResource(R.drawable.bg_white_line_b3);
            }

        }
        // The selection listener is set on id 0 cards too, but there the icon is hidden, so it
        // cannot be tapped.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDefClick(v, item);
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

}
