/*
 * Single-method callback that receives one value of type T through onNext.
 */
package cn.dradafen.base.retrofit;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
