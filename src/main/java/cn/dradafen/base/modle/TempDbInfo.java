/*
 * Holds one varjson string behind its getter; nothing here parses it.
 */
package cn.dradafen.base.modle;

public class TempDbInfo {
    private String varjson;

    public String getVarjson() {
        return varjson;
    }
}
