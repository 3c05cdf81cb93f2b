/*
 * Holds one keyboardtype int, which can only be read through its getter.
 */
package cn.dradafen.base.modle;

public class UpDateUserWXInfo {
    private int keyboardtype;

    public int getKeyboardtype() {
        return keyboardtype;
    }
}
