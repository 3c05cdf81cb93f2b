/*
 * Shows each ShopRemarkImg as a list row with its name, a size-factor label and a QR image. The QR
 * image is requested from an endpoint under api2, with the item's qrcode value encoded into the
 * query. Rows with no url show a fixed placeholder drawable instead.
 */
package cn.dradafen.base.hd.print.adapter;

import android.widget.ImageView;

import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicPrintAdapter extends BaseQuickAdapter<ShopRemarkImg, BaseViewHolder> {

    /**
     * Base prefix for the QR request. "Print_v5/..." is appended to it directly, so it must
     * already end with the separator the endpoint path needs.
     */
    private String api2;

    public PicPrintAdapter(int layoutResId, List<ShopRemarkImg> data,String api2) {
        super(layoutResId, data);
        this.api2 = api2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRemarkImg item) {

        if (item == null || helper == null) {
            return;
        }

        ImageView ivErcode = helper.itemView.findViewById(R.id.iv_ercode);

        helper.setText(R.id.tv_name, item.getImgname() == null ? "" : item.getImgname());
        helper.setText(R.id.tv_time, "放大系数：" + item.getSize());

        String url = item.getUrl();
        // A null, empty or whitespace-only url falls through to the placeholder. Otherwise the
        // image is built from qrcode, not from url.
        if (url != null && !url.trim().equals("") && url.trim().length() != 0) {
            String qrcode = item.getQrcode();

            String url2 = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content="
                    + ToolString.getInstance().getUTF8XMLString(qrcode);
            ImageShowManager.getInstance().setNormalImageHeaders(url2, ivErcode);
        } else {
            ImageShowManager.getInstance().setNormalImage(R.drawable.wutupian, ivErcode);
        }
    }

    /**
     * Each row's id is simply its position, so ids shift when items are inserted or removed.
     */
    @Override public long getItemId(int position) {
        return position;
    }
}
