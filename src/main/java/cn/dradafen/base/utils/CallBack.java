/*
 * Parameterless callback with one method, back, for signalling that something finished.
 */
package cn.dradafen.base.utils;

public interface CallBack {
    void back();
}
