/*
 * Loads view animations from resource ids through one shared instance, created on the first
 * getInstance() call and handed out on every call after it.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialogs' enter and exit animations.
 */
public class OptAnimationLoader {
    private static OptAnimationLoader mInstance;

    private OptAnimationLoader() {
    }

    public static OptAnimationLoader getInstance() {
        if (mInstance == null) {
            mInstance = new OptAnimationLoader();
        }
        return mInstance;
    }

    /**
     * AnimationUtils throws Resources.NotFoundException when id names no animation.
     */
    public Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
