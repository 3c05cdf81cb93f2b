/*
 * Pairs a view that can show and hide progress with a presenter that attaches a view of type T and
 * has start and destroy callbacks.
 */
package cn.dradafen.base.base;

public interface IBaseContract {

    interface View{
        void showProgress();
        void hideProgress();
    }

    interface Presenter<T>{
        void attachView(T v);
        void onStart();
        void onDestroy();
    }
}
