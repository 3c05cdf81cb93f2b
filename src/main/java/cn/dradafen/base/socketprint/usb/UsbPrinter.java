/*
 * Manages one shared connection to the first attached USB device that exposes a printer-class
 * interface, and streams jobs to its bulk OUT endpoint. initPrinter finds the device and either
 * opens it at once or asks for permission, with the one-shot receiver finishing the open when the
 * user answers. open claims the interface and stores the connection and endpoint that isConn
 * checks. Jobs run off the calling thread. Every outcome reaches the caller only as an empty
 * message code on the handler last given to initPrinter.
 */
package cn.dradafen.base.socketprint.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import cn.dradafen.base.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints to a printer on the USB port. initPrinter() finds it, asks for the user's leave and
 * opens it, then tells the ToolPrint handler: 1000 ready, 1001 no printer, 1002 leave refused.
 * After a job it sends 1003, or closes and sends 1001 when the printer did not take all of it.
 */
public class UsbPrinter {
    private static final String ACTION_USB_PERMISSION = "cn.dradafen.label.USB_PERMISSION";
    private static final int TIMEOUT = 5000;
    /**
     * This is the upper bound for one bulkTransfer call. Larger blocks are sent in slices of at
     * most this size.
     */
    private static final int MAX_TRANSFER = 16384;
    private static UsbPrinter instance;

    private UsbManager manager;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint out;
    /**
     * Holds the handler from the latest initPrinter. Every status code goes here, and codes are
     * dropped while it is null.
     */
    private Handler handler;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is unregistered first, so each permission request is answered once.
            // initPrinter registers it again before the next request.
            context.unregisterReceiver(this);
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // A missing device and a refusal both end in 1002.
            if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                open(device);
            } else {
                send(1002);
            }
        }
    };

    private UsbPrinter() {
    }

    public static synchronized UsbPrinter getInstance() {
        if (instance == null) {
            instance = new UsbPrinter();
        }
        return instance;
    }

    public void initPrinter(Context context, Handler handler) {
        this.handler = handler;
        // An already open printer is reused without scanning the USB bus again.
        if (isConn()) {
            send(1000);
            return;
        }
        manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice printer = null;
        // The first device in the manager's map order with a printer-class interface is taken. Any
        // other printers are ignored.
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (printerInterface(device) != null) {
                printer = device;
                break;
            }
        }
        if (printer == null) {
            send(1001);
        } else if (manager.hasPermission(printer)) {
            open(printer);
        } else {
            // The application context keeps the receiver and the pending intent independent of the
            // calling screen.
            Context app = context.getApplicationContext();
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // NOT_EXPORTED is enough because the answer comes back through this app's own
                // explicit pending intent.
                app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(receiver, filter);
            }
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(app.getPackageName());
            // From API 31 a PendingIntent must declare mutability. It is mutable so the system can
            // add the device and grant extras that onReceive reads.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            manager.requestPermission(printer, PendingIntent.getBroadcast(app, 0, intent, flags));
        }
    }

    private static UsbInterface printerInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return device.getInterface(i);
            }
        }
        return null;
    }

    private void open(UsbDevice device) {
        usbInterface = printerInterface(device);
        // If there are several bulk OUT endpoints, the last one is kept. A null interface skips
        // the loop entirely.
        for (int i = 0; usbInterface != null && i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                out = endpoint;
            }
        }
        // Without an OUT endpoint nothing could be written, so the device is not opened at all.
        connection = out == null ? null : manager.openDevice(device);
        // Forced claiming detaches any kernel driver holding the interface. Any failure here
        // undoes what was opened and reports 1001.
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            close();
            send(1001);
            return;
        }
        send(1000);
    }

    public boolean isConn() {
        // close() clears both fields, so after a failed job isConn stays false until the printer
        // is opened again.
        return connection != null && out != null;
    }

    /**
     * Sends one Base64-encoded job.
     */
    public void printTextsource(String base64) {
        List<byte[]> data = new ArrayList<>();
        data.add(Base64.decode(base64, Base64.DEFAULT));
        write(data);
    }

    /**
     * Sends the byte blocks of a label job.
     */
    public void printTextsourceArrary(ArrayList<byte[]> data) {
        write(data);
    }

    private void write(final List<byte[]> data) {
        Runnable job = new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                for (byte[] bytes : data) {
                    int offset = 0;
                    // The loop stops at the first failed transfer. Because ok stays false, every
                    // later block is skipped too.
                    while (ok && offset < bytes.length) {
                        // Each call sends at most 16384 bytes starting at offset, and offset
                        // advances by the count actually written. For example, a 40000-byte block
                        // goes as 16384, 16384 and 7232 when every call writes in full. isConn is
                        // checked on each pass, so a connection closed meanwhile yields -1.
                        int n = isConn() ? connection.bulkTransfer(out, bytes, offset, Math.min(MAX_TRANSFER, bytes.length - offset), TIMEOUT) : -1;
                        // Zero (timeout) or a negative count counts as failure, so the loop cannot
                        // spin without progress.
                        ok = n > 0;
                        offset += ok ? n : 0;
                    }
                }
                // A failed job drops the connection, so the next initPrinter scans and opens the
                // printer again.
                if (!ok) {
                    close();
                }
                send(ok ? 1003 : 1001);
            }
        };
        // The application's shared pool is used when it exists, otherwise a new thread. Either way
        // the caller does not wait on USB I/O.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(job);
        } else {
            new Thread(job).start();
        }
    }

    public void close() {
        // The interface is released before the connection closes. The fields are cleared even when
        // nothing was open, so calling close again does no harm.
        if (connection != null) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            connection.close();
        }
        connection = null;
        usbInterface = null;
        out = null;
    }

    private void send(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
