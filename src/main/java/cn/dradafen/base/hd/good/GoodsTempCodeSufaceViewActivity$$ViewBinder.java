/*
 * Binds the scan screen's layout views into the activity's package-visible fields by resource id
 * and attaches click handlers. bind() looks up each required view through the Finder, casts it to
 * the field's type and stores it on the target. Nine clickable views get a debouncing listener
 * that forwards to the target's single onViewClicked(View), which tells them apart by id. The
 * returned InnerUnbinder keeps those nine views so that unbind() can later detach their listeners
 * and null the target's fields.
 */
package cn.dradafen.base.hd.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.label.R;

public class GoodsTempCodeSufaceViewActivity$$ViewBinder<T extends cn.dradafen.base.hd.good.GoodsTempCodeSufaceViewActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so that each clickable view can be recorded on it as it is
		// bound; unbind() relies on all nine recorded views being set.
		InnerUnbinder unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with an exception when the id is missing from the source, so the
		// layout must contain every id bound here.
		view = finder.findRequiredView(source, R.id.qrcodeView, "field 'mQrcodeReaderView'");
		target.mQrcodeReaderView = finder.castView(view, R.id.qrcodeView, "field 'mQrcodeReaderView'");
		target.tv_center = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
		// The description string names both the field and the click method, so an error message
		// for a missing view identifies both uses of this id.
		view = finder.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
		target.iv_light = finder.castView(view, R.id.iv_light, "field 'iv_light'");
		unbinder.ivLightView = view;
		// The debouncing listener drops rapid repeat clicks and passes the rest to the shared
		// onViewClicked, which picks its action by view id.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_inputtext, "field 'tv_inputtext' and method 'onViewClicked'");
		target.tv_inputtext = finder.castView(view, R.id.tv_inputtext, "field 'tv_inputtext'");
		unbinder.tvInputtextView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_recede, "field 'tv_recede' and method 'onViewClicked'");
		target.tv_recede = finder.castView(view, R.id.tv_recede, "field 'tv_recede'");
		unbinder.tvRecedeView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onViewClicked'");
		target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
		unbinder.tvNumView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
		target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
		unbinder.tvAddView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		target.tv_lock = finder.castView(finder.findRequiredView(source, R.id.tv_lock, "field 'tv_lock'"), R.id.tv_lock, "field 'tv_lock'");
		target.rl_show = finder.castView(finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
		view = finder.findRequiredView(source, R.id.ll_pm, "field 'll_pm' and method 'onViewClicked'");
		target.ll_pm = finder.castView(view, R.id.ll_pm, "field 'll_pm'");
		unbinder.llPmView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		target.iv_pm = finder.castView(finder.findRequiredView(source, R.id.iv_pm, "field 'iv_pm'"), R.id.iv_pm, "field 'iv_pm'");
		// The back, confirm and lock views only receive listeners and are never stored on the
		// activity, so they are reachable only through the unbinder.
		view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		unbinder.llBackView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
		unbinder.tvSureView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_lock, "method 'onViewClicked'");
		unbinder.llLockView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View v
			) {
				target.onViewClicked(v);
			}
		});
		// The caller must keep this unbinder and call unbind() once to release the listeners and
		// view references.
		return unbinder;
	}


	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	/**
	 * Holds the target and the nine views whose listeners bind() installed, so unbinding does not
	 * need to look any view up again.
	 */
	protected static class InnerUnbinder<T extends cn.dradafen.base.hd.good.GoodsTempCodeSufaceViewActivity> implements Unbinder {
		private T target;
		View ivLightView;
		View tvInputtextView;
		View tvRecedeView;
		View tvNumView;
		View tvAddView;
		View llPmView;
		View llBackView;
		View tvSureView;
		View llLockView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target marks a completed unbind, so a second call throws instead of clearing
			// fields twice.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(target);
			target = null;
		}

		/**
		 * Each clickable view has its listener removed before the matching field is nulled; views
		 * bound without a listener only have their field cleared.
		 */
		protected void unbind(T target) {
			target.mQrcodeReaderView = null;

			target.tv_center = null;

			ivLightView.setOnClickListener(null);
			target.iv_light = null;

			tvInputtextView.setOnClickListener(null);
			target.tv_inputtext = null;

			tvRecedeView.setOnClickListener(null);
			target.tv_recede = null;

			tvNumView.setOnClickListener(null);
			target.tv_num = null;

			tvAddView.setOnClickListener(null);
			target.tv_add = null;

			target.tv_lock = null;

			target.rl_show = null;

			llPmView.setOnClickListener(null);
			target.ll_pm = null;

			target.iv_pm = null;

			// These three views have no field on the activity, so removing the listener is the
			// only cleanup they need.
			llBackView.setOnClickListener(null);

			tvSureView.setOnClickListener(null);

			llLockView.setOnClickListener(null);
		}
	}
}
