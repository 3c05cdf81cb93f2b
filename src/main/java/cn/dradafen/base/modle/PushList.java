/*
 * One notification entry with a title, content, read flag and string timestamps, all in public
 * fields.
 */
package cn.dradafen.base.modle;

public class PushList {
    public int id;
    public String nguid;
    public String title;
    public String content;
    public boolean isread;
    public String updatetime;
    public String createtime;
}
