/*
 * Callback receiving a clicked item's position and its text content.
 */
package cn.dradafen.base.hd.lblabel;

public interface IClickListener {
    void onClick(int position, String content);
}
