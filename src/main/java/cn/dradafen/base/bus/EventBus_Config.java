/*
 * Mutable event holding a message string and an unread count, both set after construction.
 */
package cn.dradafen.base.bus;

public class EventBus_Config {
    public String msg;

    public int unReadCount;


    public EventBus_Config() {


    }
}
