package cn.dradafen.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies of Serializable beans (an order and all its lines), so edits to the copy leave the
 * original as it was.
 */
public class BeanCloneUtil {
    private static BeanCloneUtil mInstance;

    private BeanCloneUtil() {
    }

    public static BeanCloneUtil getInstance() {
        if (mInstance == null) {
            mInstance = new BeanCloneUtil();
        }
        return mInstance;
    }

    /**
     * A copy of bean through serialization; null for null or when the copy fails.
     */
    @SuppressWarnings("unchecked")
    public <T extends Serializable> T cloneTo(T bean) {
        if (bean == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
