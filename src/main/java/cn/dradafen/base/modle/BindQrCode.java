/*
 * Public-field pair of a ticket string and a url string.
 */
package cn.dradafen.base.modle;

public class BindQrCode {
    public String ticket;
    public String url;
}
