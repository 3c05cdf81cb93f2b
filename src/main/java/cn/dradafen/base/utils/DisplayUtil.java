/*
 * Converts between dp, sp, px and physical units and scales sizes relative to a 320 by 480
 * reference screen. Most conversions read the metrics of the application instance and ignore their
 * context argument. scaleValue and scaleTextValue feed scale, which setPadding and setTextSize use
 * to size views. The class can also measure a detached view and reset a context's resources to the
 * device's initial display density, which it reads through reflection.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;

import java.lang.reflect.Method;

public class DisplayUtil {

	/**
	 * Reference screen size in pixels; scale compares the real screen against these values.
	 */
	public static final Double BASE_SCREEN_WIDTH = 320.0d;
	public static final Double BASE_SCREEN_HEIGHT = 480.0d;
	private static final String TAG = DisplayUtil.class.getSimpleName();

	/**
	 * dp和px转换
	 * 根据设备分辩率从 dp的单位 转成为px(像素)
	 */
	
	public static int dip2px(Context context, double dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest, so 10 dp at density 2.75 gives 27.5 + 0.5 and returns 28.
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * An int argument selects this float overload, not the double one, because float is the more
	 * specific widening. It truncates instead of rounding, so 10 dp at density 2.75 gives 27.
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) DisplayUtil.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, DisplayUtil.getDisplayMetrics(MyApplication.getInstance()));
	}

	/**
	 * dp和px转换
	 * 根据设备分辩率从px(像素)的单位 转成为dp
	 */
	public static float px2dip(Context context, float pxValue) {
		return pxValue / DisplayUtil.getDisplayMetrics(MyApplication.getInstance()).density;
	}

	/**
	 * sp和px转换
	 * 根据设备字体大小转成px
	 */
	public static float sp2px(Context context, float spValue) {
		return DisplayUtil.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			spValue, DisplayUtil.getDisplayMetrics(MyApplication.getInstance()));
	}

	/**
	 * sp和px转换
	 * 根据设备字体大小转成sp
	 */
	public static float px2sp(Context context, float pxValue) {
		return pxValue / DisplayUtil.getDisplayMetrics(MyApplication.getInstance()).scaledDensity;
	}
	
	/**
	 * 根据设备分辩率设置不同大小字体
	 * @param tv
	 * @param textSize
	 */
	public static void setTextSize(TextView tv, float textSize){
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextValue(MyApplication.getInstance(), textSize));
	}
	
	/**
	 * Physical units use the horizontal dpi: a point is 1/72 inch and a millimetre 1/25.4 inch.
	 * Unknown unit codes return 0.
	 */
	public static float applyDimension(int unit, float value, DisplayMetrics metrics) {
		switch (unit) {
			case TypedValue.COMPLEX_UNIT_PX:
				return value;
			case TypedValue.COMPLEX_UNIT_DIP:
				return value * metrics.density;
			case TypedValue.COMPLEX_UNIT_SP:
				return value * metrics.scaledDensity;
			case TypedValue.COMPLEX_UNIT_PT:
				return value * metrics.xdpi * (1.0f/72);
			case TypedValue.COMPLEX_UNIT_IN:
				return value * metrics.xdpi;
			case TypedValue.COMPLEX_UNIT_MM:
				return value * metrics.xdpi * (1.0f/25.4f);
			default:
				return 0;
		}
	}

	/**
	 * 根据设备分辩率设置不同大小，目前参数以320*480为基数，进行放大缩小,靠近1之间,减少跳动
	 * @param context 
	 * @param value
	 * @return 
	 */
	 
	public static int scaleValue(Context context, float value){
		DisplayMetrics dm = getDisplayMetrics(context);
		float dens = dm.scaledDensity;
		// Above a scaled density of 2 the value is damped by (1.1 - 1/density), for example
		// density 3 multiplies by about 0.767 before screen scaling.
		if(dens>2.0){
			value = value * (1.1f-1.0f/dens);
		}
		return scale(dm.widthPixels, dm.heightPixels, value);
	}
	public static int scaleTextValue(Context context, float value){
		DisplayMetrics dm = getDisplayMetrics(context);
		float dens = dm.scaledDensity;
        // Unlike scaleValue, text sizes skip the density damping and scale only by screen size.
        return scale(dm.widthPixels, dm.heightPixels, value);
	}
	
	 
	public static int scale(int width, int height, float value){
        if(value == 0) {
			return 0;
		}
		float scale=1.0f;
		try {
			// Takes the smaller of the two ratios so content fits both axes; 1080 by 1920 gives
			// min(3.375, 4), so 12 becomes 40.5 and rounds to 41.
			scale=Math.min((float)(width/BASE_SCREEN_WIDTH.doubleValue()), (float)(height/BASE_SCREEN_HEIGHT.doubleValue()));
		} catch (Exception e) {}
		return Math.round(value*scale);
	}

	 
	public static DisplayMetrics getDisplayMetrics(Context context){
        Resources resources = null;
        // A null context falls back to the system resources' metrics.
        if(context == null) {
            resources = Resources.getSystem();
        }else {
            resources = context.getResources();
        }
        return resources.getDisplayMetrics();
	}
	
	/**
	 * 根据设备分辩率设置不同padding值
	 * @param v
	 * @param pleft
	 * @param ptop
	 * @param pright
	 * @param pbottom
	 */
	public static void setPadding(View v, int pleft, int ptop, int pright, int pbottom){
		v.setPadding(scaleValue(v.getContext(), pleft), 
				scaleValue(v.getContext(), ptop), 
				scaleValue(v.getContext(), pright),
				scaleValue(v.getContext(), pbottom));
	}
	
	/**
	 *  Measure the view and its content to determine the measured width and the measured height. 
	 */
	 
	public static void measureView(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        // Missing layout params are treated as full width and wrapped height.
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
            0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive height is measured exactly; MATCH_PARENT, WRAP_CONTENT or 0 leave it
        // unconstrained, so the view reports its full content height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        }
        v.measure(childWidthSpec, childHeightSpec);
    }

	/**
	 * 设置根据系统值显示
	 * 将屏幕密度设置为系统初始密度
	 */
	public static void setDefaultDisplay(Context context){
		int defaultDensity = getDefaultDisplayDensity();
		// Applies only above API 23 and only when reflection returned a positive density;
		// otherwise the configuration is left untouched.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && defaultDensity > 0) {
			Configuration configuration = context.getResources().getConfiguration();
			configuration.densityDpi = defaultDensity;
			context.getResources().updateConfiguration(configuration,
					context.getResources().getDisplayMetrics());
		}
	}

	public static int getDefaultDisplayDensity() {
		try {
			Class clazz = Class.forName("android.view.WindowManagerGlobal");
			Method  method = clazz.getMethod("getWindowManagerService");
			method.setAccessible(true);
			// getWindowManagerService is static, so the class object passed as receiver is
			// ignored.
			Object iwm = method.invoke(clazz);

			Method getInitialDisplayDensityMethod = iwm.getClass().getMethod("getInitialDisplayDensity", int.class);
			getInitialDisplayDensityMethod.setAccessible(true);
			Object densityDpi = getInitialDisplayDensityMethod.invoke(iwm, Display.DEFAULT_DISPLAY);
			return  (int) densityDpi;
		} catch (Exception e) {
			e.printStackTrace();

		}
		// -1 signals that any reflective step failed, and setDefaultDisplay treats it as no
		// change.
		return -1;

	}

}
