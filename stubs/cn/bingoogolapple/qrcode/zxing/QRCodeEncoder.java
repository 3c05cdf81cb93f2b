// Stands in for BGAQRCode's QRCodeEncoder: QR codes and CODE_128 barcodes drawn by zxing.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    /** A black-on-white QR code of size x size pixels, or null when the content cannot be encoded. */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = hints();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        return encode(content, BarcodeFormat.QR_CODE, size, size, hints);
    }

    /** A CODE_128 barcode; with textSize > 0 the content is written under it. Null when it cannot be encoded. */
    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        Bitmap barcode = encode(content, BarcodeFormat.CODE_128, width, height, hints());
        if (barcode == null || textSize <= 0) return barcode;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textHeight = metrics.bottom - metrics.top;
        Bitmap bitmap = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        canvas.drawText(content, barcode.getWidth() / 2f, barcode.getHeight() - metrics.top, paint);
        return bitmap;
    }

    private static Map<EncodeHintType, Object> hints() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        return hints;
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        if (TextUtils.isEmpty(content)) return null;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }
}
