/*
 * Binds each ShopRemarkImg to a print-list row, filling a name, a magnification caption and an
 * image that is either a placeholder or a QR code requested from the server base held in api2.
 */
package cn.dradafen.base.act.print.adapter;

import android.widget.ImageView;

import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicPrintAdapter extends BaseQuickAdapter<ShopRemarkImg, BaseViewHolder> {
    private String api2;

    public PicPrintAdapter(int layoutResId, List<ShopRemarkImg> data, String api2) {
        super(layoutResId, data);
        this.api2 = api2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRemarkImg item) {
        if (item == null || helper == null) {
            return;
        }
        ImageView iv_er = helper.itemView.findViewById(R.id.iv_ercode);
        String path;
        helper.setText(R.id.tv_name, (item.getImgname() == null ? "" : item.getImgname()));
        helper.setText(R.id.tv_time, "放大系数：" + item.getSize());
        String url = item.getUrl();
        // The item's url only decides whether a picture exists; null or blank shows the
        // placeholder and returns before any QR request is built.
        if (url == null || url.trim().equals("") || url.trim().length() == 0) {
            ImageShowManager.getInstance().setNormalImage(R.drawable.wutupian, iv_er);
            return;
        }
        String info = item.getQrcode();
        // url is reused here: the request goes to GetQrCode under api2 at 300 by 300, with the
        // item's qrcode text, passed through getUTF8XMLString, appended as content.
        url = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content=";
        info = ToolString.getInstance().getUTF8XMLString(info);
        path = url + info;
        ImageShowManager.getInstance().setNormalImageHeaders(path, iv_er);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
