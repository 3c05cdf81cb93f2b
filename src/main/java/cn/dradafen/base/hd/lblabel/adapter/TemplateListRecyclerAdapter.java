/*
 * Binds template rows: each bind stores the row's layout position in its TemplateList, sets the
 * name, and wires the row, the selection icon and the upload button to the matching
 * IOnItemClickListener method, skipping the call when the listener is null. Templates with id 0 or
 * 1 show a fixed drawable with no selection icon or upload button. All others load imgurl at width
 * 200, show a checked or unchecked icon from isIsdefault, and show the upload button only while
 * isupload is true.
 */
package cn.dradafen.base.hd.lblabel.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateListRecyclerAdapter extends BaseQuickAdapter<TemplateList, BaseViewHolder> {

    private IOnItemClickListener listener;

    /**
     * The flag's request can answer after the rows are bound (after a re-login, for example), so
     * the rows are bound again.
     */
    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
        notifyDataSetChanged();
    }

    /**
     * Starts false, so upload buttons stay hidden until setIsupload(true) is called.
     */
    private boolean isupload = false;

    public TemplateListRecyclerAdapter(int layoutResId, List<TemplateList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final TemplateList template) {
        if (template == null || viewHolder == null) {
            return;
        }
        // Written on every bind, so after scrolling or a data change the model holds the position
        // of its latest bind.
        template.setPosition(viewHolder.getLayoutPosition());
        viewHolder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNewsItemClick(v, template);
                }
            }
        });
        viewHolder.setText(R.id.tv_name, template.getName());

        ImageView iv_select = viewHolder.itemView.findViewById(R.id.iv_select);
        ImageView iv_pic = viewHolder.itemView.findViewById(R.id.iv_pic);

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDefClick(v, template);
                }
            }
        });
        View tv_upload = viewHolder.itemView.findViewById(R.id.tv_upload);
        // Both branches below set this again, so the id check decides the final visibility.
        tv_upload.setVisibility(isupload?View.VISIBLE:View.GONE);
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUplodaClick(v, template);
                }
            }
        });
        if (template.getId()==0||template.getId()==1) {
            iv_select.setVisibility(View.GONE);
            iv_pic.setImageResource(R.drawable.piliangzengjia);
            tv_upload.setVisibility(View.GONE);
        } else {

            tv_upload.setVisibility(isupload?View.VISIBLE:View.GONE);
            // Clears the recycled view's previous picture before the new one is requested, so
            // another template's image is not left showing.
            iv_pic.setImageResource(0);
            iv_select.setVisibility(View.VISIBLE);
            // The width parameter is appended as is, e.g. imgurl "a/b.png" becomes
            // "a/b.png?width=200".
            ImageShowManager.getInstance().setNormalImage(template.getImgurl()+"?width=200",iv_pic);
            if (template.isIsdefault()){
                iv_select.setImageResource(R.drawable.icon_checked);
            }else {
                iv_select.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when rows are inserted or removed.
        return position;
    }


    public interface IOnItemClickListener {

        void onNewsItemClick(View view, TemplateList caseList);

        void onDefClick(View view, TemplateList caseList);

        void onUplodaClick(View view, TemplateList caseList);

    }
}
