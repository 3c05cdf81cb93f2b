/*
 * Fills the dialog_showlist layout with one CheckBox per Shop and wires each box to flip that
 * Shop's select flag, so the Shop objects themselves carry the user's choice. The confirm and
 * cancel buttons report to onClick, which hands the listener the dialog together with the same
 * list setArrayList was given. setArrayList has to run before show() for boxes to appear, and
 * until it runs listeners get an empty list.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.Shop;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick shops. Every shop starts ticked; unticking one marks it select, so the caller
 * acts on the shops that are not select. Confirm and cancel get the dialog and the whole list.
 */
public class DialogShowListShop extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(DialogShowListShop dialog, List<Shop> shops);
    }

    private final TextView tv_dialog_title;
    private final Button btn_dialog_confirm;
    private final LinearLayout ll_list;
    private List<Shop> shops = new ArrayList<>();
    private OnCustomDialogClickListener mConfirmClickListener;
    private OnCustomDialogClickListener mCancerClickListener;

    public DialogShowListShop(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_showlist);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        btn_dialog_confirm = findViewById(R.id.btn_dialog_confirm);
        ll_list = findViewById(R.id.ll_list);
        btn_dialog_confirm.setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancle).setOnClickListener(this);
    }

    public void setArrayList(ArrayList<Shop> shops) {
        // The caller's list is kept by reference, so the ticks made here show up in the caller's
        // Shop objects even when no listener is set.
        this.shops = shops;
        ll_list.removeAllViews();
        for (final Shop shop : shops) {
            CheckBox box = new CheckBox(getContext());
            box.setText(shop.getName());
            // The box shows the inverse of select: a shop with select false appears ticked, and
            // unticking it sets select to true.
            box.setChecked(!shop.isSelect());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    shop.setSelect(!isChecked);
                }
            });
            ll_list.addView(box);
        }
    }

    public DialogShowListShop setTitleText(String title) {
        tv_dialog_title.setText(title);
        return this;
    }

    public DialogShowListShop setConfirmClickListener(OnCustomDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public DialogShowListShop setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel, and only the two buttons have
        // this listener.
        OnCustomDialogClickListener listener = v == btn_dialog_confirm ? mConfirmClickListener : mCancerClickListener;
        if (listener != null) {
            listener.onClick(this, shops);
        } else {
            dismiss();
        }
    }
}
