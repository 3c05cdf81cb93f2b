// Stands in for AndroidAutoSize's AutoSizeCompat: the density conversion applied to a Resources.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSize.autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
    }
}
