/*
 * Binds one row of TempCodeSufaceAdapter and checks what the row shows and where its taps go. The
 * list holds an empty scan at position 0 and the filled scan at position 1, and only position 1 is
 * bound. This way the listener must report position 1, which a default 0 could not fake. The row
 * should show name and item number joined by a slash, colour and size joined the same way, and the
 * scan count. Three taps then reach the three listener methods, and each call is appended to one
 * string, so a single assert checks both the order of the calls and their positions.
 */
package cn.dradafen.base.hd.good.adapter;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempCodeSufaceAdapterTest {

    @Test
    public void rowShowsScanAndRoutesItsThreeTaps() {
        ScanCodeOrder scan = new ScanCodeOrder();
        scan.setName("Shirt");
        scan.setItemno("A01");
        scan.setColorname("Red");
        scan.setSizename("M");
        scan.setScannum(3);
        ArrayList<ScanCodeOrder> rows = new ArrayList<>();
        // The empty row at 0 pushes the tested scan to position 1.
        rows.add(new ScanCodeOrder());
        rows.add(scan);
        // Each listener call appends its name and position followed by a space, so the string
        // records the calls in order.
        final StringBuilder taps = new StringBuilder();
        TempCodeSufaceAdapter adapter = new TempCodeSufaceAdapter(R.layout.item_temcodesufacehd, rows,
                new TempCodeSufaceAdapter.IOnItemClickListener() {
                    public void onDelItemClick(View view, int position) { taps.append("del").append(position).append(' '); }
                    public void onXqItemClick(View view, int position) { taps.append("xq").append(position).append(' '); }
                    public void onViewItemClick(View view, int position) { taps.append("view").append(position).append(' '); }
                });
        // The holder is inflated into this RecyclerView with a layout manager, as it would be
        // inside a real list.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The view type is asked for position 1, the row that is then bound.
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);

        assertEquals("Shirt/A01", ((TextView) holder.getView(R.id.tv_name)).getText().toString());
        assertEquals("Red/M", ((TextView) holder.getView(R.id.tv_colorsize)).getText().toString());
        assertEquals("3", ((TextView) holder.getView(R.id.tv_num)).getText().toString());
        holder.getView(R.id.rl_item).performClick();
        holder.getView(R.id.iv_del).performClick();
        holder.getView(R.id.tv_colorsize).performClick();
        // rl_item reaches onViewItemClick, iv_del reaches onDelItemClick, and tv_colorsize reaches
        // onXqItemClick, all with position 1.
        assertEquals("view1 del1 xq1 ", taps.toString());
    }
}
