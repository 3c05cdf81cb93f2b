/*
 * Pairs an order's over flag with its unfinished quantity; isIsover keeps the bean property named
 * isover.
 */
package cn.dradafen.base.modle;

public class OrderOverState {
    private boolean isover;
    private long unfinishquantity;

    public boolean isIsover() {
        return isover;
    }

    public void setIsover(boolean isover) {
        this.isover = isover;
    }

    public long getUnfinishquantity() {
        return unfinishquantity;
    }

    public void setUnfinishquantity(long unfinishquantity) {
        this.unfinishquantity = unfinishquantity;
    }
}
