/*
 * Holds a ticket and url as public fields, with no accessors or logic.
 */
package cn.dradafen.base.modle;

public class GetWeiQRCode {
    public String ticket;
    public String url;
}
