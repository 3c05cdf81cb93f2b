/*
 * Constants for UDP messaging (listen port, broadcast address, message strings, buffer length),
 * plus a Bluetooth-enable request code and a disconnect broadcast action.
 */
package cn.dradafen.base.manager;

public class Conts {

    public static final String  UDP_BROADCAST = "udpReceiver";
    public static final Integer LISENT_PORT = 9000;           // UDP监听端口号
    public static final String  UDP_FIND = "XP0001FIND";
    public static final String  UDP_SAVE = "XP0001SAVE";
    public static final String  UDP_FOUND = "XP0001FOUND";
    public static final String  BROADCAST_IP = "255.255.255.255";

    public static final int  BUFFER_LENGTH = 35;
    public static final int  ENABLE_BLUETOOTH = 1 ;

    //   断开网络连接广播
    public static String DISCONNECT = "com.posconsend.net.disconnetct";

}
