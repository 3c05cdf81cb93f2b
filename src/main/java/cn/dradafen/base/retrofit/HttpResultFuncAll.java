package cn.dradafen.base.retrofit;

import rx.functions.Func1;

/**
 * Hands the whole envelope on, whatever its code: the listeners read code and message themselves.
 */
public class HttpResultFuncAll<T> implements Func1<GlobalResponse, T> {
    @SuppressWarnings("unchecked")
    @Override
    public T call(GlobalResponse response) {
        return (T) response;
    }
}
