package cn.dradafen.base.socketprint.bluetoothUtils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import java.util.ArrayList;

/**
 * Prints over Bluetooth through BluetoothService. regist() connects to the printer (it blocks, so
 * it runs off the main thread); print() sends the data. The printer's answers come back to the
 * ToolPrint handler: 1 when a job is done (next job), 60 with a text when it failed.
 */
public class BluePrint {
    private static final long CONNECT_WAIT = 10000;
    private static BluePrint instance;

    public int page = 0;

    private final BluetoothService service = BluetoothService.getInstance();
    private String address;
    private Handler printHandler;
    private volatile boolean failed;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    failed = true;
                    break;
                case 10:
                    if (printHandler != null) {
                        printHandler.sendEmptyMessage(1);
                    }
                    break;
                case 60:
                    error(msg.obj == null ? "" : msg.obj.toString());
                    break;
            }
        }
    };

    private BluePrint() {
    }

    public static synchronized BluePrint getInstance() {
        if (instance == null) {
            instance = new BluePrint();
        }
        return instance;
    }

    /**
     * Connects to the printer at address (its MAC) unless it is the one already connected, and
     * waits up to 10 s for the connection.
     */
    public void regist(Activity activity, String address, int printercmd) {
        service.setmHandler(handler, printercmd);
        if (service.getState() == 3 && address.equals(this.address)) {
            return;
        }
        this.address = address;
        if (!service.isAvailable() || !service.isBTopen()) {
            return;
        }
        failed = false;
        try {
            service.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
            long end = System.currentTimeMillis() + CONNECT_WAIT;
            while (service.getState() != 3 && !failed && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
        } catch (IllegalArgumentException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the byte blocks of a label job.
     */
    public void print(ArrayList<byte[]> data, Handler printHandler) {
        this.printHandler = printHandler;
        if (service.getState() != 3) {
            error("蓝牙打印机连接失败");
            return;
        }
        service.write(data);
    }

    /**
     * Sends one Base64-encoded job.
     */
    public void print(String base64, Handler printHandler) {
        this.printHandler = printHandler;
        if (service.getState() != 3) {
            error("蓝牙打印机连接失败");
            return;
        }
        service.write(Base64.decode(base64, Base64.DEFAULT));
    }

    private void error(String text) {
        if (printHandler != null) {
            printHandler.obtainMessage(60, text).sendToTarget();
        }
    }
}
