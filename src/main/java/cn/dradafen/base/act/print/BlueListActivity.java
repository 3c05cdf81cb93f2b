/*
 * Lists Bluetooth devices found by discovery and hands the picked paired device's name and address
 * back to the activity that started it. initView builds the list adapter and calls receiver(),
 * which registers mSearchReceiver for adapter-state, discovery, found, bond-state and pairing
 * broadcasts, turns Bluetooth on and starts discovery. The receiver appends each named device not
 * yet listed to the adapter's own list, clears that list when a discovery round starts, and ends
 * the screen with a result once a device becomes bonded. A row tap returns a bonded device or asks
 * the user to pair first; destroy unregisters the receiver and drops the references.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueListActivity extends BaseActivity {
    /**
     * Map key under which the found-device list is put when discovery finishes.
     */
    public static final String NEW_BLUETOOTHS = "connectedBlueTooths";
    /**
     * Filled by BlueListActivity$$ViewBinder by id and set back to null when it unbinds; the
     * bond-state handler checks tvCenter for null before posting.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    LinearLayout llRoot;

    @Override
    public void destroy() {
        super.destroy();
        // One unregisterReceiver call removes the receiver from all six filters it was registered
        // under in receiver(), so no further broadcasts reach it.
        if (mSearchReceiver != null) {
            this.unregisterReceiver(mSearchReceiver);
        }
        if (null != adapter) {
            adapter.setNewData(null);
        }
        adapter = null;
        newBlueTooths = null;
        BTadapter = null;
    }

    /**
     * Starts the list with request code 1; the caller gets RESULT_OK with extras "name" and
     * "deviceid" (the device address) when a bonded device is chosen or a bond completes.
     */
    public static void start(Activity activity) {
        Intent view = new Intent(activity, BlueListActivity.class);
        activity.startActivityForResult(view, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * 顯示在列表上的改变数据的适配器
     */
    private Adapter adapter;
    /**
     * 保存搜索到的所有蓝牙设备信息
     */
    private List<BluetoothDevice> newBlueTooths = new ArrayList<>();

    @Override
    public void initView(View mRoot, Bundle savedInstanceState) {
        tvCenter.setText("蓝牙列表");
        // Starts empty; the adapter keeps this list, and the receiver later adds to it through
        // adapter.getData().
        List<BluetoothDevice> data = new ArrayList<>();
        adapter = new Adapter(R.layout.item_blue, data);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setSmoothScrollbarEnabled(true);
        ms.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(ms);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        // Runs after adapter is set because found-device broadcasts write into the adapter's list.
        receiver();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap on a position no longer backed by data, e.g. after a new
                // discovery round cleared the list.
                if (position < BlueListActivity.this.adapter.getData().size()) {
                    BluetoothDevice blueTooth = BlueListActivity.this.adapter.getData().get(position);
                    // Only a bonded device is returned: one still bonding is ignored, and an
                    // unpaired one shows a long toast telling the user to pair it in the system
                    // Bluetooth settings.
                    switch (blueTooth.getBondState()) {
                        case BluetoothDevice.BOND_BONDING:
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Intent intent = new Intent();
                            // Same extras as the bond-state path in mSearchReceiver, so the caller
                            // reads one format from either route.
                            intent.putExtra("name", blueTooth.getName());
                            intent.putExtra("deviceid", blueTooth.getAddress());
                            BlueListActivity.this.setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case BluetoothDevice.BOND_NONE:
                            Toast.makeText(BlueListActivity.this, "请到设置蓝牙界面配对", Toast.LENGTH_LONG).show();
                            break;
                    }
                }

            }
        });
    }

    /**
     * 蓝牙检索
     */
    private BluetoothAdapter BTadapter;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bluelist;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void resume() {

    }

    /**
     * Registers one receiver instance under six separate filters and starts a discovery round; the
     * state filter is in place before enableBlueTooth so the radio coming on is seen.
     */
    private void receiver() {
        // enable() returns before the radio is on; discovery starts again once it is.
        IntentFilter intent5 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mSearchReceiver, intent5);
        enableBlueTooth();
        // BTadapter stays null when the device has no Bluetooth adapter; then only the filters are
        // registered and no discovery runs.
        if (BTadapter != null) {
            if (BTadapter.isDiscovering()) {
                BTadapter.cancelDiscovery();
            }
            BTadapter.startDiscovery();
        }
        IntentFilter intent = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intent.setPriority(1000);
        registerReceiver(mSearchReceiver, intent);
        IntentFilter intent1 = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent1.setPriority(1000);
        registerReceiver(mSearchReceiver, intent1);
        IntentFilter intent2 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        intent2.setPriority(1000);
        registerReceiver(mSearchReceiver, intent2);
        IntentFilter intent3 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intent3.setPriority(1000);
        registerReceiver(mSearchReceiver, intent3);
        IntentFilter intent4 = new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST");
        intent4.setPriority(1000);
        registerReceiver(mSearchReceiver, intent4);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Handles broadcasts in two steps: the first switch maps the action to a local mark code, the
     * second acts on it. Adapter state changes are handled in the first switch and leave mark at
     * -1, so the second switch falls to default.
     */
    private final BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            final int ACTION_BLUETOOTH_LSDISCOVERY = 0;
            final int ACTION_BLUETOOTH_FOUND = 1;
            final int ACTION_BLUETOOTH_STOPDISCOVERY = 2;
            final int ACTION_BONDSTATE_CHANGE = 3;
            final int ACTION_PAIRING_REQUEST = 4;
            int mark = -1;
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {//蓝牙已打开
                    // EXTRA_STATE defaults to ERROR when absent, so only a real transition to
                    // STATE_ON restarts discovery.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                            && BTadapter != null) {
                        BTadapter.startDiscovery();
                    }
                    break;
                }
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED: {//开始搜索
                    mark = ACTION_BLUETOOTH_LSDISCOVERY;
                    break;
                }
                case BluetoothDevice.ACTION_FOUND: {// 从intent中获取设备
                    mark = ACTION_BLUETOOTH_FOUND;
                    break;
                }
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: {//搜索完成
                    mark = ACTION_BLUETOOTH_STOPDISCOVERY;
                    break;
                }
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {//配对相关
                    mark = ACTION_BONDSTATE_CHANGE;
                    break;
                }
                case BluetoothDevice.ACTION_PAIRING_REQUEST: {//用户请求配对设备
                    mark = ACTION_PAIRING_REQUEST;
                    break;
                }
            }
            switch (mark) {
                case ACTION_PAIRING_REQUEST:
                    break;
                case ACTION_BONDSTATE_CHANGE:
                    final BluetoothDevice device2 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only a transition to BOND_BONDED ends the screen; e.g. pairing a device in
                    // the system dialog moves it to bonded, and 30 ms later its name and address
                    // are returned and the activity finishes. No post happens once tvCenter has
                    // been unbound to null.
                    if (device2.getBondState() == BluetoothDevice.BOND_BONDED) {
                        if (tvCenter != null) {
                            tvCenter.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", device2.getName());
                                    intent.putExtra("deviceid", device2.getAddress());
                                    BlueListActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 30);
                        }

                    }
                    break;
                case ACTION_BLUETOOTH_FOUND:
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Devices without a name are dropped and never listed.
                    if (device.getName() == null) {
                        break;
                    }
                    // newBlueTooths now points at the adapter's own list, so adding to it changes
                    // the displayed data and setNewData with that same list refreshes the rows.
                    // E.g. finding A, then B, then A again: containsDevice matches A by address,
                    // so the list stays [A, B].
                    newBlueTooths = adapter.getData();
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    boolean contains = containsDevice(device, newBlueTooths);
                    if (!contains) {
                        newBlueTooths.add(device);
                    }
                    adapter.setNewData(newBlueTooths);
                    break;
                case ACTION_BLUETOOTH_STOPDISCOVERY:
                    Map<String, Object> param = new HashMap<>();
                    param.put(NEW_BLUETOOTHS, newBlueTooths);
                    break;
                case ACTION_BLUETOOTH_LSDISCOVERY:
                    // Once a device has been found, newBlueTooths is the adapter's list, so this
                    // empties the shown data as a new round begins.
                    newBlueTooths.clear();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compares by hardware address only, so the same device reported twice counts once; an empty
     * list gives false.
     */
    private boolean containsDevice(BluetoothDevice newDevice, List<BluetoothDevice> devices) {
        if (devices.size() == 0)
            return false;
        for (BluetoothDevice old : devices) {
            if (old.getAddress().equals(newDevice.getAddress()))
                return true;
        }
        return false;
    }

    /**
     * No default adapter: the thrown exception is caught and printed, leaving BTadapter null so
     * receiver() skips discovery.
     */
    public void enableBlueTooth() {
        try {
            BTadapter = BluetoothAdapter.getDefaultAdapter();
            if (BTadapter == null) {
                throw new Exception("设备上没有发现有蓝牙设备");
            }
            if (!BTadapter.isEnabled()) {
                BTadapter.enable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row shows name, address and a bond-state label; "" + getName() shows the text null for
     * a device with no name.
     */
    public static class Adapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public Adapter(int layoutId, List<BluetoothDevice> list) {
            super(layoutId, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BluetoothDevice bluetoothDevice) {
            if (bluetoothDevice != null && baseViewHolder != null) {
                baseViewHolder.setText(R.id.tv_name, "" + bluetoothDevice.getName());
                baseViewHolder.setText(R.id.tv_address, "" + bluetoothDevice.getAddress());
                baseViewHolder.setText(R.id.tv_state, bltStatus(bluetoothDevice.getBondState()));
            }
        }

        /**
         * Bonded gives "已配对" (paired), none gives "未配对" (unpaired), and bonding or any other value
         * keeps the default "配对中" (pairing).
         */
        public String bltStatus(int bondState) {
            String state = "配对中";
            switch (bondState) {
                case BluetoothDevice.BOND_BONDED:
                    state = "已配对";
                    break;
                case BluetoothDevice.BOND_BONDING:
                    break;
                case BluetoothDevice.BOND_NONE:
                    state = "未配对";
                    break;
            }
            return state;
        }


        @Override
        public long getItemId(int i) {
            // Ids follow the row position, not the device, so one id can name different devices
            // after the list changes.
            return i;
        }
    }


    /**
     * Back button: finishes without setResult, so the caller sees a cancelled result.
     */
    public void onViewClicked() {
        finish();
    }
}
