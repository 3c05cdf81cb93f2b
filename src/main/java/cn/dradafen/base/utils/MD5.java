package cn.dradafen.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests for the WeChat pay signature.
 */
public class MD5 {
    private static MD5 mInstance;

    private MD5() {
    }

    public static MD5 getInstance() {
        if (mInstance == null) {
            mInstance = new MD5();
        }
        return mInstance;
    }

    /**
     * The digest as 32 lower-case hex digits, or null when MD5 is unavailable.
     */
    public String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
