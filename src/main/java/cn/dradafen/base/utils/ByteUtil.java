package cn.dradafen.base.utils;

/**
 * Bytes of the network printer's configuration packets.
 */
public class ByteUtil {

    /**
     * A decimal octet ("0" to "255") as one byte.
     */
    public static byte getbyte(String s) {
        return (byte) Integer.parseInt(s.trim());
    }

    /**
     * The low byte of i.
     */
    public static byte intToByte(int i) {
        return (byte) i;
    }

    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * count bytes of src from begin.
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * Upper-case hex digits, two a byte, separated by ':' (a MAC address).
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
