/*
 * Tints the inherited clear icon red once, after the parent constructor has chosen it.
 */
package cn.dradafen.base.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * ClearEditText whose clear icon is red.
 */
public class ClearEditTextRed extends ClearEditText {

    public ClearEditTextRed(Context context) {
        this(context, null);
    }

    public ClearEditTextRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mutate keeps the red filter off other users of the same drawable resource.
        getClearDrawable().mutate().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
    }
}
