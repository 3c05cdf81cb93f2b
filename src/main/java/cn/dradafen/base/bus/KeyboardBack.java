/*
 * Event carrying a keyboard string; type starts at 0 and is set directly.
 */
package cn.dradafen.base.bus;

public class KeyboardBack {
    public int type = 0;
    public String keyboard;

    public KeyboardBack(String keyboard) {
        this.keyboard = keyboard;
    }
}
