/*
 * Turns a list of InventoryDateDetail records into an expandable list with a pinned header. Each
 * record is a group row showing name, quantity, subtotal and picture, and its getColorsizes() list
 * supplies the child rows showing color/size, count times price, and amount. getGroupView and
 * configureHeader both fill their views through the private source method, so the pinned header
 * matches the group row but is always drawn in the expanded style. getHeaderState tells
 * PinnedHeaderExpandableListView whether the header is hidden, shown or pushed up. The group click
 * status is stored in each record's flag field, and money values are divided by 1000 before
 * formatting.
 */
package cn.dradafen.base.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 自定义适配器
 */
public class InExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {

	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView listView;

	/**
	 * Backs both groups and children; updateListView swaps in the caller's list by reference
	 * instead of copying it.
	 */
	private ArrayList<InventoryDateDetail> sources;
	private Context mContext;
	/**
	 * May be null; the picture click handler checks it before calling.
	 */
	private OnViewClickListener onViewClick;

	/**
	 * Swaps in a new empty list without calling notifyDataSetChanged, so the old rows stay on
	 * screen until something else triggers a refresh.
	 */
	public void clear() {

		sources = new ArrayList<>();
	}

	/**
	 * A null argument becomes an empty list, so the other methods can call sources.size() without
	 * a null check.
	 */
	public void updateListView(ArrayList<InventoryDateDetail> data) {
		if (data == null) {
			sources = new ArrayList<>();
		} else {
			this.sources = data;
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list; edits made through it appear after the next notify.
	 */
	public ArrayList<InventoryDateDetail> getT() {

		return sources;
	}

	/**
	 * The list is stored as given; unlike updateListView, a null list is not replaced here.
	 */
	public InExpandableAdapter(ArrayList<InventoryDateDetail> sources, Activity mContext, PinnedHeaderExpandableListView listView, OnViewClickListener onViewClick) {
		this.sources = sources;
		this.mContext = mContext;
		this.listView = listView;
		this.onViewClick = onViewClick;

		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Returns null for an empty list, a -1 position, or a group with no children; otherwise it
	 * indexes directly, so an out-of-range position throws.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		if (sources.size() == 0) {
			return null;
		}
		if (groupPosition == -1 || childPosition == -1 || sources.get(groupPosition).getColorsizes() == null || sources.get(groupPosition).getColorsizes().size() == 0) {
			return null;
		}
		return sources.get(groupPosition).getColorsizes().get(childPosition);
	}

	/**
	 * Every child and group id is 0, and hasStableIds reports false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = null;

		if (convertView != null) {
			view = convertView;
		} else {
			view = createChildrenView();
		}
		final InventoryDateDetail manager = sources.get(groupPosition);

		// Unlike getChildrenCount, there is no null check here; the list only binds child
		// positions that getChildrenCount reported.
		ArrayList<InventoryItemData> aar = manager.getColorsizes();
		int cSize = aar.size();
		final InventoryItemData customCheck = aar.get(childPosition);
		LinearLayout rl = (LinearLayout) view.findViewById(R.id.rl_item);

		boolean lastFirst = (cSize - 1) == childPosition ? true : false;

		rl.setBackgroundResource(R.drawable.bg_white_8);

		TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
		TextView tv_color_son = (TextView) view.findViewById(R.id.tv_color);
		TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
		TextView tv_nofish = (TextView) view.findViewById(R.id.tv_nofish);

		tv_color_son.setText(customCheck.getColorname() + "/" + customCheck.getSizename());

		// Package count 1 or group count 0 means a plain piece count. For example, piececount 5
		// and price 12500 (stored in thousandths) give "5 x " followed by owing(12.5).
		if (customCheck.getPackagecount() == 1 || customCheck.getGroupcount() == 0) {

			tv_num.setText(customCheck.getPiececount() + " x " + ToolString.getInstance().owing(customCheck.getPrice() / 1000d));
			if (customCheck.getQuantity() < 0) {
				tv_num.setTextColor(Color.RED);
			} else {
				tv_num.setTextColor(mContext.getResources().getColor(R.color.text4));
			}
		} else {
			// Packed form is "(groups x pack±loose)". For example, groupcount 3, packagecount 10
			// and piececount 2 give "(3 x 10+2)x price". With piececount -2 it becomes "(3 x
			// 10-2)", and with piececount 0 nothing is appended.
			String nums = "" + customCheck.getGroupcount() + " x " + customCheck.getPackagecount();

			if (customCheck.getPiececount() < 0 && customCheck.getPackagecount() != 1) {
				nums += "-" + (0 - customCheck.getPiececount());
			} else if (customCheck.getPiececount() > 0) {
				nums += "+" + customCheck.getPiececount();
			}

			tv_num.setText("(" + nums + ")" + "x " + ToolString.getInstance().owing(customCheck.getPrice() / 1000d));
			// Colour follows the sign of quantity, not of the displayed counts; the colour is set
			// on every bind because the view may be recycled.
			if (customCheck.getQuantity() < 0) {
				tv_num.setTextColor(Color.RED);
			} else {
				tv_num.setTextColor(mContext.getResources().getColor(R.color.text4));
			}
		}


		if (customCheck.getAmount() < 0) {
			tv_amount.setTextColor(Color.RED);
		} else {
			tv_amount.setTextColor(mContext.getResources().getColor(R.color.text4));
		}

		// The amount is also stored in thousandths. It is divided by 1000, formatted by owing, and
		// then passed to insertComma with 3.
		tv_amount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().owing(customCheck.getAmount() / 1000d), 3));

		return view;
	}

	/**
	 * Returns -1 for an empty list or group -1, and 0 when colorsizes is null. getHeaderState
	 * compares a child position against this count minus one.
	 */
	public int getChildrenCount(int groupPosition) {
		if (sources.size() == 0) {
			return -1;
		}
		if (groupPosition == -1) {
			return -1;
		}
		if (sources.get(groupPosition).getColorsizes() == null) {
			return 0;
		}
		return sources.get(groupPosition).getColorsizes().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (sources.size() == 0) {
			return null;
		}
		// No bounds check beyond the empty case, so an out-of-range index throws.
		return sources.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return sources.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

		View view = null;

		if (convertView != null) {
			view = convertView;
		} else {
			view = createGroupView();
		}

		// The group record may be null; in that case the recycled or new view is returned without
		// being filled.
		final InventoryDateDetail group = sources.get(groupPosition);
		if (group != null) {
			source(view, group, groupPosition, isExpanded);
		}

		return view;
	}

	/**
	 * Inflated with a null parent, so the root layout parameters from the XML are not applied
	 * against the list.
	 */
	private View createChildrenView() {
		return inflater.inflate(R.layout.item_activty_in_vent_item_pay, null);
	}

	private View createGroupView() {
		return inflater.inflate(R.layout.item_activty_in_vent_pay, null);
	}

	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * childPosition -1 means the group row itself. For a group with 3 children, childPosition 2
	 * returns 2, letting the next group push the header up. A collapsed group's own row returns 0,
	 * and any other position returns 1.
	 */
	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// 0: header hidden, 1: header visible, 2: header pushed up
		if (groupPosition == -1) {
			return 0;
		}
		final int childCount = getChildrenCount(groupPosition);
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
		final InventoryDateDetail group = sources.get(groupPosition);
		ImageView iv_img = (ImageView) header.findViewById(R.id.iv_down);
		iv_img.setImageResource(R.drawable.iconxll2);
		if (group != null) {
			source(header, group, groupPosition, true);
		}
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// Status 1 maps to true and any other value maps to false; getGroupClickStatus maps back
		// to 1 or 0.
		sources.get(groupPosition).flag = (1 == status) ? true : false;
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (sources.get(groupPosition).flag) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Shared by group rows and the pinned header, so both show the same name, counts and picture
	 * for a given record.
	 */
	private void source(View view, final InventoryDateDetail group, final int groupPosition, final boolean isExpanded) {

		LinearLayout ll_return = (LinearLayout) view.findViewById(R.id.ll_return);

		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
		TextView tv_amount = (TextView) view.findViewById(R.id.tv_num2);
		ImageView iv_img = (ImageView) view.findViewById(R.id.iv_oval);
		ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
		RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);

		// Both branches set the same background; only the arrow icon reflects the expanded state.
		if (!isExpanded) {
			iv_down.setImageResource(R.drawable.iconxll);
			rl_item.setBackgroundResource(R.drawable.bg_white_8);

		} else {
			rl_item.setBackgroundResource(R.drawable.bg_white_8);
			iv_down.setImageResource(R.drawable.iconxll2);
		}

		// The listener is replaced on every bind so that it carries the position of the group now
		// shown in this possibly recycled view.
		iv_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onViewClick != null) {
					onViewClick.onViewPicClick((ImageView) v, groupPosition);
				}
			}
		});

		// The special info is shown as a parenthesised prefix unless it is null, blank, or the
		// literal "空" after trimming.
		if (group.getSpecialinfo() == null || group.getSpecialinfo().trim().equals("") || group.getSpecialinfo().trim().equals("空")) {
			tv_name.setText(group.getItemno() + "/" + group.getName());
		} else {
			tv_name.setText("(" + group.getSpecialinfo() + ")" + group.getItemno() + "/" + group.getName());
		}

		long tqua = group.getQuantity();
		// Positive quantities use the normal colour. Zero and negative quantities are wrapped in a
		// red HTML font tag and rendered through Html.fromHtml.
		if (tqua > 0) {
			tv_num.setText("数量 " + tqua);
			tv_num.setTextColor(mContext.getResources().getColor(R.color.text4));
		} else {
			tv_num.setText(Html.fromHtml("数量 <font color=#ff0000 > " + tqua + "</font><br/> "));
		}

		// The subtotal is red when negative and #FA952E otherwise. In both cases it is divided by
		// 1000, then formatted by owing and insertComma.
		if (group.getAmount() < 0) {
			tv_amount.setText(Html.fromHtml("小计" + " <font color=#ff0000 >" + ToolString.getInstance().insertComma(ToolString.getInstance().owing(group.getAmount() / 1000d).toString(), 3) + "</font><br/> "));
		} else {
			tv_amount.setText(Html.fromHtml("小计" + " <font color=#FA952E >" + ToolString.getInstance().insertComma(ToolString.getInstance().owing(group.getAmount() / 1000d).toString(), 3) + "</font><br/> "));
		}
		// A null URL is written back to the record as "", so this and later binds take the
		// default-image path.
		if (group.getPicurl() == null) {
			group.setPicurl("");
		}

		String url = group.getPicurl();
		// The view's tag is compared with the sized URL. When the tag is absent (and a background
		// exists) or differs, the default image is set before loading so the recycled view does
		// not keep its previous picture meanwhile. When the tag matches, only the load is
		// requested.
		String tag = (String) iv_img.getTag();

		if (url.equals("")) {
			ImageShowManager.getInstance().defalt(iv_img);
		} else {

			String url2 = url + "?width=200";
			if (tag == null) {
				if (iv_img.getBackground() != null) {
					ImageShowManager.getInstance().defalt(iv_img);
					ImageShowManager.getInstance().setNormalImage(url2, iv_img);
				} else {
					ImageShowManager.getInstance().setNormalImage(url2, iv_img);
				}
			} else {
				if (tag.equals(url2)) {
					ImageShowManager.getInstance().setNormalImage(url2, iv_img);
				} else {
					ImageShowManager.getInstance().defalt(iv_img);
					ImageShowManager.getInstance().setNormalImage(url2, iv_img);
				}
			}
		}
	}

	/**
	 * Receives picture taps with the tapped ImageView and the group position captured at bind
	 * time.
	 */
	public interface OnViewClickListener {
		void onViewPicClick(ImageView view, int position);
	}

}
