/*
 * Gives EditText fields a drawn underline and keeps typed text a signed decimal amount. The style
 * methods draw a line bitmap with createline and set it as the background; some of them also turn
 * off focus and the cursor. addWatch links the input rules. Every text change runs edittextset,
 * which rejects a second dot or minus sign, fixes leading zeros and cuts decimals beyond
 * ToolString's newScale. Losing focus runs fources, which pads the final value and reformats it
 * through ToolString.formatString.
 */
package cn.dradafen.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * EditText 样式与输入工具
 */

public class ToolEditText {
    private static ToolEditText mInstance = null;

    private ToolEditText() {
    }

    public static ToolEditText getInstance() {
        if (mInstance == null) {
            mInstance = new ToolEditText();
        }

        return mInstance;
    }

    /*  普通行样式*/
    public void style(EditText editText) {

        // Without focus or a cursor the field is display-only. The click listener is also cleared
        // here, while styleBlueSelect and styleBlueSelectgray leave any existing listener in
        // place.
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(null);


        Bitmap b = createline("#b3b3b3");

        editText.setBackground(new BitmapDrawable(b));
    }

    //可选 蓝色下划线 不可输入
    public void styleBlueSelect(EditText editText) {


        editText.setFocusable(false);
        editText.setCursorVisible(false);

        Bitmap b = createline("#454974");

        editText.setBackground(new BitmapDrawable(b));
    }

    //可选 灰色下划线 不可输入
    public void styleBlueSelectgray(EditText editText) {


        editText.setFocusable(false);

        editText.setCursorVisible(false);

        Bitmap b = createline("#b3b3b3");

        editText.setBackground(new BitmapDrawable(b));
    }

    /* 蓝色行样式*/
    public void styleBlue(EditText editText) {


        Bitmap b = createline("#454974");

        editText.setBackground(new BitmapDrawable(b));
    }

    /* 灰色行样式*/
    public void stylegray(EditText editText) {


        Bitmap b = createline("#b3b3b3");
        editText.setBackground(new BitmapDrawable(b));
    }

    /**
     * Draws one horizontal line, 3.5 px thick, across a fixed 860x150 bitmap at y = 130 and leaves
     * the rest transparent. As a background the bitmap stretches to the view, so the line stays
     * near the bottom, at about 87% of the height.
     */
    public Bitmap createline(String color) {
        Bitmap b = Bitmap.createBitmap(860, 150, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);


        Paint p = new Paint();
        p.setColor(Color.parseColor(color));
        p.setStrokeWidth((float) 3.5);
        c.drawLine(0, 130, 860, 130, p);
        return b;
    }

    /*  无行样式*/
    public void style2(EditText editText) {

        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(null);
    }

    /**
     * Null does nothing. Otherwise both listeners are attached, so the field's text must stay
     * numeric for fources to parse it.
     */
    public void addWatch(final EditText et_bugly) {

        if (et_bugly == null) {

        } else {

            et_bugly.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    edittextset(s, et_bugly);
                }
            });


            if (et_bugly != null) {
                et_bugly.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View arg0, boolean hasFocus) {
                        fources(hasFocus,et_bugly);

                    }
                });
            }
        }

    }

    /**
     * On losing focus, the text is first padded so it can be parsed and then reformatted. The
     * branches are checked in order and only the first match applies. Empty text becomes
     * ToolString.doudefalt(), and a trailing dot gets "00" ("12." gives "12.00"). A lone "-"
     * becomes "0.00", and text with no dot gets ".00" ("12" gives "12.00"). A dot before the last
     * character gets "0" ("1.5" gives "1.50"), and any other text with a leading dot gets "00"
     * (".55" gives ".5500").
     */
    public void fources(boolean hasFocus, EditText editText) {

        if (editText==null){
            return;
        }
        if(!hasFocus&&editText!=null){

            int newScale =  ToolString.getInstance().newScale();

            int mi = editText.getText().toString().indexOf(".");
            if (editText.getText().toString().length() == 0) {
                editText.setText(ToolString.getInstance().doudefalt());
            } else if (editText.getText().toString().substring(editText.getText().toString().length() - 1).equals(".")) {
                editText.setText(editText.getText().toString() + "00");
            }else if (editText.getText().toString().length() == 1&&editText.getText().toString().equals("-")) {
                editText.setText( "0.00" );
            }   else if (mi==-1){
                editText.setText(editText.getText().toString() + ".00");

            }else if ( mi==editText.getText().toString().length()-2){
                editText.setText(editText.getText().toString() + "0");
            }else if ( mi==0){
                editText.setText(editText.getText().toString() + "00");
            }
            // Any '+' is removed before parsing. Text that still fails Double.parseDouble throws
            // NumberFormatException out of the focus listener.
            String  t = editText.getText().toString().trim().replace("+", "");
            editText.setText(ToolString.getInstance().formatString(Double.parseDouble(t))); // 转化
            // Puts the cursor after the last character of the trimmed text.
            editText.setSelection( editText.getText().toString().trim().length());


        }

    }

    /**
     * True when biaodian appears at most once; null or blank input also counts as valid. Counting
     * runs over the untrimmed text, e.g. "1.2.3" with '.' counts 2 and returns false.
     */
    public boolean isRightNum(Editable edt, char biaodian) {

        if (edt == null) {
            return true;
        }
        String edtString = edt.toString().trim();//去除字符串首尾的空格

        if (edtString.equals("")) {
            return true;
        }

        int i = 0;
        for (int m = 0; m < edt.toString().length(); m++) {
            if (edt.toString().charAt(m) == biaodian) {
                i++;
            }
        }
        if (i <= 1) {
            return true;
        }

        return false;
    }

    /**
     * Runs after every edit. Each setText call here fires afterTextChanged again, so every rewrite
     * must produce text these checks leave unchanged, such as "0." or "-0.".
     */
    public void edittextset(Editable s, EditText editText) {

        if (editText == null) {
            return;
        }
        if (s == null) {
            return;
        }

        if (s.toString().trim().equals("")) {
            return;
        }

        if (!isRightNum(s, '.')) {

            // Removes the character just before the cursor, which is taken to be the one just
            // typed. For example, typing '.' to make "1.2." deletes that new dot.
            final int selectionStart = editText.getSelectionStart();
            s.delete(selectionStart - 1, selectionStart);
            return;
        }

        boolean isum = isRightNum(s, '-');
        if (!isum) {

            final int selectionStart = editText.getSelectionStart();
            s.delete(selectionStart - 1, selectionStart);
            return;
        }

        // A minus sign anywhere but at the front is removed at the cursor, e.g. "12-" goes back to
        // "12", and the checks continue on the shortened text.
        if (s.toString().indexOf("-") > 0) {
            final int selectionStart = editText.getSelectionStart();
            s.delete(selectionStart - 1, selectionStart);
        }

        // A lone dot becomes "0.". A leading zero not followed by a dot is dropped, e.g. "05"
        // becomes "5".
        if (s.toString().trim().equals(".")) {


            editText.setText("0.");
            editText.setSelection(editText.getText().toString().trim().length());
            return;
        } else if (s.toString().trim().substring(0, 1).equals("0")
                && s.toString().trim().length() > 1 && !s.toString().trim().substring(0, 2).equals("0.")) {


            editText.setText(editText.getText().toString().substring(1, editText.getText().toString().length()));
            editText.setSelection(editText.getText().toString().trim().length());

        }
        // A single character needs no further checks.
        if (s.toString().trim().length() > 1) {

        } else {
            return;
        }

        if (s.toString().trim().equals("-.")) {


            editText.setText("-0.");
            editText.setSelection(editText.getText().toString().trim().length());
            return;
        }


        String temp = s.toString().trim();
        if (temp.equals("")) {
            return;
        }
        // posDot <= 0 skips both text without a dot and text that starts with one.
        int posDot = temp.indexOf(".");
        if (posDot <= 0) {
            return;
        }

        int i = ToolString.getInstance().newScale();


        // With newScale 2, "1.234" has posDot 1 and 3 decimals, so the character at posDot + 3
        // (the '4') is deleted, giving "1.23". Only one character is removed per change.
        if (temp.length() - posDot - 1 > i) {//只可以输入到后i位

            s.delete(posDot + i + 1, posDot + i + 2);
        }


    }


}
