package cn.dradafen.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.util.UUID;

import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.Printconfigstring;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.retrofit.ApiService;

import static org.robolectric.Shadows.shadowOf;

/** The job tests' Bluetooth printer: paired under Robolectric, saved as the company's printer, and what its socket receives. */
public final class PairedPrinter {
    private PairedPrinter() {
    }

    /** Pairs a printer at mac, saves it as the company's Bluetooth printer (command set 2), and returns its socket's sink. The app's Bluetooth
     * service stays connected between tests, so each test pairs its own mac. */
    public static PipedInputStream pair(ApiService api, String mac) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        DefaultprinterBean saved = new DefaultprinterBean();
        saved.setPrinterinfo(new DefaultprinterBean.PrinterinfoBean(1, "Printer " + mac));
        saved.setPrintconnect(new PrintconnectBean());
        saved.getPrintconnect().setConnecttype(2);
        saved.getPrintconnect().setDeviceid(mac);
        saved.setPrinterset(new Printconfigstring());
        saved.getPrinterset().setPrintercmd(2);
        api.Printconfigsave(saved).toBlocking().first();
        return shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
    }

    /** Idles until the sink has received text (the printer's GBK), and returns all that it received. */
    public static String received(PipedInputStream sink, String text) throws Exception {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        return StandIn.waitFor(() -> {
            while (sink.available() > 0) {
                got.write(sink.read());
            }
            String s = new String(got.toByteArray(), "GBK");
            return s.contains(text) ? s : null;
        });
    }
}
