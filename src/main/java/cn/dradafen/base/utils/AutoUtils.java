/*
 * Overrides a screen's display metrics so that dp units scale to a fixed design width.
 * initAppDensity must run first: it records the application's density and scaled density and
 * tracks font-size changes. Until it has run, setDefault and resetAppOrientation return without
 * effect. Both of them go through apply, which writes density, scaledDensity and densityDpi into
 * the activity's metrics.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen density by design width: initAppDensity keeps the application's own density, setDefault
 * scales a screen to the design width (375 dp on phones, 667 dp on tablets) and
 * resetAppOrientation gives it back the application's own density.
 */
public class AutoUtils {
    private static float appDensity;
    private static float appScaledDensity;
    private static Application app;

    public static void initAppDensity(final Application application) {
        app = application;
        // Only the first call records densities. Later calls only replace the application
        // reference.
        if (appDensity != 0) {
            return;
        }
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        appDensity = dm.density;
        appScaledDensity = dm.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    // Scaled density is refreshed after a font-size change, so later screens keep
                    // the user's text scale.
                    appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void setDefault(Activity activity) {
        if (app == null) {
            return;
        }
        String user = ToolFile.getString("sp_user_name");
        // With no stored user name, the screen size decides. Otherwise a per-user flag stored
        // under user + "hb" equal to 1 selects the tablet width.
        boolean pad = user.equals("") ? InstallUtil.getInstance().isPad(activity) : ToolFile.getInt(user + "hb", 0) == 1;
        DisplayMetrics appDm = app.getResources().getDisplayMetrics();
        // For example, a phone 1080 px wide gives 1080 / 375 = 2.88, so 375 dp span the full
        // width.
        float density = appDm.widthPixels / (pad ? 667f : 375f);
        // The text-to-density ratio is kept. For example, app values of 3.0 and 3.3 give 2.88 ×
        // 1.1 = 3.168.
        apply(activity, density, density * (appScaledDensity / appDensity));
    }

    public static void resetAppOrientation(Activity activity) {
        if (app == null) {
            return;
        }
        apply(activity, appDensity, appScaledDensity);
    }

    private static void apply(Activity activity, float density, float scaledDensity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        // densityDpi uses the 160-dpi baseline, truncated: 2.88 × 160 = 460.8 becomes 460.
        dm.densityDpi = (int) (density * 160);
    }
}
