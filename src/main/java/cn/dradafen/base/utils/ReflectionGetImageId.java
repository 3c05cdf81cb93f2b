/*
 * Maps a drawable resource name to its id by reflecting on the generated R.drawable class, through
 * a lazily created singleton. getImage returns R.drawable.logo58 for a null or blank name. It also
 * returns logo58 when no field has that name, because the exception is only printed and the
 * default is kept.
 */
package cn.dradafen.base.utils;

import cn.dradafen.label.R;

import java.lang.reflect.Field;

/**
 *
 * @Desc    反射type获取drawable
 */
public class ReflectionGetImageId {

    private static ReflectionGetImageId mInstance;


    private ReflectionGetImageId() {

    }

    public static ReflectionGetImageId getInstance() {
        if (mInstance == null) {
            mInstance = new ReflectionGetImageId();
        }
        return mInstance;
    }

    public int getImage (String imageName) {
        int imageId = R.drawable.logo58;
        if (imageName == null || imageName.trim().equals("")) {
            return imageId;
        }
        try {
            Field f = R.drawable.class.getDeclaredField(imageName);//按名称查找R.drawable中的字段
            if (null != f){
                f.setAccessible(true);
                // R.drawable fields are static, so the object passed to getInt is ignored and the
                // field's value is read directly.
                imageId =   f.getInt(imageName);
            }else {
                imageId = R.drawable.logo58;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return imageId;
    }
}
