/*
 * Event with an integer value and an amount kept as a string. The one-argument and empty
 * constructors leave amount null.
 */
package cn.dradafen.base.bus;

public class RxPay {
    public int value;
    public String amount;

    public RxPay(int value, String amount) {
        this.value = value;
        this.amount = amount;
    }

    public RxPay(int value) {
        this.value = value;
    }

    public RxPay() {

    }
}
