/*
 * Extends the price keypad dialog with a list of member-level prices stacked above it. onCreate
 * first lets the base class build its keypad layout. It then takes that layout out of the window
 * content, puts a fixed-height RecyclerView of levels above it in a vertical LinearLayout, and
 * puts the box back. A tap on a level writes a price into whichever edit field is active and marks
 * that level in the adapter. The listener setters wrap this class's callback type into the base
 * type, so callers always receive the KeyboardLevelDialog itself.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.order.adapter.LevelPriceAdapter;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Price keypad with the member level prices above it: a tap on a level puts that level's price
 * ((level tprice + tprice) / 1000 * rate / 100) in the field and checks the level.
 */
public class KeyboardLevelDialog extends KeyboardViewDialog {

    public interface OnCustomDialogClickListener {
        void onClick(KeyboardLevelDialog dialog);
    }

    private final ArrayList<CustomerPrice> levels;
    private final String lguid;
    private final int tprice;

    public KeyboardLevelDialog(Context context, ArrayList<CustomerPrice> levels, String lguid, int tprice) {
        super(context, NORMAL_TYPE);
        // A null list becomes an empty one, so the adapter and levels.get in the click handler
        // never see null.
        this.levels = levels == null ? new ArrayList<CustomerPrice>() : levels;
        this.lguid = lguid;
        this.tprice = tprice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LevelPriceAdapter adapter = new LevelPriceAdapter(R.layout.item_level_pricehd, levels, lguid, tprice);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                CustomerPrice level = levels.get(position);
                // The double literals force floating-point math. For example, level tprice 5000
                // plus tprice 10000 gives 15000, divided by 1000 gives 15.0, and with rate 90 the
                // price is 15.0 * 90 / 100 = 13.5.
                double price = (level.getTprice() + tprice) / 1000.0 * level.getRate() / 100.0;
                (isTop() ? mEditText : getmEditText2()).setText(ToolString.getInstance().formatString(price));
                // Passing the tapped level's guid to the adapter moves the check mark to that row.
                adapter.setLguid(level.getGuid());
            }
        });
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.setBackgroundColor(Color.WHITE);
        // The keypad's own layout goes under the list.
        ViewGroup content = findViewById(android.R.id.content);
        // This relies on super.onCreate having already set the keypad layout as the only child of
        // the content frame, so this code must run after it.
        View keypad = content.getChildAt(0);
        // A view can have only one parent, so the keypad must be detached here before box.addView,
        // which would otherwise throw.
        content.removeView(keypad);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        // Converts 160 dp to pixels, so the list keeps the same physical height on any screen
        // density.
        int height = (int) (160 * getContext().getResources().getDisplayMetrics().density);
        box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        box.addView(keypad);
        content.addView(box);
    }

    public KeyboardLevelDialog setOkClickListener(final OnCustomDialogClickListener listener) {
        setOkClickListener(wrap(listener));
        return this;
    }

    public KeyboardLevelDialog setOkClickListener2(final OnCustomDialogClickListener listener) {
        setOkClickListener2(wrap(listener));
        return this;
    }

    public KeyboardLevelDialog setCancerClickListener(final OnCustomDialogClickListener listener) {
        setCancerClickListener(wrap(listener));
        return this;
    }

    /**
     * Shared by all three setters: the base dialog calls the adapter, which ignores its argument
     * and hands this subclass instance to the caller's listener.
     */
    private KeyboardViewDialog.OnCustomDialogClickListener wrap(final OnCustomDialogClickListener listener) {
        return new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                listener.onClick(KeyboardLevelDialog.this);
            }
        };
    }
}
