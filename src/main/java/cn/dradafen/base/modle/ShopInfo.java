/*
 * Pairs one Shop with a list of UsersBean; both setters keep the given references, and null is
 * accepted for either.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ShopInfo {
    private Shop shop;
    private ArrayList<UsersBean> users;

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ArrayList<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UsersBean> users) {
        this.users = users;
    }
}
