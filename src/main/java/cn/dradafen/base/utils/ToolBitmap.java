/*
 * Draws a 500x400 white card with an order's company name in large bold text and five labelled
 * lines below it, then hands the bitmap to a callback on the UI thread. Null text fields are drawn
 * as empty strings through text().
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.InventoryDate;

/**
 * The card picture of an order for a mini-program share (5:4, as WeChat shows it).
 */
public class ToolBitmap {

    /**
     * Draws company, client, order number, date, quantity and amount, and hands the picture to
     * back on the UI thread.
     */
    public static void getNewBitMap(Activity activity, InventoryDate order, final ShareBitmap back) {
        // At 4 bytes a pixel this bitmap takes 500 x 400 x 4 = 800,000 bytes.
        final Bitmap bitmap = Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(34);
        paint.setFakeBoldText(true);
        canvas.drawText(text(order.getCname()), 30, 60, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(26);
        ToolString ts = ToolString.getInstance();
        // Baselines start at y=130 and step 52 px, so the five lines sit at 130, 182, 234, 286 and
        // 338, all inside the 400 px height.
        String[] lines = {
                "客户：" + text(order.getClientname()),
                "单号：" + text(order.getOrderno()),
                "日期：" + ts.geTime3(order.getOrderdate()),
                "数量：" + order.getTotalquantity(),
                "金额：" + ts.insertComma(ts.formatString(order.getTotalamount() / 1000d), 3)};
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 30, 130 + i * 52, paint);
        }
        // Drawing happens on the calling thread; only the callback is posted, so back.back always
        // runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                back.back(bitmap);
            }
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
