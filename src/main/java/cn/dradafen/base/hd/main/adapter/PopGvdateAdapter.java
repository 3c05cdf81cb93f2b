/*
 * Binds GvDate items to icon-and-text rows and sends taps to an IOnItemClickListener. The icon is
 * resolved from the item's image name through ReflectionGetImageId. Items whose num is -1 also get
 * a visible tv_textmore view wired to the same listener, so a tap on either reports the item; for
 * all other items that view is hidden.
 */
package cn.dradafen.base.hd.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.utils.ReflectionGetImageId;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopGvdateAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {

    private IOnItemClickListener listener;


    public PopGvdateAdapter(int layoutResId, List<GvDate> data, IOnItemClickListener l) {
        super(layoutResId, data);
        listener = l;
    }


    @Override
    protected void convert(BaseViewHolder helper, GvDate item) {
        if (item == null || helper == null)
            return;
        // Each bind creates a new listener that captures the current item, since a recycled holder
        // would otherwise report the previous one.
        helper.itemView.findViewById(R.id.rl_item).setOnClickListener(new ItemOnClickListener(item));
        ImageView imagestate = helper.itemView.findViewById(R.id.iv_icon);
        if (item.getImg() != null) {
            // A returned id of 0 means no drawable was resolved, and the ImageView is then left as
            // it is; a null image name clears it instead.
            int id = ReflectionGetImageId.getInstance().getImage(item.getImg());
            if (id != 0)
                imagestate.setImageResource(id);
        } else {
            imagestate.setImageDrawable(null);
        }
        TextView textView = helper.itemView.findViewById(R.id.tv_text);
        textView.setText(item.getName());
        if (item.getNum()!= -1)
            item.getColor();
        TextView textMore = helper.itemView.findViewById(R.id.tv_textmore);
        // A num of -1 is the only case that shows tv_textmore; setting it to GONE otherwise keeps
        // a recycled row from showing it for a different item.
        if (item.getNum() == -1) {
            textMore.setVisibility(View.VISIBLE);
            textMore.setOnClickListener(new ItemOnClickListener(item));
        } else {
            textMore.setVisibility(View.GONE);
        }
    }

    private Bitmap ChangeBitmap(Context mContext, int id) {
        final Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < width; i++)
            for (int j = 0; j < height; j++) {
                int pos = i * width + j;
                if (pos < pixels.length) {
                    int color = pixels[pos];
                    pixels[pos] = 0xFF0000;
                }
            }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBitmap;
    }


    /**
     * Captures the item from its bind; convert replaces this listener the next time the same view
     * is bound.
     */
    private class ItemOnClickListener implements View.OnClickListener {
        GvDate item;

        public ItemOnClickListener(GvDate item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            listener.onViewClick(item);
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(GvDate item);
    }
}
