/*
 * Event carrying a customer, a refresh flag and an integer type.
 */
package cn.dradafen.base.bus;

import cn.dradafen.base.modle.Customer;

public class AddCustomer {
    public Customer customer;
    public int type = 0;
    public boolean refresh;

    public AddCustomer(Customer customer, boolean refresh, int type) {
        this.refresh = refresh;
        this.customer = customer;
        this.type = type;
    }

    /**
     * Leaves type at 0.
     */
    public AddCustomer(Customer customer, boolean refresh) {
        this.customer = customer;
        this.refresh = refresh;
    }
}
