/*
 * Builds a toast from a custom inflated layout, places it near the top of the screen, and uses
 * reflection on the toast's private mTN object to set its window animation style. The static
 * factory does all the work. getField only reads a field declared on the object's own runtime
 * class.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.label.R;

import java.lang.reflect.Field;

public class MyToast extends Toast {

    @SuppressWarnings("deprecation")
	public MyToast(Context context) {
        super(context);
    }
    @SuppressWarnings("deprecation")
	public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animations) {
    	// The layout is inflated without a parent, and the message goes into its R.id.text child
    	// before the view replaces the default toast view.
    	View mView = LayoutInflater.from(context).inflate(R.layout.mytesthd, null);
        TextView mTextView = (TextView) mView.findViewById(R.id.text);
        mTextView.setText(text);
        Toast result = makeText(context, text, duration);
        result.setView(mView);
        result.setGravity(Gravity.TOP, 0, (int)context.getResources().getDimension(R.dimen.dimen_10));
        result.setDuration(duration);
        // Any reflection failure, such as a missing or inaccessible field, is caught and printed,
        // so the toast is still returned with its default window animation.
        try {
        	Object mTN;
			mTN = getField(result, "mTN");
			if (mTN != null) {
				Object mParams = getField(mTN, "mParams");
				if (mParams != null
						&& mParams instanceof WindowManager.LayoutParams) {
					WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
					params.windowAnimations = animations;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        return result;
    }

    private static Object getField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }

    private static int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, context.getResources().getDisplayMetrics());
    }

}
