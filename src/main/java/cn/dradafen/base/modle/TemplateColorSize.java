/*
 * Holds colors and sizes as two strings with getters only, filled by field-level parsing.
 */
package cn.dradafen.base.modle;

public class TemplateColorSize {
    private String colors;
    private String sizes;

    public String getColors() {
        return colors;
    }

    public String getSizes() {
        return sizes;
    }
}
