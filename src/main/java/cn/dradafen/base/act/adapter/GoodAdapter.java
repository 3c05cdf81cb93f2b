/*
 * Binds a goods row: the name with an optional item number, the quantity, two formatted prices and
 * a thumbnail, plus three tap targets reported to IOnItemClickListener. setType decides which of
 * the three price sections are visible. It only stores flags, so the list must be rebound before
 * the change shows. Each bind writes the row's layout position into the model and may replace a
 * null picture URL with an empty string. The ImageView's tag keeps the URL last requested for that
 * view, and this decides whether the default picture is shown before loading.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<Goodsinfo, BaseViewHolder> {
    private IOnItemClickListener onItemClickListener;
    /**
     * Visibility flags for the tprice, cprice and dprice sections. All three stay hidden until
     * setType turns them on.
     */
    private boolean iscprice = false;
    private boolean istprice = false;
    private boolean isdiao = false;

    public void setType(boolean iscprice, boolean istprice, boolean isdiao) {
        this.iscprice = iscprice;
        this.istprice = istprice;
        this.isdiao = isdiao;
    }

    public GoodAdapter(int layoutResId, List<Goodsinfo> data, IOnItemClickListener onItemClickListener) {
        super(layoutResId, data);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Goodsinfo goodsinfo) {
        if (goodsinfo == null || helper == null) {
            return;
        }
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_cprice = (TextView) helper.getView(R.id.tv_cprice);
        TextView tv_dprice = (TextView) helper.getView(R.id.tv_dprice);
        ImageView iv_show = (ImageView) helper.getView(R.id.iv_show);
        LinearLayout ll_tprice = helper.getView(R.id.ll_tprice);
        LinearLayout ll_cprice = helper.getView(R.id.ll_cprice);
        LinearLayout ll_dprice = helper.getView(R.id.ll_dprice);

        // Listeners are attached again on every bind so a recycled row reports the goods it now
        // shows. With a null listener, taps do nothing.
        helper.getView(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onViewClick(goodsinfo);
                }
            }
        });
        helper.getView(R.id.iv_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPrintClick(goodsinfo);
                }
            }
        });

        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPicClick(v, goodsinfo);
                }
            }
        });

        // The model keeps the latest layout position of the row it was bound to.
        goodsinfo.setPosition(helper.getLayoutPosition());

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        if (goodsinfo == null) {
            return;
        }
        ll_tprice.setVisibility(istprice ? View.VISIBLE : View.GONE);
        ll_cprice.setVisibility(iscprice ? View.VISIBLE : View.GONE);
        ll_dprice.setVisibility(isdiao ? View.VISIBLE : View.GONE);

        // The item number is appended only when it is non-empty, so a name "Shirt" with item
        // number "A12" reads "Shirt / A12".
        if (goodsinfo.getItemno() != null && !goodsinfo.getItemno().equals("")) {
            tv_name.setText(goodsinfo.getName() + " / " + goodsinfo.getItemno());
        } else {
            tv_name.setText(goodsinfo.getName());
        }

        // The dprice section shows the quantity, not a price.
        tv_dprice.setText("" + goodsinfo.getQuantity());

        // Each price is divided by 1000, passed through owing, and then given to insertComma with
        // 3. For example, a stored 25000 is formatted from 25.0.
        String tprice = ToolString.getInstance().insertComma(ToolString.getInstance().owing(goodsinfo.getTprice() / 1000d).toString(), 3);
        String cprice = ToolString.getInstance().insertComma(ToolString.getInstance().owing(goodsinfo.getCprice() / 1000d).toString(), 3);
        String rprice = ToolString.getInstance().insertComma(ToolString.getInstance().owing(goodsinfo.getRprice() / 1000d).toString(), 3);
        tv_price.setText(tprice);
        tv_cprice.setText(cprice);

        // The empty string is written back to the model, so later binds and callers also see ""
        // instead of null.
        if (goodsinfo.getPicurl() == null) {
            goodsinfo.setPicurl("");
        }
        String url = goodsinfo.getPicurl();
        String surl = (String) iv_show.getTag();

        // An empty URL shows the default picture. Otherwise a width parameter is appended, so
        // "p.jpg" becomes "p.jpg?width=200".
        if (url.equals("")) {
            ImageShowManager.getInstance().defalt(iv_show);
        } else {
            url += "?width=200";
            // With no tag, the default is shown first only when the view already has a background.
            if (surl == null) {
                if (iv_show.getBackground() != null) {
                    ImageShowManager.getInstance().defalt(iv_show);
                    ImageShowManager.getInstance().setNormalImage(url, iv_show);
                } else {
                    ImageShowManager.getInstance().setNormalImage(url, iv_show);
                }
            } else {
                // If the tag matches the URL, the picture loads directly. If it differs, the view
                // was showing another goods' picture, so it is reset to the default before the new
                // load.
                if (surl.equals(url)) {
                    ImageShowManager.getInstance().setNormalImage(url, iv_show);
                } else {
                    ImageShowManager.getInstance().defalt(iv_show);
                    ImageShowManager.getInstance().setNormalImage(url, iv_show);
                }
            }
        }
        // The tag stores the requested URL with its width suffix, or "", and the next bind of this
        // view compares against it.
        iv_show.setTag(url);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onViewClick comes from ll_return, onPrintClick from iv_print, and onPicClick from the
     * thumbnail, which also passes its view.
     */
    public static interface IOnItemClickListener {
        public void onViewClick(Goodsinfo goodsInfo);

        public void onPrintClick(Goodsinfo goodsInfo);

        public void onPicClick(View view, Goodsinfo goodsInfo);


    }

}
