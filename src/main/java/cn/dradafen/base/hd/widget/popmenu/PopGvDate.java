/*
 * Shows a full-width popup with a grid of preset date choices. When initial dates are given, it
 * also has a custom range row with begin and end fields and an add button. Tapping a grid item
 * either sends that GvDate to the Handler with arg1 0 and dismisses, or, for the item whose num is
 * 7, reveals the custom row and highlights that item. The add button sends a Timedate from the two
 * fields with arg1 1. The adapter compares each item's num with pos on every bind to decide the
 * highlight.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.Timedate;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopGvDate extends PopupWindow {
	private View mMenuView = null;
	private Handler mHandler = null;
	private ArrayList<GvDate> listDatas = null;
	private RecyclerView rl_show = null;
	private int num = 3;
	private LinearLayout ll_bottom;
	private TextView tv_bdate, tv_edate, tv_add;
	private int handlerKey;
	private String bdate, edate;
	int x = 0;
	int y = 0;
	/**
	 * Holds the num of the selected choice, not its list index.
	 */
	int pos = 0;// 选中日期

	public PopGvDate(Activity context, String bdate, String edate,
			ArrayList<GvDate> listDatas, Handler handler, int what) {
		this(context, bdate, edate, listDatas, handler, what, 3);
	}

	public PopGvDate(Activity context, String bdate, String edate,
			ArrayList<GvDate> listDatas, Handler handler, int what, int num) {
		this.mHandler = handler;
		this.handlerKey = what;
		this.bdate = bdate;
		this.edate = edate;
		this.listDatas = listDatas;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (this.listDatas == null) {
			this.listDatas = new ArrayList<>();
		}
		mMenuView = inflater.inflate(R.layout.popgridview2hd, null);
		rl_show = (RecyclerView) mMenuView.findViewById(R.id.rl_show);
		ll_bottom = (LinearLayout) mMenuView.findViewById(R.id.ll_bottom);
		// A null bdate hides the custom row and leaves tv_bdate, tv_edate and tv_add null. setPos
		// checks for that, and no listeners are attached to them.
		if (bdate == null) {
			ll_bottom.setVisibility(View.GONE);
		} else {
			tv_bdate = (TextView) mMenuView.findViewById(R.id.tv_bdate);
			tv_edate = (TextView) mMenuView.findViewById(R.id.tv_edate);
			tv_add = (TextView) mMenuView.findViewById(R.id.tv_add);
			tv_bdate.setText(bdate);
			tv_edate.setText(edate);

			// Records the raw touch point before the click fires, so the date picker opens where
			// the field was touched; returning false keeps the click working.
			View.OnTouchListener l = new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					x = (int) event.getRawX();
					y = (int) event.getRawY();
					return false;
				}

			};
			tv_bdate.setOnTouchListener(l);
			tv_edate.setOnTouchListener(l);
			tv_bdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					TimePickerHelp.showDatePicker(context, tv_bdate, x, y);
				}
			});
			tv_edate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					TimePickerHelp.showDatePicker(context, tv_edate, x, y);
				}
			});
			tv_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					Timedate date = new Timedate();
					date.setBdate(tv_bdate.getText().toString());
					date.setEdate(tv_edate.getText().toString());
					Message message = new Message();
					message.what = handlerKey;
					// arg1 1 marks a custom range with a Timedate in obj. Grid choices use arg1 0
					// with the GvDate itself in obj.
					message.arg1 = 1;
					message.obj = date;
					mHandler.sendMessage(message);
					dismiss();
				}
			});
		}
		adapter = new PopGvdateAdapter(R.layout.item_grid_namehd, listDatas);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter superAdapter, View view,
					int position) {
				onViewClick(position);
			}
		});
		// Six columns in landscape and three otherwise, chosen once at construction.
		int spanCount = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6
				: 3;
		GridLayoutManager manager = new GridLayoutManager(context, spanCount);
		manager.setSmoothScrollbarEnabled(true);
		manager.setAutoMeasureEnabled(true);
		rl_show.setLayoutManager(manager);
		rl_show.setHasFixedSize(true);
		rl_show.setNestedScrollingEnabled(false);
		rl_show.setAdapter(adapter);
		// 点击空白处关闭
		mMenuView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

		// 设置SignPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SignPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SignPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SignPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SignPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(new ColorDrawable(0x000000));
		this.setOutsideTouchable(true);

		this.update();
		setPopConfig();
	}

	private void setPopConfig() {
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SignPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置点击周围取消popwindow
		this.setOutsideTouchable(true);
	}

	/**
	 * Replaces the grid content; pos is kept, so an item whose num equals it stays highlighted.
	 */
	public void setListDatas(ArrayList<GvDate> listDatas) {
		this.listDatas = listDatas;
		adapter.setNewData(listDatas);
	}

	public void setPos(int pos) {
		this.pos = pos;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Restores an earlier selection. It rebinds the highlight and, when the custom row exists,
	 * refreshes both field texts. The row shows only for pos 7. Example: setPos(7, begin, end)
	 * shows the row with those dates, and setPos(2, …) hides it.
	 */
	public void setPos(int pos, String bdate, String edate) {
		this.pos = pos;
		this.bdate = bdate;
		this.edate = edate;
		adapter.notifyDataSetChanged();
		if (ll_bottom != null && tv_bdate != null) {
			tv_bdate.setText(bdate);
			tv_edate.setText(edate);
			if (pos == 7) {
				ll_bottom.setVisibility(View.VISIBLE);
			} else {
				ll_bottom.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * position is an adapter index, and an index past the data only dismisses. Example: tapping
	 * the item whose num is 7 shows the row, sets pos to 7 and rebinds so that item is
	 * highlighted; the popup stays open.
	 */
	public void onViewClick(int position) {
		if (position < adapter.getData().size()) {
			if (adapter.getData().get(position).getNum() == 7) {
				ll_bottom.setVisibility(View.VISIBLE);
				this.pos = adapter.getData().get(position).getNum();
				adapter.notifyDataSetChanged();
			} else {
				Message message = new Message();
				message.what = handlerKey;
				message.arg1 = 0;
				message.obj = adapter.getData().get(position);
				mHandler.sendMessage(message);
				dismiss();
			}
		} else {
			dismiss();
		}
	}

	private PopGvdateAdapter adapter;

	public class PopGvdateAdapter extends
			BaseQuickAdapter<GvDate, BaseViewHolder> {
		public PopGvdateAdapter(int layoutResId,
				List<GvDate> data) {
			super(layoutResId, data);
		}

		/**
		 * Only the item whose num equals pos gets white text on the highlighted background; every
		 * other item gets dark text on the plain one. A null item or holder skips binding.
		 */
		@Override
		protected void convert(BaseViewHolder helper,
				GvDate date) {
			if (date == null || helper == null) {
				return;
			}
			TextView btn = (TextView) helper.itemView.findViewById(R.id.tv_name);
			btn.setText(date.getName());
			if (date.getNum() == pos) {
				btn.setTextColor(mContext.getResources().getColor(
						R.color.white));
				btn.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
			} else {
				btn.setTextColor(mContext.getResources()
						.getColor(R.color.black0d));
				btn.setBackgroundResource(R.drawable.bg_f5_line_b3);
			}
		}

	}
}
