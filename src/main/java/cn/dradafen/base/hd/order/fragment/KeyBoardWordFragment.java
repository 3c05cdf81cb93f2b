/*
 * A letter keyboard in which each key tap updates one text buffer and posts the whole buffer in a
 * KeyboardBack event on the default EventBus, so subscribers receive the full current string
 * rather than the single key. A case flag decides between upper- and lower-case letters and is
 * flipped by its own key. Two keys instead call methods on the host activity when it is a
 * SaleOrderPicActivity. The buffer stays in the public text field across taps until setText or
 * destroy clears it.
 */
package cn.dradafen.base.hd.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.KeyboardBack;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

public class KeyBoardWordFragment extends BaseFragmentV4 {
    public LinearLayout ll_all;
    /**
     * true means uppercase. It starts true, so a fresh keyboard types capitals.
     */
    boolean dx = true;
    TextView tv_numdx;
    public String text = "";
    boolean showKeyboard = false;

    /**
     * No color is stored here, so initView reads the Bundle default 0, and
     * setBackgroundResource(0) leaves ll_all without a background.
     */
    public static KeyBoardWordFragment newInstance(int i) {

        KeyBoardWordFragment fragment = new KeyBoardWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static KeyBoardWordFragment newInstance(int i, int color) {

        KeyBoardWordFragment fragment = new KeyBoardWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", i);
        // Stored as a resource id, because initView passes it to setBackgroundResource.
        bundle.putInt("color", color);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_keyboardwordhd;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ll_all.setVisibility(View.VISIBLE);
        int color = getArguments().getInt("color");
        ll_all.setBackgroundResource(color);
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

    /**
     * Called by the view binder for every bound view. The id alone decides the action, and a tap
     * on ll_all itself does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                break;
            case R.id.tv_numdx:
                dx = !dx;
                // The label changes along with the flag so that it shows the case the next letter
                // will use.
                tv_numdx.setText(dx ? "大写" : "小写");
                break;
            // Example: with dx true and text "AB", tapping this key posts "ABQ".
            case R.id.tv_numq:
                source(dx ? "Q" : "q");
                break;
            case R.id.tv_numw:
                source(dx ? "W" : "w");
                break;
            case R.id.tv_nume:
                source(dx ? "E" : "e");
                break;
            case R.id.tv_numr:
                source(dx ? "R" : "r");
                break;
            case R.id.tv_numt:
                source(dx ? "T" : "t");
                break;
            case R.id.tv_numy:
                source(dx ? "Y" : "y");
                break;
            case R.id.tv_numu:
                source(dx ? "U" : "u");
                break;
            case R.id.tv_numi:
                source(dx ? "I" : "i");
                break;
            case R.id.tv_numo:
                source(dx ? "O" : "o");
                break;
            case R.id.tv_nump:
                source(dx ? "P" : "p");
                break;
            case R.id.tv_numa:
                source(dx ? "A" : "a");
                break;
            case R.id.tv_nums:
                source(dx ? "S" : "s");
                break;
            case R.id.tv_numd:
                source(dx ? "D" : "d");
                break;
            case R.id.tv_numf:
                source(dx ? "F" : "f");
                break;
            case R.id.tv_numg:
                source(dx ? "G" : "g");
                break;
            case R.id.tv_numh:
                source(dx ? "H" : "h");
                break;
            case R.id.tv_numj:
                source(dx ? "J" : "j");
                break;
            case R.id.tv_numk:
                source(dx ? "K" : "k");
                break;
            case R.id.tv_numl:
                source(dx ? "L" : "l");
                break;
            case R.id.tv_numz:
                source(dx ? "Z" : "z");
                break;
            case R.id.tv_num00:
                // Acts only when the host is a SaleOrderPicActivity. In any other host this key
                // does nothing and posts no event.
                if (getActivity() instanceof SaleOrderPicActivity) {
                    ((SaleOrderPicActivity) getActivity()).keyBoardWordFragment();
                }
                break;
            case R.id.tv_num000:
                source(" ");
                break;
            case R.id.tv_numx:
                source(dx ? "X" : "x");
                break;
            case R.id.tv_numc:
                source(dx ? "C" : "c");
                break;
            case R.id.tv_numv:
                source(dx ? "V" : "v");
                break;
            case R.id.tv_numb:
                source(dx ? "B" : "b");
                break;
            case R.id.tv_numn:
                source(dx ? "N" : "n");
                break;
            case R.id.tv_numm:
                source(dx ? "M" : "m");
                break;
            case R.id.tv_numgb:
                // 关闭
                if (getActivity() instanceof SaleOrderPicActivity) {
                    ((SaleOrderPicActivity) getActivity()).hidekeyBoardWordFragment2();
                }
                break;
        }
    }

    /**
     * Empties the buffer without posting, so subscribers keep the last string until the next key
     * tap.
     */
    public void setText() {
        text = "";
    }

    /**
     * "del" removes the last character, "com" leaves the buffer as it is, and any other item is
     * appended. In every case the resulting buffer is posted afterwards.
     */
    private void source(String item) {
        // text is null after destroy, and resetting it lets typing start again from an empty
        // buffer.
        if (text == null)
            text = "";
        if (item.equals("del")) {
            int length = text.length();
            if (length != 0) {
                if (length == 1) {
                    text = "";
                } else {
                    text = text.substring(0, text.length() - 1);
                }
            }
        } else {
            if (!item.equals("com")) {
                text += item;
            }
        }
        // The whole buffer is posted each time. Typing "A" then "b" posts "A" and then "Ab".
        KeyboardBack keyboardBack = new KeyboardBack(text);
        EventBus.getDefault().post(keyboardBack);
    }

    @Override
    public void destroy() {
        // Leaves the case flag at lowercase, unlike a new instance, which starts in uppercase.
        dx = false;
        showKeyboard = false;
        text = null;
    }
}
