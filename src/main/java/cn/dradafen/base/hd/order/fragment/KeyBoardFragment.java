/*
 * Shows a numeric keypad and turns each key press into an updated text string, which it posts on
 * the default EventBus as a KeyboardBack event. onViewClicked maps the pressed view's id to a
 * token, and source applies that token to text. Digits, minus and point are appended, del removes
 * the last character, and com marks completion through type 1. setText preloads a value that the
 * next key replaces rather than extends, and destroy resets the state.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.KeyboardBack;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:数字键盘
 */
public class KeyBoardFragment extends BaseFragmentV4 {
    /**
     * Set by the view binder and used only by alph; it is null before binding and after unbind.
     */
    TextView tv_numcom;

    public String text = ""; //The number that you entered
    private boolean isadd = false; //Whether the text was set from outside and is replaced by the next input
    /**
     * 0 for an editing key and 1 for completion; source resets it on every call.
     */
    private int type = 0;
    public static KeyBoardFragment newInstance() {
        return new KeyBoardFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_keyboardhd;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
    }


    /**
     * @param f alpha of the complete button
     */
    public void alph(float f) {
        // Throws if called before the view binder has filled tv_numcom.
        tv_numcom.setAlpha(f);
    }

    @Override
    public void destroy() {
        // text becomes null here, and source treats null as an empty string on the next key.
        text = null;
        isadd = false;
        type = 0;
    }

    public void onViewClicked(View view) {
        // An id that no case matches is ignored, and no event is posted.
        switch (view.getId()) {
            case R.id.tv_numcom:
                source("com");
                // complete
                break;
            case R.id.tv_num1:
                source("1");
                break;
            case R.id.tv_num2:
                source("2");
                break;
            case R.id.tv_num3:
                source("3");
                break;
            case R.id.tv_num4:
                source("4");
                break;
            case R.id.tv_num5:
                source("5");
                break;
            case R.id.tv_num6:
                source("6");
                break;
            case R.id.tv_num7:
                source("7");
                break;
            case R.id.tv_num8:
                source("8");
                break;
            case R.id.tv_num9:
                source("9");
                break;
            // tv_num10 is the 0 key.
            case R.id.tv_num10:
                source("0");
                break;
            case R.id.tv_num11:
                source("-");
                break;
            case R.id.tv_num12:
                source(".");
                break;
            case R.id.iv_numdel:
                source("del");
                break;
        }
    }


    /**
     * Set the number you entered
     */
    public void setText(String text) {
        this.text = text;
        // Marks the text as preloaded: the next digit replaces it, or del clears it whole.
        isadd = true;
    }



    /**
     * Process operation number
     */
    private void source(String clickstat) {
        // Covers the null left by destroy, so length and concatenation below cannot fail.
        if (text == null)
            text = "";
        type = 0;
        if (clickstat.equals("del")) {
            int len = this.text.length();
            if (len != 0) {
                // Preloaded text is cleared whole, not one character at a time: after
                // setText("45"), del gives "".
                if (isadd) {
                    this.text = "";
                    isadd = false;
                } else {
                    if (len == 1) {
                        this.text = "";
                    } else {
                        // Typed text loses its last character: "123" becomes "12".
                        this.text = this.text.substring(0, this.text.length() - 1);
                    }
                }
            }
        } else if (clickstat.equals("com")) {
            // Completion leaves text unchanged but clears isadd, so after setText("12") then com,
            // pressing 5 gives "125".
            type = 1;
            isadd = false;
        } else {
            // After setText("45"), pressing 7 gives "7"; without a preload, "12" plus 7 gives
            // "127".
            if (isadd) {
                this.text = clickstat;
            } else {
                this.text = this.text + clickstat;
            }
            isadd = false;
        }
        // An event is posted for every key, including del on empty text, which posts "" again.
        KeyboardBack keyboard = new KeyboardBack(text);
        keyboard.type = type;
        EventBus.getDefault().post(keyboard);
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }

}
