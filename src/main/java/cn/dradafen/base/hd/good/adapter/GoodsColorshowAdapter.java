/*
 * Shows PicDictSave entries in which an entry whose guid is "-1" stands for adding. convert draws
 * that entry as "+" and hides its delete mark. Taps on the name, the delete mark or the picture go
 * to IOnItemClickListener with the item, and getDataSource returns the entries without the "+"
 * one.
 */
package cn.dradafen.base.hd.good.adapter;

import android.view.View;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours or sizes chosen for a goods, each with a delete mark, and a "+" entry (guid "-1") that
 * opens adding.
 */
public class GoodsColorshowAdapter extends BaseQuickAdapter<PicDictSave, BaseViewHolder> {
    /**
     * May be null; every click then does nothing.
     */
    private IOnItemClickListener listener;

    public GoodsColorshowAdapter(int layoutResId, List<PicDictSave> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * The chosen entries, without the "+" entry.
     */
    public ArrayList<PicDictSave> getDataSource() {
        // Builds a new list in the adapter's order, but it holds the same item objects, so edits
        // to an item also change the adapter's data.
        ArrayList<PicDictSave> list = new ArrayList<>();
        for (PicDictSave item : getData()) {
            // "-1".equals also accepts a null guid, so entries without a guid are kept.
            if (!"-1".equals(item.getGuid())) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicDictSave item) {
        if (item == null || helper == null) return;
        // The delete callback removes by this position.
        item.setPos(helper.getLayoutPosition());
        // Only the guid decides the "+" entry; its name is ignored.
        boolean add = "-1".equals(item.getGuid());
        helper.setText(R.id.tv_name, add ? "+" : item.getName());
        helper.setVisible(R.id.iv_del, !add);
        // The "+" entry also reaches onTypeColorNotStopClick, so the listener must tell adding
        // apart from choosing by guid.
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTypeColorNotStopClick(v, item);
            }
        });
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTypeColorDelClick(v, item);
            }
        });
        // The picture tap is set for the "+" entry as well.
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPicColorNotStopClick(v, item);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onTypeColorNotStopClick(View view, PicDictSave picDictInfo);

        void onTypeColorDelClick(View view, PicDictSave picDictInfo);

        void onPicColorNotStopClick(View view, PicDictSave picDictInfo);
    }
}
