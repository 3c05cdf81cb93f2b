package cn.dradafen.base.utils;

/**
 * One key=value pair of a signed pay request.
 */
public class Param {
    public String key;
    public String value;
}
