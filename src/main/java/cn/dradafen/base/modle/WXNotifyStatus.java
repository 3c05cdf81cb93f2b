package cn.dradafen.base.modle;

/**
 * Holds one status int with a getter only, so field-level parsing fills it.
 */
public class WXNotifyStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
