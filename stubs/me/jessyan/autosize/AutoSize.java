// Stands in for AndroidAutoSize's AutoSize: sets density, scaledDensity and densityDpi so that the design size fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init((Application) context.getApplicationContext());
    }

    static void autoConvertDensityOfActivity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        ExternalAdaptInfo info = config.getExternalAdaptManager().getExternalAdaptInfoOfActivity(activity.getClass());
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity);
        } else if (info != null) {
            autoConvertDensity(activity.getResources(), info.getSizeInDp(), info.isBaseOnWidth());
        } else {
            autoConvertDensity(activity.getResources(), config.getDesignWidthInDp(), true);
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    /** Gives the Activity back the system density. */
    static void cancelAdapt(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        setDensity(activity.getResources(), system.density, system.scaledDensity);
    }

    /** The design is sizeInDp wide (or high): one dp becomes screen pixels / sizeInDp. */
    static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = (isBaseOnWidth ? system.widthPixels : system.heightPixels) / sizeInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1 : system.scaledDensity / system.density;
        setDensity(resources, density, density * fontScale);
    }

    private static void setDensity(Resources resources, float density, float scaledDensity) {
        apply(resources.getDisplayMetrics(), density, scaledDensity);
        Application application = AutoSizeConfig.getInstance().getApplication();
        if (application != null) apply(application.getResources().getDisplayMetrics(), density, scaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
