/*
 * Runs a digit-only keypad that builds text from key presses. After every handled key it posts
 * that text on the default EventBus as a KeyboardPicBack event. onViewClicked turns a view id into
 * a token. source appends digits, removes the last character on del, and on com (the tv_numadd
 * key) sets type 1 without changing text. setText preloads a value that the next digit or del
 * replaces, and destroy resets text to empty.
 */
package cn.dradafen.base.hd.order.fragment;

import android.view.View;

import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.KeyboardPicBack;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:数字键盘
 */
public class KeyBoardPicFragment extends BaseFragmentV4 {



    public String text = ""; //The number that you entered
    private boolean isadd = false; //Whether the text was set from outside and is replaced by the next input
    /**
     * 1 when the completion key was pressed and 0 otherwise; source sets it on every call.
     */
    private int type = 0;
    public static KeyBoardPicFragment newInstance() {
        return new KeyBoardPicFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_keyboard_pichd;
    }


    @Override
    public void initView(View view) {
        super.initView(view);


    }




    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the root container fall through to no source call, so they post no event.
            case R.id.ll_root:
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
            case R.id.tv_num10:
                source("0");
                break;
            // tv_numadd sends com, the completion signal.
            case R.id.tv_numadd:
                source("com");
                // complete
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
        // The next digit replaces the preloaded text instead of being appended to it, and del
        // clears it whole.
        isadd = true;
    }



    /**
     * Process operation number
     */
    private void  source(String clickstat) {

        // Completion leaves text as is but clears isadd, so after setText("12") then com, pressing
        // 5 gives "125".
        if (clickstat.equals("com")){
            type=1;
            isadd = false;
        }else {
            type=0;
            if (clickstat.equals("del")) {
                // text must be non-null here; destroy resets it to "" so a later key still works.
                int len = this.text.length();
                if (len != 0) {
                    // Preloaded text is removed whole: after setText("45"), del gives "".
                    if (isadd) {
                        this.text = "";
                        isadd = false;
                    } else {
                        if (len==1){
                            this.text ="";
                        }else {
                            // Typed text loses one character: "123" becomes "12".
                            this.text =this.text.substring(0, this.text.length() - 1);
                        }
                    }
                }
            } else {
                // After setText("45"), pressing 7 gives "7"; otherwise "12" plus 7 gives "127".
                if (isadd){
                    this.text =clickstat;
                }else {
                    this.text =this.text+clickstat;
                }
                isadd = false;
            }
        }




        // Every handled key posts, including del on empty text, which posts "" again.
        KeyboardPicBack keyboard=new KeyboardPicBack(text);
        keyboard.type = type;
        EventBus.getDefault().post(keyboard);


    }

    @Override
    public void destroy() {
        text = "";
        isadd = false;
        type=0;
    }

    @Override
    public boolean isActionBusiness() {
        return false;
    }
}
