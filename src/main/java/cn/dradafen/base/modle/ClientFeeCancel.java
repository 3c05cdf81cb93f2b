/*
 * Holds one boolean, existssmall, readable through a getter but with no setter in this class.
 */
package cn.dradafen.base.modle;

public class ClientFeeCancel {
    private boolean existssmall;

    public boolean isExistssmall() {
        return existssmall;
    }
}
