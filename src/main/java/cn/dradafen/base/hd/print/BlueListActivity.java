/*
 * Shows Bluetooth devices found by a discovery scan in a list and hands the chosen paired device
 * back to the activity that started this screen. start opens the screen for a result, and initView
 * sets up the list and calls receiver. receiver turns the adapter on, starts discovery and
 * registers mSearchReceiver for state, discovery, found, bond and pairing broadcasts. Found
 * devices are added to the list the adapter shows, with duplicates dropped by address. Tapping a
 * bonded row, or a device becoming bonded, finishes the screen with RESULT_OK and the device's
 * name and address in the extras "name" and "deviceid"; destroy unregisters the receiver and drops
 * the list.
 */
package cn.dradafen.base.hd.print;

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

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlueListActivity extends BaseActivity {

    /**
     * Map key for the device list that is put into a map when discovery finishes.
     */
    public static final String NEW_BLUETOOTHS = "connectedBlueTooths";

    //蓝牙适配器
    private BluetoothAdapter BTadapter;

    /**
     * Devices from the current scan. The list is cleared when discovery starts, and once a device
     * is found this field refers to the list obtained from the adapter's getData.
     */
    private List<BluetoothDevice> newBlueTooths = new ArrayList<>();

    /**
     * BlueListActivity$$ViewBinder.bind fills these five fields, and its unbinder sets them back
     * to null.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    LinearLayout llRoot;
    private Adapter adapter;

    /* 启动蓝牙列表页面 */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BlueListActivity.class);
        // Skips the launch when the top activity is already a BlueListActivity, so repeated calls
        // do not stack copies; when there is no top activity the screen opens.
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof BlueListActivity)) {
            // RESULT_FIRST_USER serves as the request code. The caller receives RESULT_OK with
            // "name" and "deviceid", or the canceled default when the back view closes the page.
            activity.startActivityForResult(intent, Activity.RESULT_FIRST_USER);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_bluelisthd;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        tvCenter.setText("蓝牙列表");
        WindowUtils.showRight(this);
        // The list starts empty and fills only from ACTION_FOUND broadcasts.
        List<BluetoothDevice> data = new ArrayList<>();
        adapter = new Adapter(R.layout.item_bluehd, data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        receiver();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the end of the data, for example a tap delivered
                // after the list shrank.
                if (position < BlueListActivity.this.adapter.getData().size()) {
                    final BluetoothDevice bluetooth = BlueListActivity.this.adapter.getData().get(position);
                    // Only bonded devices are returned. An unpaired one brings a toast asking the
                    // user to pair it in the system Bluetooth settings. One still pairing is
                    // ignored here; if it finishes pairing while the page is open, the bond
                    // broadcast handled in mSearchReceiver returns it.
                    switch (bluetooth.getBondState()) {
                        case BluetoothDevice.BOND_NONE:
                            Toast.makeText(BlueListActivity.this, "请到设置蓝牙界面配对", Toast.LENGTH_LONG).show();
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Intent intent = new Intent();
                            intent.putExtra("name", bluetooth.getName());
                            intent.putExtra("deviceid", bluetooth.getAddress());
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        super.destroy();
        // One unregister call removes all six filters registered for this receiver in receiver().
        if (mSearchReceiver != null)
            unregisterReceiver(mSearchReceiver);
        // setNewData(null) leaves the adapter with an empty list before the references are
        // dropped.
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        newBlueTooths = null;
        BTadapter = null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * 开启蓝牙并搜索，注册广播 mSearchReceiver
     */
    private void receiver() {
        // enable() returns before the radio is actually on, so discovery starts again once it is.
        IntentFilter request6 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before enableBlueTooth, so the STATE_ON broadcast caused by enabling cannot
        // arrive while nothing is listening.
        registerReceiver(mSearchReceiver, request6);
        enableBlueTooth();
        // BTadapter stays null on hardware without Bluetooth, and then no scan starts.
        if (BTadapter != null) {
            // A scan already in progress is cancelled first, so a fresh one begins.
            if (BTadapter.isDiscovering())
                BTadapter.cancelDiscovery();
            BTadapter.startDiscovery();
        }
        // One receiver serves all six actions; onReceive tells them apart by the action string.
        IntentFilter request = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // Priority only changes the delivery order of ordered broadcasts.
        request.setPriority(1000);
        registerReceiver(mSearchReceiver, request);
        // These literal action strings equal the BluetoothDevice and BluetoothAdapter constants
        // matched in onReceive.
        IntentFilter request2 = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        request2.setPriority(1000);
        registerReceiver(mSearchReceiver, request2);
        IntentFilter request3 = new IntentFilter("android.bluetooth.device.action.FOUND");
        request3.setPriority(1000);
        registerReceiver(mSearchReceiver, request3);
        IntentFilter request4 = new IntentFilter("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        request4.setPriority(1000);
        registerReceiver(mSearchReceiver, request4);
        IntentFilter request5 = new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST");
        request5.setPriority(1000);
        registerReceiver(mSearchReceiver, request5);
    }

    private final BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The first switch maps the action to a code: 0 started, 1 found, 2 finished, 3 bond
            // changed, 4 pairing request. The value -1 stays for the state change and any unknown
            // action, and it matches no case in the second switch.
            int type = -1;

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // ERROR is the fallback, so an intent without the state extra never restarts
                    // discovery.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                            && BTadapter != null)
                        BTadapter.startDiscovery();
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    type = 4;
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    type = 3;
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    type = 1;
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    type = 0;
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    type = 2;
                    break;
            }
            switch (type) {
                case 0:
                    // A new scan empties the previous results.
                    newBlueTooths.clear();
                    break;
                case 1:
                    // This key is the value of BluetoothDevice.EXTRA_DEVICE.
                    BluetoothDevice foundDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // Devices without a name are left out of the list.
                    if (foundDevice.getName() == null) return;
                    newBlueTooths = BlueListActivity.this.adapter.getData();
                    intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    // Duplicates are matched by address. A second FOUND for the same address
                    // leaves the list size unchanged, but the rows are still set again.
                    if (!in(foundDevice, BlueListActivity.this.newBlueTooths)) {
                        newBlueTooths.add(foundDevice);
                    }
                    // Passing the list back makes the adapter redraw all rows.
                    adapter.setNewData(newBlueTooths);
                    break;
                case 2:
                    HashMap<String, Object> hash = new HashMap<>();
                    hash.put(NEW_BLUETOOTHS, newBlueTooths);
                    break;
                case 3:
                    final BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // A device that just finished pairing is returned to the caller the same way
                    // as a tap on a bonded row.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        // The tvCenter check skips the return once the views have been unbound.
                        if (BlueListActivity.this.tvCenter != null) {
                            // The result is posted 30 ms later on tvCenter's message queue rather
                            // than set inside onReceive.
                            BlueListActivity.this.tvCenter.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", device.getName());
                                    intent.putExtra("deviceid", device.getAddress());
                                    BlueListActivity.this.setResult(RESULT_OK, intent);
                                    BlueListActivity.this.finish();
                                }
                            }, 30L);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Does a linear scan comparing MAC addresses, so two device objects for the same hardware
     * count as one; an empty list returns false at once.
     */
    private boolean in(BluetoothDevice bluetoothDevice, List<BluetoothDevice> list) {
        if (list.size() == 0) return false;
        for (BluetoothDevice b : list) {
            if (b.getAddress().equals(bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public void enableBlueTooth() {
        try {
            // getDefaultAdapter returns null without Bluetooth hardware. The exception thrown
            // below is caught and only printed, which leaves BTadapter null so that receiver skips
            // discovery.
            this.BTadapter = BluetoothAdapter.getDefaultAdapter();

            if (BTadapter == null) throw new Exception("设备上没有发现有蓝牙设备");
            if (!BTadapter.isEnabled()) BTadapter.enable();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * The back view closes the page without setResult, so the caller gets RESULT_CANCELED.
     */
    public void onViewClicked() {
        finish();
    }


    /**
     * Binds each BluetoothDevice to a row of item_bluehd that shows its name, its address and a
     * bond-state label.
     */
    public static class Adapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public Adapter(int layoutResId, List<BluetoothDevice> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDevice item) {
            if (item == null || helper == null) return;
            // Prefixing "" turns a null name into the text "null".
            helper.setText(R.id.tv_name, "" + item.getName());
            helper.setText(R.id.tv_address, "" + item.getAddress());
            helper.setText(R.id.tv_state, bltStatus(item.getBondState()));
        }


        @Override
        public long getItemId(int position) {
            // Ids follow positions, so a row's id changes when rows are inserted before it.
            return position;
        }


        /**
         * Maps a bond state to its label: bonded to paired, none to unpaired, and bonding or any
         * other value to pairing.
         */
        public String bltStatus(int status) {
            String state;
            switch (status) {
                case BluetoothDevice.BOND_BONDED:
                    state = "已配对";
                    break;
                case BluetoothDevice.BOND_NONE:
                    state = "未配对";

                    break;
                case BluetoothDevice.BOND_BONDING:
                    state = "配对中";
                    break;
                default:
                    state = "配对中";
                    break;
            }
            return state;
        }

    }
}
