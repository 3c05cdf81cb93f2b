/*
 * Read-only bean holding an int client type, a name and a long balance, with getters only.
 */
package cn.dradafen.base.modle;

public class ShopBalance {
    private int clienttype;
    private String name;
    private long balance;

    public int getClienttype() {
        return clienttype;
    }

    public String getName() {
        return name;
    }

    public long getBalance() {
        return balance;
    }
}
