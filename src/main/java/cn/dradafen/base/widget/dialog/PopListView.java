/*
 * Shows a full-width popup that lists CategoryList entries in a RecyclerView and reports the
 * tapped entry to a Handler. Tapping a row sends a Message whose what is the key given to the
 * constructor and whose obj is that entry, then closes the popup. Tapping the backdrop only closes
 * it. The row whose id equals the selected id is drawn in a highlight colour, and setPos changes
 * that id.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.modle.CategoryList;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopListView extends PopupWindow {
	private View mMenuView = null;
	private Handler mHandler = null;
	private ArrayList<CategoryList> listDatas = null;
	private RecyclerView rl_show = null;
	private int pos = 0;
	private int handlerKey;

	public PopListView(final Activity context,
							ArrayList<CategoryList> list, final Handler handler, int key) {
		super(context);
		this.mHandler = handler;
		this.handlerKey = key;
		listDatas = list;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// A null list is replaced by an empty one, so the adapter always has a list to show.
		if (listDatas == null) {
			listDatas = new ArrayList<>();
		}
		mMenuView = inflater.inflate(R.layout.poplistview, null);
		rl_show = mMenuView.findViewById(R.id.rl_show);
		// The selection is an entry id, not a row index; it starts at the first entry's id, or 0
		// when the list is empty.
		pos = listDatas.isEmpty() ? 0 : listDatas.get(0).getId();
		adapter = new PopListAdapter(R.layout.item_horpop,listDatas,pos);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if(adapter.getData()==null){
					dismiss();
					return;
				}
				// A position outside the data sends nothing but still closes the popup.
				if (position < adapter.getData().size()) {
					Message msg = new Message();
					msg.what = handlerKey;
					msg.obj = adapter.getData().get(position);
					mHandler.sendMessage(msg);
				}
				dismiss();
			}
		});
		MyLinearLayoutManager manager = new MyLinearLayoutManager(context);
		manager.setSmoothScrollbarEnabled(true);
		manager.setAutoMeasureEnabled(true);
		rl_show.setLayoutManager(manager);
		rl_show.setHasFixedSize(true);
		rl_show.setNestedScrollingEnabled(false);
		rl_show.setAdapter(adapter);

		// 取消弹窗
		mMenuView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 透明背景
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setOutsideTouchable(true);
		// 刷新状态
		this.update();

		setPopConfig();
	}

	private void setPopConfig() {
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(true);
	}

	private PopListAdapter adapter;
	/**
	 * Sets each row's name and colours it by comparing the row's id with the adapter's own copy of
	 * the selected id.
	 */
	public class PopListAdapter extends BaseQuickAdapter<CategoryList, BaseViewHolder> {
		private  int pos = 0;
		public PopListAdapter(int layoutResId,List<CategoryList> data,int pos) {
			super(layoutResId, data);
			this.pos = pos;
		}

		public void setPos(int s){
			pos = s;
		}
		@Override
		protected void convert(BaseViewHolder viewHolder,CategoryList vo) {
			if (vo == null || viewHolder == null) {
				return;
			}

			View tag = viewHolder.itemView;
			tag.findViewById(R.id.rl_item);
			TextView tv_text = (TextView) tag
					.findViewById(R.id.tv_text);
			tv_text.setText(vo.getName());
			if(vo.getId()==pos){
				tv_text.setTextColor(mContext.getResources().getColor(R.color.bg454974));
			}else{
				tv_text.setTextColor(mContext.getResources().getColor(R.color.text9e));
			}
		}
	}

	/**
	 * Updates both copies of the selected id, then rebinds every row so the old highlight is
	 * redrawn in the plain colour.
	 */
	public void setPos(int a){
		pos = a;
		adapter.setPos(a);
		adapter.notifyDataSetChanged();
	}
}
