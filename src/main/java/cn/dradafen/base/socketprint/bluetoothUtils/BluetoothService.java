/*
 * Manages a single Bluetooth RFCOMM link to a printer through one shared service object. It can
 * listen for incoming sockets, open an outgoing socket, or run a connected reader/writer, and each
 * of these runs on its own thread. The threads share mState (0 stopped, 1 listening, 2 connecting,
 * 3 connected) and report each change through the caller's Handler. While connected, bytes written
 * to the printer are followed by a per-printer-type probe. Replies are checked against rules
 * chosen by printercmd, and the outcome goes to iscomplete and Handler messages. setmHandler must
 * run before start, connect or stop, because setState sends through mHandler.
 */
package cn.dradafen.base.socketprint.bluetoothUtils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.dradafen.base.utils.ToolGson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/**
 * This class does all the work for setting up and managing Bluetooth
 * connections with other devices. It has a thread that listens for
 * incoming connections, a thread for connecting with a device, and a
 * thread for performing data transmissions when connected.
 */
public class BluetoothService {
    /**
     * Service UUID used both when listening and when creating outgoing sockets, so both sides must
     * use the same value.
     */
    private static final UUID MY_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothAdapter mAdapter;
    private Handler mHandler;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    /**
     * Connection state read by all three threads; only the values 0 to 3 are ever assigned.
     */
    private int mState;
    /**
     * Selects which reply rules ConnectedThread.run applies and which probe bytes search writes;
     * the default of 1 treats any reply as success.
     */
    private int printercmd = 1;
    /**
     * Progress of the current print: 0 when a write starts or a connection is made, 1 after the
     * bytes and probe are flushed, 2 once a matching reply arrives.
     */
    private int iscomplete = 0;

    private BluetoothService() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = 0;
    }

    public static BluetoothService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setmHandler(Handler mHandler, int printercmd) {
        Log.e("", "" + Thread.currentThread());
        this.mHandler = mHandler;
        this.printercmd = printercmd;
    }

    public int getIscomplete() {
        return iscomplete;
    }

    public void setIscomplete(int iscomplete) {
        this.iscomplete = iscomplete;
    }

    public boolean isAvailable() {
        // getDefaultAdapter returns null on a device without Bluetooth, so callers should check
        // this before isBTopen or getPairedDev, which dereference mAdapter.
        return mAdapter == null ? false : true;
    }

    public boolean isBTopen() {
        return mAdapter.isEnabled();
    }

    public Set<BluetoothDevice> getPairedDev() {
        return mAdapter.getBondedDevices();
    }

    /**
     * Every state change is also posted as Handler message 1 with the new state in arg1, so
     * mHandler must already be set.
     */
    public void setState(int state) {
        this.mState = state;
        mHandler.obtainMessage(1, state, -1)
                .sendToTarget();
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Drops any outgoing attempt and live connection, but keeps an already running AcceptThread,
     * so repeated calls never open a second server socket.
     */
    public void start() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        if (mAcceptThread == null) {
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
        setState(1);
    }

    /**
     * Last device passed to connect; AcceptThread reconnects to it when accept() fails without a
     * cancel.
     */
    BluetoothDevice deviceback;
    public void connect(BluetoothDevice device) {
        this.deviceback = device;
        Log.e("-------------------", "connect to: " + device);
        // An in-progress ConnectThread is cancelled here only when the state is 2; a live
        // connection is always torn down before the new attempt starts.
        if (mState == 2) {
            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(2);
    }

    public void connected(BluetoothSocket socket,
                                       BluetoothDevice device) {
        Log.e("-------------------", "connected");
        // A null socket falls back to a fresh outgoing attempt to the same device instead of
        // creating a ConnectedThread.
        if (socket == null) {
            connect(device);
            return;
        } else {
            if (mConnectThread != null) {
                mConnectThread.cancel();
                mConnectThread = null;
            }
            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }
            Log.e("", "unable to close() socket during connection failure");
            mConnectedThread = new ConnectedThread(socket);
            mConnectedThread.start();
            // Message 4 is posted before the state-3 message, so the Handler sees the connection
            // event first.
            Message msg = mHandler
                    .obtainMessage(4);
            mHandler.sendMessage(msg);
            setState(3);
        }
    }

    public void stop() {
        // State goes to 0 before the threads are cancelled, so ConnectedThread sees 0 when its
        // read fails and does not call start() again.
        setState(0);
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
        // Resets print progress so a later connection starts from 0.
        setIscomplete(0);
        Log.e("-------------------", "stop");
        Log.e("--------", "");
    }

    /**
     * @param out write to ConnectedThread in an unsynchronized manner
     */
    public void write(ArrayList<byte[]> out) {
        ConnectedThread r;
        // The state check and the thread reference are taken under the lock, but the write runs
        // outside it, so a slow write does not block other synchronized calls. When not connected,
        // the data is silently dropped.
        synchronized (this) {
            if (mState != 3)
                return;
            r = mConnectedThread;
        }
        Log.e("", "" + Thread.currentThread());
        r.write(out);
    }

    /**
     * @param out write to ConnectedThread in an unsynchronized manner
     */
    public void write(byte[] out) {
        ConnectedThread r;
        synchronized (this) {
            if (mState != 3)
                return;
            r = mConnectedThread;
        }
        Log.e("", "" + Thread.currentThread());
        r.write(out);
        Log.e("", "" + Thread.currentThread());
    }

    /**
     * Falls back to listening state and posts message 6; ConnectThread then calls start() to
     * rebuild the threads.
     */
    private void connectionFailed() {
        setState(1);

        Message msg = mHandler
                .obtainMessage(6);
        mHandler.sendMessage(msg);

    }

    /**
     * Posts message 5 only; any restart is left to the caller in ConnectedThread.run.
     */
    private void connectionLost() {
        Message msg = mHandler
                .obtainMessage(5);
        mHandler.sendMessage(msg);
    }

    /**
     * This thread runs while listening for incoming connections. It behaves
     * like a server-side client. It runs until a connection is accepted (or
     * until cancelled).
     */
    private class AcceptThread extends Thread {
        /**
         * Stays null if listening failed, in which case run returns at once without notifying
         * anyone.
         */
        private final BluetoothServerSocket mmServerSocket;
        /**
         * Set by cancel so that run neither starts nor reconnects after the server socket is
         * closed on purpose.
         */
        private boolean iscacle = false;

        public AcceptThread() {
            BluetoothServerSocket tmp = null;
            iscacle = false;
            try {
                // 创建监听客户端连接的服务端套接字
                tmp = mAdapter.listenUsingRfcommWithServiceRecord(
                        "BTPrinter", MY_UUID);
            } catch (IOException e) {
                Log.e("-------------------", "listen() failed", e);
            }
            mmServerSocket = tmp;
        }

        public void run() {
            if (iscacle) {
                return;
            }
            if (mmServerSocket == null) {
                return;
            }
            Log.e("-------------------", "BEGIN mAcceptThread" + this);
            setName("AcceptThread");
            BluetoothSocket socket = null;
Log.e("-------mState--",mState+"");
            // accept() blocks until a client arrives; the loop ends once connected() sets the
            // state to 3.
            while (mState != 3) {
                Log.e("", "");
                try {
                    socket = mmServerSocket.accept();
                } catch (IOException e) {
                    Log.e("", "accept() failed", e);
                    // stop() 关闭监听时不再重连；没有连过的设备时也无可重连
                    if (!iscacle && deviceback != null) {
                        // A failed accept without a cancel turns into an outgoing attempt to the
                        // last device, and this thread then ends.
                        connect(deviceback);
                    }
                    return;
                }
                if (socket != null) {
                    // The lock makes the state check and the hand-off to connected() atomic with
                    // respect to the other synchronized service methods.
                    synchronized (BluetoothService.this) {
                        switch (mState) {
                            // In states 1 and 2 the incoming socket is accepted; connected()
                            // cancels any outgoing attempt and sets state 3, which ends the loop.
                            case 1:
                            case 2:
                                connected(socket, socket.getRemoteDevice());
                                Log.e("----------------", "");
                                break;
                            case 0:
                            case 3:
                            default:
                                // In states 0 and 3 the socket is not wanted and is closed at
                                // once.
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    Log.e("-------------------",
                                            "Could not close unwanted socket", e);
                                }
                                break;
                        }
                    }
                }
            }
            Log.i("-------------------", "END mAcceptThread");
        }

        public void cancel() {
            Log.e("-------------------", "cancel " + this);
            try {
                iscacle = true;
                if (mmServerSocket != null) {
                    mmServerSocket.close();
                }
            } catch (IOException e) {
                Log.e("", "close() of server failed", e);
            }
        }
    }

    /**
     * This thread runs while attempting to make an outgoing connection with a
     * device. It runs straight through; the connection either succeeds or
     * fails.
     */
    public class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        boolean iscacle = false;
int num=0;
        public ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            BluetoothSocket tmp = null;
            iscacle = false;
            // Get a BluetoothSocket for a connection with the
            // given BluetoothDevice
            try {
                // If socket creation fails, mmSocket stays null and run returns without posting
                // any failure message.
                tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e) {
            }

            mmSocket = tmp;
        }

        public void run() {
            if (iscacle) {
                return;
            }
            if (mmSocket == null) {
                return;
            }
            Log.i("-------------------", "BEGIN mConnectThread");
            setName("ConnectThread");

            // Discovery is cancelled first because an ongoing scan slows down or disturbs
            // connect().
            mAdapter.cancelDiscovery();
            try {
                mmSocket.connect();
            } catch (IOException e) {
                connectionFailed();

                try {
                    mmSocket.close();
                    Log.e("", "unable to close() socket during connection failure");
                } catch (IOException e2) {
                    Log.e("", "unable to close() " + e2);
                }
                // After a failure the service goes back to listening; start() also cancels this
                // thread, which only closes the already closed socket.
                BluetoothService.this.start();
                Log.e("-----",e.toString());
                return;
            }
            // Clearing mConnectThread first stops connected() from cancelling this thread, which
            // would close the socket that just connected.
            synchronized (BluetoothService.this) {
                mConnectThread = null;
            }
            Log.e("", "unable to close() socket during connection failure");
            connected(mmSocket, mmDevice);
        }

        public void cancel() {
            Log.e("--------cancel0", "close() of connect socket failed");
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
                iscacle = true;
            } catch (IOException e) {
                Log.e("", "close() of connect socket failed", e);
            }
        }
    }

    /**
     * This thread runs during a connection with a remote device. It handles all
     * incoming and outgoing transmissions.
     */
    public class ConnectedThread extends Thread {
        private BluetoothSocket mmSocket;
        private InputStream mmInStream;
        private OutputStream mmOutStream;


        /**
         * A new connection resets print progress. If the streams cannot be obtained they stay
         * null, and the first read or write then throws.
         */
        public ConnectedThread(BluetoothSocket socket) {
            iscomplete = 0;
            Log.e("-------------------", "create ConnectedThread");
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.e("-------------------", "temp sockets not created", e);
            }
            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            // Blocks on read; cancel() closes the socket, which ends the read with an exception
            // handled below.
            while (mmSocket.isConnected()) {
                Log.e("-------", "打印机进监测状态开始了");
                try {
                    // A fresh buffer for each read keeps the array sent with message 2 from being
                    // overwritten by the next read.
                    byte[] buffer = new byte[256];
                    int bytes = mmInStream.read(buffer);
                    Log.e("---------------", "bytes===" + bytes + "==============" + printercmd + "=========" + ToolGson.getInstance().toJson(buffer));
                    // 按打印机类型判断返回的状态字节
                    boolean is = true;
                    // Each printer type has its own success rule. For example, with printercmd 3 a
                    // one-byte reply of 0x20 gives success, while a two-byte reply fails. Success
                    // sets iscomplete to 2 and posts message 10 after 2000 ms.
                    switch (printercmd) {
                        case 1:
                        case 6:
                            iscomplete = 2;//打印成功
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(10, 2000);
                            }

                            break;
                        case 2:
                            if (bytes == 1) {
                                if (buffer[0] == 00) {
                                    iscomplete = 2;//打印成功
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(10, 2000);
                                    }

                                } else {
                                    is = false;
                                }
                            } else {
                                is = false;
                            }

                            break;
                        case 3:
                            if (bytes == 1) {
                                if (buffer[0] == 00 || buffer[0] == 0x20) {
                                    iscomplete = 2;//打印成功
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(10, 2000);
                                    }

                                } else {
                                    is = false;
                                }
                            } else {
                                is = false;
                            }

                            break;
                        case 4:
                            // Case 4 does not check the count: a one-byte reply 0x00 leaves
                            // buffer[2] at 0 from allocation and still matches through buffer[0].
                            // A reply with buffer[2] equal to 0x30 posts message 60 instead.
                            if (buffer[2]==0x20  || buffer[0]==00) {
                                iscomplete = 2;//打印成功
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessageDelayed(10, 2000);
                                }

                            }else if(buffer[2]==0x30){
                                iscomplete=2;
                                Message message=new Message();
                                message.obj="";
                                message.what=60;
                                if (mHandler !=null)
                                mHandler.sendMessage(message);
                            } else {
                                is = false;
                            }
                            break;
                        case 5:
                            if (bytes == 1) {
                                if (buffer[0] == 0x12 || buffer[0] == 0x16) {
                                    iscomplete = 2;//打印成功
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(10, 2000);
                                    }

                                } else {
                                    is = false;

                                }
                            } else {
                                is = false;

                            }


                            break;
                        case 7:
                            // Success needs the first three bytes to be 0x02, 0x00, 0x00. A 0x01
                            // in the second or third byte instead posts message 60, also with
                            // iscomplete set to 2.
                            if (buffer[0]==0x02&&buffer[1]==00&&buffer[2]==00) {
                                iscomplete = 2;//打印成功
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessageDelayed(10, 2000);
                                }

                            }else if(buffer[1]==0x01 || buffer[2]==0x01){
                                iscomplete=2;
                                Message message=new Message();
                                message.obj="";
                                message.what=60;
                                if (mHandler !=null)
                                    mHandler.sendMessage(message);
                            } else{
                                is = false;
                            }
                            break;

                    }
                    // An unmatched reply makes search write the per-type bytes again, so the
                    // printer is asked for another reply.
                    if (!is) {
                        search(printercmd);
                    }

                    // Send the obtained bytes to the UI Activity

                    Log.e("", "" + Thread.currentThread());
                    // read returns -1 only at end of stream, so any non-positive count is treated
                    // as a disconnect and ends this loop.
                    if (bytes > 0)
                        mHandler.obtainMessage(
                                2, bytes,
                                -1, buffer).sendToTarget();
                    else {
                        Log.e("----------- ", "disconnected");
                        connectionLost();
                        // Start the service over to restart listening mode
                        if (mState != 0) {
                            Log.e("-------- ", "disconnected");

                            BluetoothService.this.start();

                        }
                        break;
                    }
                } catch (Exception e) {
                    Log.e("---------------", iscomplete + "=========" + mState);
                    connectionLost();
                    // Start the service over to restart listening mode
                    if (mState != 0) {
                        BluetoothService.this.start();
                        e.printStackTrace();
                    }
                }
            }
        }


        /**
         * Types 2, 3, 5 and 7 write an empty array, and type 4 writes bytes 29 and 153. Types 1
         * and 6 write nothing and only flush.
         */
        private void search(int printercmd) throws Exception {
            switch (printercmd) {
                case 2:
                    mmOutStream.write(new byte[]{});
                    break;
                case 3:
                    mmOutStream.write(new byte[]{});
                    break;
                case 4:
                    mmOutStream.write(29);
                    mmOutStream.write(153);
                    break;
                case 5:
                    mmOutStream.write(new byte[]{});
                    break;

                case 7:
                    mmOutStream.write(new byte[]{});
                    break;
            }
            mmOutStream.flush();
        }


        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */
        public void write(byte[] buffer) {
            try {
                // Progress goes 0 then 1 around the write and probe; any exception skips the
                // message 3 and posts message 60 with an empty string instead.
                iscomplete = 0;
                mmOutStream.write(buffer);
                mmOutStream.flush();
                Log.e("-------", "");
                search(printercmd);
                iscomplete = 1;
                mHandler.obtainMessage(
                        3, -1, -1,
                        buffer).sendToTarget();
            } catch (Exception e) {
                mHandler.obtainMessage(60, "").sendToTarget();
            }
        }

        public void write(ArrayList<byte[]> buffers) {
            try {
                iscomplete = 0;
                // Each chunk is flushed on its own before the next one. The probe is sent once
                // after the last chunk, and message 3 follows after 100 ms without the data
                // attached.
                for (int i = 0, size = buffers.size(); i < size; i++) {
                    mmOutStream.write(buffers.get(i));
                    mmOutStream.flush();
                    Log.e("-------写入flush", "");
                }
                search(printercmd);
                iscomplete = 1;
                Log.e("", "");
                mHandler.sendEmptyMessageDelayed(3, 100);
            } catch (Exception e) {
                mHandler.obtainMessage(60, "").sendToTarget();
            }
        }

        public void cancel() {
            try {
                // Closing the socket ends the blocking read in run; close errors are ignored.
                mmSocket.close();
                mmInStream.close();
            } catch (IOException e) {

            }
        }
    }

    // 单例模式
    private static class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first loaded on the first getInstance call.
         */
        private static final BluetoothService INSTANCE = new BluetoothService();
    }
}
