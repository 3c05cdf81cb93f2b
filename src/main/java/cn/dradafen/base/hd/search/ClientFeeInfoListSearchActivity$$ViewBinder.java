/*
 * Connects the search screen's layout views to its fields and sends their clicks to its single
 * click handler. bind looks up each view by id in source and casts it into the matching field on
 * the target. Each clickable view also gets a click listener that calls onViewClicked, and is
 * recorded on the unbinder. The returned unbinder keeps those clickable views so that unbind can
 * later detach every listener and null every field, and it can do this only once.
 */
package cn.dradafen.base.hd.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradafen.label.R;

/**
 * Binds ClientFeeInfoListSearchActivity or any subclass of it, since T is bounded by that class.
 */
public class ClientFeeInfoListSearchActivity$$ViewBinder<T extends cn.dradafen.base.hd.search.ClientFeeInfoListSearchActivity> implements butterknife.internal.ViewBinder<T> {

	/**
	 * Each findRequiredView call fails if its id is not in source, and the quoted text names the
	 * field or method that needed the view, so a layout missing any of these ids stops binding at
	 * that view.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created first so each clickable view can be stored on it as it is wired; bind returns
		// this same object at the end.
		InnerUnbinder unbinder = createUnbinder(target);

		// A field-only binding: the view is looked up and cast, with no listener, so nothing is
		// stored on the unbinder.
		target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'")
;

		// One local is reused for every clickable view, because each is needed three times: cast
		// into its field, kept on the unbinder and given the listener.
		View view;
		view = finder.findRequiredView(source, R.id.tv_select_supplier, "field 'tvSelectSupplier' and method 'onViewClicked'");
		target.tvSelectSupplier = finder.castView(view, R.id.tv_select_supplier, "field 'tvSelectSupplier'");
		unbinder.tvSelectSupplierView = view;
		// The debouncing listener ignores repeat clicks that arrive before it re-enables itself
		// and passes accepted ones to doClick, so a quick double tap does not open a picker or
		// send the result twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		// The field name and the layout id differ: the list widget is found under rl_shop but
		// stored as rl_list.
		target.rl_list = finder.castView(finder.findRequiredView(source, R.id.rl_shop, "field 'rl_list'"), R.id.rl_shop, "field 'rl_list'")
;

		view = finder.findRequiredView(source, R.id.tv_selelct_ftype, "field 'tv_selelct_ftype' and method 'onViewClicked'");
		target.tv_selelct_ftype = finder.castView(view, R.id.tv_selelct_ftype, "field 'tv_selelct_ftype'");
		unbinder.tvSelelctFtypeView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_overstate2, "field 'tvOverstate2' and method 'onViewClicked'");
		target.tvOverstate2 = finder.castView(view, R.id.tv_overstate2, "field 'tvOverstate2'");
		unbinder.tvOverstate2View = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_overstate0, "field 'tvOverstate0' and method 'onViewClicked'");
		target.tvOverstate0 = finder.castView(view, R.id.tv_overstate0, "field 'tvOverstate0'");
		unbinder.tvOverstate0View = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_overstate1, "field 'tvOverstate1' and method 'onViewClicked'");
		target.tvOverstate1 = finder.castView(view, R.id.tv_overstate1, "field 'tvOverstate1'");
		unbinder.tvOverstate1View = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		// The id and the names diverge here: tv_start_date fills tvBdate and is kept as
		// tvStartDateView, and tv_end_date below fills tvEdate in the same way.
		view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvBdate' and method 'onViewClicked'");
		target.tvBdate = finder.castView(view, R.id.tv_start_date, "field 'tvBdate'");
		unbinder.tvStartDateView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEdate' and method 'onViewClicked'");
		target.tvEdate = finder.castView(view, R.id.tv_end_date, "field 'tvEdate'");
		unbinder.tvEndDateView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		target.tgbtn_cancle = finder.castView(finder.findRequiredView(source, R.id.tgbtn_cancle, "field 'tgbtn_cancle'"), R.id.tgbtn_cancle, "field 'tgbtn_cancle'")
;

		target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'")
;

		target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'")
;

		target.ll_shops = finder.castView(finder.findRequiredView(source, R.id.ll_shops, "field 'll_shops'"), R.id.ll_shops, "field 'll_shops'")
;

		// These four views exist only to be clicked: no field on the target receives them, so the
		// unbinder's copy is the only reference kept.
		view = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		unbinder.llBackView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_saveadd, "method 'onViewClicked'");
		unbinder.llSaveaddView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
		unbinder.llSaveView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_cancle, "method 'onViewClicked'");
		unbinder.llCancleView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onViewClicked(v);
			}
		});

		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target and every view that got a click listener, because those listeners must be
	 * removed at unbind and the target has no field for some of those views.
	 */
	protected static class InnerUnbinder<T extends cn.dradafen.base.hd.search.ClientFeeInfoListSearchActivity> implements Unbinder {

		private T target;

		View tvSelectSupplierView;
		View tvSelelctFtypeView;
		View tvOverstate2View;
		View tvOverstate0View;
		View tvOverstate1View;
		View tvStartDateView;
		View tvEndDateView;
		View llBackView;
		View llSaveaddView;
		View llSaveView;
		View llCancleView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// The target is nulled after the first unbind, so a second call fails here instead of
			// touching fields that are already cleared.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbind(target);

			// Cleared only after the per-field work, so that work still sees the target and the
			// guard above catches any repeat call.
			this.target = null;
		}

		/**
		 * Each clickable view loses its listener, which holds the target, next to the nulling of
		 * its field; views without listeners only need their field cleared.
		 */
		protected void unbind(final T target) {
			target.tvCenter = null;

			tvSelectSupplierView.setOnClickListener(null);
			target.tvSelectSupplier = null;

			target.rl_list = null;

			tvSelelctFtypeView.setOnClickListener(null);
			target.tv_selelct_ftype = null;

			tvOverstate2View.setOnClickListener(null);
			target.tvOverstate2 = null;

			tvOverstate0View.setOnClickListener(null);
			target.tvOverstate0 = null;

			tvOverstate1View.setOnClickListener(null);
			target.tvOverstate1 = null;

			tvStartDateView.setOnClickListener(null);
			target.tvBdate = null;

			tvEndDateView.setOnClickListener(null);
			target.tvEdate = null;

			target.tgbtn_cancle = null;

			target.ll_bottom = null;

			target.ll_root = null;

			target.ll_shops = null;

			// These last four have no target field, so removing the listener is all that is left
			// to do for them.
			llBackView.setOnClickListener(null);
			llSaveaddView.setOnClickListener(null);
			llSaveView.setOnClickListener(null);
			llCancleView.setOnClickListener(null);
		}
	}
}
