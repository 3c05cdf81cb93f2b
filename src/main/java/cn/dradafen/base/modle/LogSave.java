/*
 * Public-field holder for log text and user names; senduser has a preset default.
 */
package cn.dradafen.base.modle;

public class LogSave {
    public String text;//日志内容
    public String username;
    public String senduser="10000000000|sampleuser";//发送者
}
