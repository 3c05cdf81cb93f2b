// Stands in for BGAQRCode's QRCodeView (a camera scanner, a device): a plain View; picture files are decoded for real.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** There is no camera here: the delegate hears that it could not be opened. */
    public void startCamera() {
        if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Reads the code in a picture file off the main thread; the delegate gets its text, or null. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = processBitmapFile(picturePath);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
                    }
                });
            }
        }).start();
    }

    protected abstract String processBitmapFile(String picturePath);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
