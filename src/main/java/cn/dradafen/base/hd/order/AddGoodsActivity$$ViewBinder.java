/*
 * Connects the views of an AddGoodsActivity layout to the activity's fields, wires their clicks,
 * and undoes both on request. bind looks up each view ID through the Finder, casts it to the
 * field's type and assigns it to the target. Eighteen of the views also get a debounced click
 * listener that forwards to target.onViewClicked. Each clickable view is recorded in the
 * InnerUnbinder that bind returns, because unbind needs those references to detach the listeners.
 * The returned unbinder works once; a second unbind call throws.
 */
package cn.dradafen.base.hd.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.dradafen.label.R;

/**
 * Holds no state of its own, so one instance can bind any number of activities; all per-binding
 * state lives in the unbinder that bind returns.
 */
public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ViewBinder<T> {

	/**
	 * source is where views are searched for, as the Finder decides. A missing ID makes
	 * findRequiredView throw. Fields are assigned one by one as views are found, so a failure
	 * partway leaves the earlier fields set and listeners attached, and no unbinder is returned to
	 * undo them.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created first so each clickable view can be recorded on it as soon as it is found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// The description string only names the field in the error thrown when the ID is missing
		// or the view has another type.
		target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
		// Found once into a local so the same View is cast into the field, kept on the unbinder
		// and given the listener. The description names both the field and the handler because a
		// failure here breaks both.
		View   view0    = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
		target.tvRightBtn = finder.castView(view0, R.id.tv_right_btn, "field 'tvRightBtn'");
		// Kept so unbind can detach the listener from the View itself, independent of the
		// activity's field, which unbind nulls.
		unbinder.tvRightBtnView = view0;
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
		// thread, so a quick double tap reaches the handler once.
		view0.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every listener here calls the same onViewClicked and passes the tapped View.
				// That View is the only thing that separates, for example, a tap on tv_add from
				// one on tv_add2.
				target.onViewClicked(v);
			}
		});
		target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		View view1 = finder.findRequiredView(source, R.id.iv_oval, "field 'ivOval' and method 'onViewClicked'");
		target.ivOval = finder.castView(view1, R.id.iv_oval, "field 'ivOval'");
		unbinder.ivOvalView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
		View view2 = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onViewClicked'");
		target.tvAmount = finder.castView(view2, R.id.tv_amount, "field 'tvAmount'");
		unbinder.tvAmountView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The description uses the field name iv_price exactly as declared, while the unbinder
		// field is ivPriceView; the two names are independent of each other.
		View view3 = finder.findRequiredView(source, R.id.iv_price, "field 'iv_price' and method 'onViewClicked'");
		target.iv_price = finder.castView(view3, R.id.iv_price, "field 'iv_price'");
		unbinder.ivPriceView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ll_show_tgb2 = finder.castView(finder.findRequiredView(source, R.id.ll_show_tgb2, "field 'll_show_tgb2'"), R.id.ll_show_tgb2, "field 'll_show_tgb2'");
		View view4 = finder.findRequiredView(source, R.id.iv_er, "field 'iv_er' and method 'onViewClicked'");
		target.iv_er = finder.castView(view4, R.id.iv_er, "field 'iv_er'");
		unbinder.ivErView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tv_er = finder.castView(finder.findRequiredView(source, R.id.tv_er, "field 'tv_er'"), R.id.tv_er, "field 'tv_er'");
		target.ll_tgb = finder.castView(finder.findRequiredView(source, R.id.ll_tgb, "field 'll_tgb'"), R.id.ll_tgb, "field 'll_tgb'");
		target.tv_pricename = finder.castView(finder.findRequiredView(source, R.id.tv_pricename, "field 'tv_pricename'"), R.id.tv_pricename, "field 'tv_pricename'");
		View view5 = finder.findRequiredView(source, R.id.iv_pricechange, "field 'iv_pricechange' and method 'onViewClicked'");
		target.iv_pricechange = finder.castView(view5, R.id.iv_pricechange, "field 'iv_pricechange'");
		unbinder.ivPricechangeView = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ll_show_price = finder.castView(finder.findRequiredView(source, R.id.ll_show_price, "field 'll_show_price'"), R.id.ll_show_price, "field 'll_show_price'");
		target.llAmount = finder.castView(finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
		target.tv_packagecount = finder.castView(finder.findRequiredView(source, R.id.tv_packagecount, "field 'tv_packagecount'"), R.id.tv_packagecount, "field 'tv_packagecount'");
		View view6 = finder.findRequiredView(source, R.id.tv_jian, "field 'tv_jian' and method 'onViewClicked'");
		target.tv_jian = finder.castView(view6, R.id.tv_jian, "field 'tv_jian'");
		unbinder.tvJianView = view6;
		view6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ll_package = finder.castView(finder.findRequiredView(source, R.id.ll_package, "field 'll_package'"), R.id.ll_package, "field 'll_package'");
		target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
		target.tv_sizecolorname = finder.castView(finder.findRequiredView(source, R.id.tv_sizecolorname, "field 'tv_sizecolorname'"), R.id.tv_sizecolorname, "field 'tv_sizecolorname'");
		target.tv_show_stock = finder.castView(finder.findRequiredView(source, R.id.tv_show_stock, "field 'tv_show_stock'"), R.id.tv_show_stock, "field 'tv_show_stock'");
		View view7 = finder.findRequiredView(source, R.id.tv_editor, "field 'tv_editor' and method 'onViewClicked'");
		target.tv_editor = finder.castView(view7, R.id.tv_editor, "field 'tv_editor'");
		unbinder.tvEditorView = view7;
		view7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// tvRecede, tvAddNum and tvAdd reappear below with a 2 suffix. Each copy has its own ID,
		// unbinder field and listener, so a change to one set does not carry over to the other.
		View view8 = finder.findRequiredView(source, R.id.tv_recede, "field 'tvRecede' and method 'onViewClicked'");
		target.tvRecede = finder.castView(view8, R.id.tv_recede, "field 'tvRecede'");
		unbinder.tvRecedeView = view8;
		view8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view9 = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onViewClicked'");
		target.tvAddNum = finder.castView(view9, R.id.tv_add_num, "field 'tvAddNum'");
		unbinder.tvAddNumView = view9;
		view9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view10 = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
		target.tvAdd = finder.castView(view10, R.id.tv_add, "field 'tvAdd'");
		unbinder.tvAddView = view10;
		view10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tv_page = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tv_page'"), R.id.tv_page, "field 'tv_page'");
		target.ll_size = finder.castView(finder.findRequiredView(source, R.id.ll_size, "field 'll_size'"), R.id.ll_size, "field 'll_size'");
		target.tvAll = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");
		View view11 = finder.findRequiredView(source, R.id.tv_recede2, "field 'tvRecede2' and method 'onViewClicked'");
		target.tvRecede2 = finder.castView(view11, R.id.tv_recede2, "field 'tvRecede2'");
		unbinder.tvRecede2View = view11;
		view11.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view12 = finder.findRequiredView(source, R.id.tv_add_num2, "field 'tvAddNum2' and method 'onViewClicked'");
		target.tvAddNum2 = finder.castView(view12, R.id.tv_add_num2, "field 'tvAddNum2'");
		unbinder.tvAddNum2View = view12;
		view12.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		View view13 = finder.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2' and method 'onViewClicked'");
		target.tvAdd2 = finder.castView(view13, R.id.tv_add2, "field 'tvAdd2'");
		unbinder.tvAdd2View = view13;
		view13.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tv_page2 = finder.castView(finder.findRequiredView(source, R.id.tv_page2, "field 'tv_page2'"), R.id.tv_page2, "field 'tv_page2'");
		target.ll_size2 = finder.castView(finder.findRequiredView(source, R.id.ll_size2, "field 'll_size2'"), R.id.ll_size2, "field 'll_size2'");
		target.explvIn = finder.castView(finder.findRequiredView(source, R.id.explv_in, "field 'explvIn'"), R.id.explv_in, "field 'explvIn'");
		target.ll_root = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
		target.leftListView = finder.castView(finder.findRequiredView(source, R.id.left_container_listview, "field 'leftListView'"), R.id.left_container_listview, "field 'leftListView'");
		target.rightListView = finder.castView(finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'"), R.id.right_container_listview, "field 'rightListView'");
		target.contentHorsv = finder.castView(finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'"), R.id.content_horsv, "field 'contentHorsv'");
		target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
		// These three are stored as plain Views without a castView call, so any view type with
		// these IDs is accepted.
		target.include_size_lever = finder.findRequiredView(source, R.id.include_size_lever, "field 'include_size_lever'");
		target.include_sizemore = finder.findRequiredView(source, R.id.include_sizemore, "field 'include_sizemore'");
		target.bottom = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
		target.tv_pro_num = finder.castView(finder.findRequiredView(source, R.id.tv_pro_num, "field 'tv_pro_num'"), R.id.tv_pro_num, "field 'tv_pro_num'");
		target.tv_num_all = finder.castView(finder.findRequiredView(source, R.id.tv_num_all, "field 'tv_num_all'"), R.id.tv_num_all, "field 'tv_num_all'");
		target.tv_amout_all = finder.castView(finder.findRequiredView(source, R.id.tv_amout_all, "field 'tv_amout_all'"), R.id.tv_amout_all, "field 'tv_amout_all'");
		View view14 = finder.findRequiredView(source, R.id.ll_requst_blue, "field 'llRequstBlue' and method 'onViewClicked'");
		target.llRequstBlue = finder.castView(view14, R.id.ll_requst_blue, "field 'llRequstBlue'");
		unbinder.llRequstBlueView = view14;
		view14.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
		View view15 = finder.findRequiredView(source, R.id.tv_jl, "field 'tv_jl' and method 'onViewClicked'");
		target.tv_jl = finder.castView(view15, R.id.tv_jl, "field 'tv_jl'");
		unbinder.tvJlView = view15;
		view15.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The field listView is filled from the ID gv_pro. The field and ID names differ, so
		// search by ID when changing the layout.
		target.listView = finder.castView(finder.findRequiredView(source, R.id.gv_pro, "field 'listView'"), R.id.gv_pro, "field 'listView'");
		target.ll_show_tgb = finder.castView(finder.findRequiredView(source, R.id.ll_show_tgb, "field 'll_show_tgb'"), R.id.ll_show_tgb, "field 'll_show_tgb'");
		View view16 = finder.findRequiredView(source, R.id.iv_add_num, "field 'iv_add_num' and method 'onViewClicked'");
		target.iv_add_num = finder.castView(view16, R.id.iv_add_num, "field 'iv_add_num'");
		unbinder.ivAddNumView = view16;
		view16.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// ll_back has no activity field. It is looked up only to attach the click listener, and
		// llBackView on the unbinder is the only reference kept to it.
		View view17 = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		unbinder.llBackView = view17;
		view17.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The returned unbinder is the only way to detach these listeners, because this binder
		// keeps no copy.
		return unbinder;
	}

	/**
	 * A subclass of this binder can override this to return a subclass of InnerUnbinder that
	 * clears extra bindings. bind depends on the result exposing the View fields below.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target and every view that received a listener, for a single binding. The fields
	 * are package-private so bind can fill them directly.
	 */
	protected static class InnerUnbinder<T extends AddGoodsActivity> implements Unbinder {
		/**
		 * Set to null by unbind, which is how a repeated unbind is detected.
		 */
		private T target;

		/**
		 * One field per clickable view, set by bind in the same order the listeners are attached.
		 */
		View tvRightBtnView;
		View ivOvalView;
		View tvAmountView;
		View ivPriceView;
		View ivErView;
		View ivPricechangeView;
		View tvJianView;
		View tvEditorView;
		View tvRecedeView;
		View tvAddNumView;
		View tvAddView;
		View tvRecede2View;
		View tvAddNum2View;
		View tvAdd2View;
		View llRequstBlueView;
		View tvJlView;
		View ivAddNumView;

		/**
		 * The only recorded view that has no matching activity field.
		 */
		View llBackView;

		/**
		 * The target must be non-null; a null target makes the first unbind throw as if the
		 * bindings were already cleared.
		 */
		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Final so the once-only guard cannot be bypassed; subclasses override unbind(T) instead.
		 */
		@Override
		public final void unbind() {
			// Read into a local so the guard and the clearing call both work on the same
			// reference.
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(target);
			// Cleared only after unbind(target) returns. If clearing throws partway, target stays
			// set and a later unbind runs the clearing again from the start.
			this.target = null;
		}

		/**
		 * Walks the bindings in the same order bind created them, detaching each listener before
		 * nulling the matching activity field. The View fields on this unbinder are left as they
		 * are.
		 */
		protected void unbind(T target) {
			target.tvCenter = null;
			tvRightBtnView.setOnClickListener(null);
			target.tvRightBtn = null;
			target.toolbar = null;
			ivOvalView.setOnClickListener(null);
			target.ivOval = null;
			target.tvName = null;
			tvAmountView.setOnClickListener(null);
			target.tvAmount = null;
			ivPriceView.setOnClickListener(null);
			target.iv_price = null;
			target.ll_show_tgb2 = null;
			ivErView.setOnClickListener(null);
			target.iv_er = null;
			target.tv_er = null;
			target.ll_tgb = null;
			target.tv_pricename = null;
			ivPricechangeView.setOnClickListener(null);
			target.iv_pricechange = null;
			target.ll_show_price = null;
			target.llAmount = null;
			target.tv_packagecount = null;
			tvJianView.setOnClickListener(null);
			target.tv_jian = null;
			target.ll_package = null;
			target.ll_content = null;
			target.tv_sizecolorname = null;
			target.tv_show_stock = null;
			tvEditorView.setOnClickListener(null);
			target.tv_editor = null;
			tvRecedeView.setOnClickListener(null);
			target.tvRecede = null;
			tvAddNumView.setOnClickListener(null);
			target.tvAddNum = null;
			tvAddView.setOnClickListener(null);
			target.tvAdd = null;
			target.tv_page = null;
			target.ll_size = null;
			target.tvAll = null;
			tvRecede2View.setOnClickListener(null);
			target.tvRecede2 = null;
			tvAddNum2View.setOnClickListener(null);
			target.tvAddNum2 = null;
			tvAdd2View.setOnClickListener(null);
			target.tvAdd2 = null;
			target.tv_page2 = null;
			target.ll_size2 = null;
			target.explvIn = null;
			target.ll_root = null;
			target.leftListView = null;
			target.rightListView = null;
			target.contentHorsv = null;
			target.scrollView = null;
			target.include_size_lever = null;
			target.include_sizemore = null;
			target.bottom = null;
			target.tv_pro_num = null;
			target.tv_num_all = null;
			target.tv_amout_all = null;
			llRequstBlueView.setOnClickListener(null);
			target.llRequstBlue = null;
			target.llBottom = null;
			tvJlView.setOnClickListener(null);
			target.tv_jl = null;
			target.listView = null;
			target.ll_show_tgb = null;
			ivAddNumView.setOnClickListener(null);
			target.iv_add_num = null;
			// The last step detaches ll_back's listener; there is no activity field to null for
			// it.
			llBackView.setOnClickListener(null);
		}
	}
}
