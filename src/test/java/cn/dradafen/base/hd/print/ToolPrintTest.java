/*
 * Drives ToolPrint, BluePrint, BluetoothService and Pos under Robolectric and checks each print
 * path by what reaches the printer or the handler. The Bluetooth tests first grant
 * BLUETOOTH_CONNECT and enable the shadow adapter, then read what the app writes through the
 * shadow RFCOMM socket's output sink. The network test listens on a loopback ServerSocket and
 * plays the printer itself. Outcomes are read as the what codes of messages posted to a
 * main-looper Handler, after idle lets queued work run; waitFor holds a test until its condition
 * is met or yields a value.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.socketprint.Pos;
import cn.dradafen.base.socketprint.bluetoothUtils.BluePrint;
import cn.dradafen.base.socketprint.bluetoothUtils.BluetoothService;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** ToolPrint: the annual-fee gate of receipt printing, and a job's way to a Bluetooth printer (BluePrint, BluetoothService) or a network one (Pos). */
@RunWith(RobolectricTestRunner.class)
public class ToolPrintTest {
    /** Receipts print only for a paid year (phone + "ispay", which ToolLogin sets from the login's remaining days). */
    @Test
    public void receiptPrintStopsAtTheUnpaidAnnualFee() {
        // A one-element array, because the anonymous callback can change a captured final
        // variable's contents but not the variable itself; it records that back() ran.
        boolean[] back = {false};
        ToolPrint.getInstance().setActivity(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // With the fee unpaid, start shows the fee dialog instead of reaching printprinters, which
        // fails the test if it is ever called.
        ToolPrint.getInstance().start(new PrintInteface() {
            public void printprinters(List<String> list) { fail("printed unpaid"); }
            public void back() { back[0] = true; }
            public void prinyType(boolean isPrint) { }
            public void share(String pwd) { }
            public void sucess() { }
            public void faile() { }
        }, 1);
        // The dialog that start opened; its title is matched by its opening words, and confirming
        // it must call back().
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) fee.findViewById(R.id.tv_dialog_title)).getText().toString().startsWith("您的年费已到期"));
        fee.findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(back[0]);
    }

    @Test
    public void labelJobReachesTheBluetoothPrinterAsItsCommands() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The sink yields the bytes the app writes to this device's RFCOMM socket, so the test can
        // compare them with the job.
        PipedInputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // A label job as the server's Print_V5/LBPrint answers it: TSPL text, Base64, one per copy.
        String tspl = "SIZE 40 mm,30 mm\r\nTEXT 10,10,\"3\",0,1,1,\"A001\"\r\nPRINT 1\r\n";
        PrintBack job = new PrintBack();
        job.islable = true;
        // The device id is the shadow device's address, which is where the bytes are expected to
        // arrive.
        job.printercmd = 5;
        job.printconnect = new PrintconnectBean();
        job.printconnect.setConnecttype(2);
        job.printconnect.setDeviceid(printer.getAddress());
        // printdata is a JSON array of Base64 strings, one per copy, so one element here; NO_WRAP
        // keeps line breaks out of the encoded text.
        job.printdata = ToolGson.getInstance().toJson(Collections.singletonList(Base64.encodeToString(tspl.getBytes(), Base64.NO_WRAP)));
        ToolPrint.getInstance().Print(null, new ArrayList<>(Collections.singletonList(job)), null);
        // The TSPL text is ASCII, so its length equals its byte count and the buffer holds exactly
        // the job.
        byte[] sent = new byte[tspl.length()];
        // Polls up to 100 idle rounds, reading only what is available so a read never blocks, and
        // appends each chunk at offset n; if fewer bytes arrive, the zeros left in sent make the
        // comparison fail.
        for (int n = 0, i = 0; n < sent.length && i < 100; i++) {
            idle(1);
            n += sink.available() > 0 ? sink.read(sent, n, sent.length - n) : 0;
        }
        assertEquals(tspl, new String(sent));
    }

    /** A receipt to a network printer (command set 3) ends when the printer answers its status byte: done (1), and nothing else;
     * a printer that hangs up without an answer ends it as failed (60), and only so. */
    @Test
    public void networkReceiptEndsOnThePrintersAnswerOrItsHangingUp() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Port 0 takes a free port on loopback, and a backlog of 1 suffices as each round connects
        // once.
        ServerSocket printer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Stores that port under the signed-in user's name plus netport; Open below passes 9100,
        // yet accept on this socket returns, so the connection reaches the stored port.
        ToolFile.putString(ToolFile.getString("sp_user_name") + "netport", "" + printer.getLocalPort());
        // The same listening socket serves both rounds: first the printer answers, then it hangs
        // up unanswered.
        for (boolean answers : new boolean[]{true, false}) {
            List<Integer> got = new ArrayList<>();
            Handler handler = new Handler(Looper.getMainLooper()) {
                public void handleMessage(Message msg) { got.add(msg.what); }
            };
            Pos pos = Pos.newInstance();
            pos.Open("127.0.0.1", 9100);
            Socket at = printer.accept();
            // Sends only once the Pos reports itself open.
            waitFor(() -> pos.IFOpen);
            // Command set 3 with the Base64 of AB; the printer side must read the two bytes in
            // order.
            pos.showPrint2(3, Base64.encodeToString("AB".getBytes(), Base64.NO_WRAP), activity, handler);
            assertEquals('A', at.getInputStream().read());
            assertEquals('B', at.getInputStream().read());
            if (answers) {
                // A single status byte 0 is the answer; in the other round closing the socket
                // leaves the print with no answer.
                at.getOutputStream().write(0);
            } else {
                at.close();
            }
            waitFor(() -> !got.isEmpty());
            // After the first message arrives, idle(60) gives any second one time to come, so the
            // list must hold exactly one code: 1 when answered, 60 on the hang-up.
            idle(60);
            assertEquals(Collections.singletonList(answers ? 1 : 60), got);
            at.close();
        }
        printer.close();
    }

    /** A Bluetooth print that cannot be written (the link has dropped) ends as failed (60), a receipt and a label's blocks alike. */
    @Test
    public void bluetoothPrintOnADroppedLinkEndsAsFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        List<Integer> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) { got.add(msg.what); }
        };
        // Binds BluePrint to this device before its sink is closed.
        BluePrint.getInstance().regist(null, printer.getAddress(), 3);
        // Closing the sink makes the app's writes to the socket fail, which is how the dropped
        // link is shown.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink().close();
        // One print per overload, a Base64 receipt string and then a list of byte blocks; each
        // must post exactly one 60.
        BluePrint.getInstance().print("QQ==", handler);
        BluePrint.getInstance().print(new ArrayList<>(Collections.singletonList(new byte[]{65})), handler);
        idle(2);
        assertEquals(Arrays.asList(60, 60), got);
    }

    /** The Bluetooth service stopped while it listens stays stopped: its listening ends without a new connection or a failure. */
    @Test
    public void bluetoothServiceStoppedWhileListeningStaysStopped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothService service = BluetoothService.getInstance();
        service.setmHandler(new Handler(Looper.getMainLooper()), 1);
        service.start();
        // Returns null while no AcceptThread is WAITING, so waitFor keeps polling; more than one
        // thread can match, hence the list.
        List<Thread> listening = waitFor(() -> {
            List<Thread> l = new ArrayList<>();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("AcceptThread") && t.getState() == Thread.State.WAITING) l.add(t);
            }
            return l.isEmpty() ? null : l;
        });
        List<Throwable> died = new ArrayList<>();
        service.stop();
        for (Thread t : listening) {
            // The handler is set before the interrupt so that an exception thrown as the thread
            // ends lands in died rather than in the runner.
            t.setUncaughtExceptionHandler((th, e) -> died.add(e));
            t.interrupt(); // on a device, closing the server socket ends accept() with an IOException; here the interrupt does
            // Waits up to five seconds per listening thread.
            t.join(5000);
        }
        idle(20);
        assertEquals(Collections.emptyList(), died);
        // State 0 after stop means no new connection or failure handling changed it once the
        // listening ended.
        assertEquals(0, service.getState());
    }
}
