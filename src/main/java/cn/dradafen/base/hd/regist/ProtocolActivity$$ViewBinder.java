/*
 * Binds ProtocolActivity's back view and web view by id and sends back-view clicks to
 * onViewClicked through a debouncing listener. The returned InnerUnbinder keeps the back view so
 * that unbind can remove its listener and clear both fields. A second unbind throws
 * IllegalStateException.
 */
package cn.dradafen.base.hd.regist;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back view's id must exist in the layout, because findRequiredView reports a missing
    // required view as an error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProtocolActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listener is removed through the stored view because target.tv_back is nulled right
     * after.
     */
    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.tv_back = null;
      target.webview = null;
    }
  }
}
