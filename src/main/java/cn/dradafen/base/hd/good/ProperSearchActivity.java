/*
 * Shows a two-level checklist of dictionary rows read from the local database and returns the
 * ticked ones to the calling fragment. The caller's current selection arrives as types. initView
 * builds an empty grouped adapter, and initdate loads parent rows and their children, ticks each
 * child whose guid is in types and hands the groups to the adapter. Parent and child clicks add or
 * remove SearchItemBean entries in types and flip the matching flags, which keeps types and the
 * flags in step. Confirm sends types back under the same "types" key with RESULT_OK.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.adapter.ProperSearchAdapter;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicDictSaveDao;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class ProperSearchActivity extends BaseActivity implements ProperSearchAdapter.IOnItemClickListener{
	private int getId = 3;
	private ArrayList<SearchItemBean> types;
	private ArrayList<PicDictSave> typesParent;
	private ProperSearchAdapter adapter;

	public  static void start(Fragment fragment, ArrayList<SearchItemBean> types, int REQUEST_TYPE) {
		Activity activity = fragment.getActivity();
		Intent intent = new Intent(activity, ProperSearchActivity.class);
		intent.putExtra("types", types);

		// Starts the screen only when the app's top activity is not already a
		// ProperSearchActivity, so repeated taps do not stack copies.
		if(MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ProperSearchActivity))
			fragment.startActivityForResult(intent,REQUEST_TYPE);
		activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
	}

	@Override
	public int setMenuResId() {
		return 0;
	}

	RecyclerView rl_view;
	StickyHeaderLayout sticky_layout;

	//关闭
	void closeActivity(View v) {
		finish();
	}

	//重置
	void resettingClick(View v) {
		// Types is emptied first, so index returns -1 for every child below. Every child and group
		// flag therefore ends false, and the adapter redraws with nothing ticked.
		types.clear();

		int size = typesParent.size();
		for (int i = 0; i < size; i++) {
			ArrayList<PicDictSave> child = typesParent.get(i).getChilds();
			int childSize = child.size();
			int flagNum = 0;
			for (int j = 0; j < childSize; j++) {
				PicDictSave picDictSave = child.get(j);
				if(index(picDictSave.getGuid())!=-1){
					picDictSave.setFlag(true);
					flagNum ++;
				}else {
					picDictSave.setFlag(false);
				}
			}
			// A group counts as ticked only when all its children are ticked and it has at least
			// one child: 3 of 3 gives true, while 2 of 3 or 0 of 0 gives false.
			if(flagNum == childSize && flagNum != 0){
				typesParent.get(i).setFlag(true);
			}else {
				typesParent.get(i).setFlag(false);
			}
			typesParent.get(i).setChilds(child);
		}
		adapter.setPicDictSaves(typesParent);
	}

	//确定
	void confirmClick(View v) {

		Intent intent = new Intent();
		intent.putExtra("types", types);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {

        WindowUtils.showRight(this);

		// A missing extra becomes an empty list, so the click handlers and confirmClick can add to
		// it and return it without null checks.
		types = (ArrayList<SearchItemBean>) getIntent().getSerializableExtra("types");
		if (types == null) {
			types = new ArrayList<>();
		}

		rl_view.setLayoutManager(new MyLinearLayoutManager(this));
		rl_view.setHasFixedSize(true);
		ArrayList<PicDictSave> picDictSaves = new ArrayList<>();
		// The adapter starts with an empty list. initdate fills it later through setPicDictSaves,
		// and initdate needs this adapter to exist.
		adapter = new ProperSearchAdapter(this, picDictSaves, this);
		adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
			@Override
			public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
				onGroupExpand(groupPosition);
			}
		});
		rl_view.setAdapter(adapter);
		sticky_layout.setSticky(true);

	}


	private void onGroupExpand(int groupPosition) {

		if (adapter == null || groupPosition >= adapter.getGroupCount()) {
			return;
		}

		PicDictSave picDictSave = adapter.getPicDictSaves().get(groupPosition);
		// ispand holds the group's current expanded state, so each header click toggles between
		// expand and collapse.
		if (!picDictSave.ispand) {
			adapter.expandGroup(groupPosition);
		} else {
			adapter.collapseGroup(groupPosition);
		}

	}

	private void initdate() {
		MyApplication myApplication = MyApplication.getInstance();
		try {
			// First query: rows of dtype getId whose pguid equals the fixed parent key and whose
			// isstop is "False", ordered by isstop then orderno. These rows become the groups.
			typesParent = (ArrayList<PicDictSave>) myApplication.getDaoSession().getPicDictSaveDao()
					.queryBuilder()
					.where(PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.pguid.eq("00000000-0000-0000-0000-000000000000"), PicDictSaveDao.Properties.isstop.eq("False"))
					.orderAsc(PicDictSaveDao.Properties.isstop,PicDictSaveDao.Properties.orderno)
					.list();
			if(typesParent == null){
				typesParent = new ArrayList<>();
			}

			// This second query drops the pguid filter and returns every non-stopped row of that
			// dtype. The loop below keeps only the rows whose pguid equals a group's guid.
			ArrayList<PicDictSave> temps = (ArrayList<PicDictSave>) myApplication.getDaoSession().getPicDictSaveDao()
					.queryBuilder()
					.where(PicDictSaveDao.Properties.dtype.eq(getId), PicDictSaveDao.Properties.isstop.eq("False"))
					.orderAsc(PicDictSaveDao.Properties.isstop,PicDictSaveDao.Properties.orderno)
					.list();
			if(temps == null)
				temps = new ArrayList<>();

			int size = typesParent.size();
			int len = temps.size();
			for (int i = 0; i < size; i++) {
				PicDictSave picDictSave = typesParent.get(i);
				ArrayList<PicDictSave> child = new ArrayList<>();
				int flagNum = 0;
				// Each group scans all rows, so the cost is groups × rows, and a row whose pguid
				// matches no group is never shown.
				for (int j = 0; j < len; j++) {
					PicDictSave str = temps.get(j);
					if(picDictSave.getGuid().equals(str.getPguid())){
						if(index(str.getGuid())!=-1){
							str.setFlag(true);
							flagNum ++;
						}
						child.add(str);
					}
				}
				// Uses the same rule as resettingClick. Children not found in types are not
				// touched here, so they keep the flag they were loaded with.
				if (flagNum == child.size() && flagNum != 0) {
					typesParent.get(i).setFlag(true);
				}
				typesParent.get(i).setChilds(child);
			}
			adapter.setPicDictSaves(typesParent);
		}catch (Exception e){

		}

	}

	/**
	 * Linear search of types by guid. Returns the position, used for removal, or -1 when types is
	 * null or nothing matches. Entries in types need a non-null guid because equals is called on
	 * it.
	 */
	private int index(String guid){
		if(types==null){
			return -1;
		}
		int size = types.size();
		for (int i = 0; i < size; i++) {
			if(types.get(i).getGuid().equals(guid)){
				return i;
			}
		}
		return -1;
	}

	@Override
	public void doBusiness() {

		//显示数据
        initdate();
	}

	@Override
	public void resume() {
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_propersearchhd;
	}

	@Override
	public boolean isNeedRefreshBroadcast() {
		return false;
	}




	@Override
	public void onParentClick(View view, int groupPosition) {
		if(adapter == null){
			return;
		}else {
			ArrayList<PicDictSave> typesParent = adapter.getPicDictSaves();
			if(typesParent==null||groupPosition>=typesParent.size()){
				return;
			}
			PicDictSave picDictSave = typesParent.get(groupPosition);
			// A group tick is all-or-nothing. Ticking adds every child not yet in types and flags
			// all children; unticking removes each child found in types and clears all flags.
			if(!picDictSave.flag){
				picDictSave.flag = true;
				ArrayList<PicDictSave> childs = picDictSave.getChilds();
				for (PicDictSave child:childs) {
					int index = index(child.getGuid());
					if(index==-1){
						SearchItemBean temp = new SearchItemBean();
						temp.setName(child.getName());
						temp.setGuid(child.getGuid());
						temp.setPguid(child.getPguid());
						this.types.add(temp);
					}
					child.flag = true;
				}
			}else {
				picDictSave.flag = false;
				ArrayList<PicDictSave> childs = picDictSave.getChilds();
				for (PicDictSave child:childs) {
					int index = index(child.getGuid());
					if(index!=-1){
						this.types.remove(index);
					}
					child.flag = false;
				}
			}
			adapter.getPicDictSaves().set(groupPosition,picDictSave);
			// Refreshes the whole list, because one group click changes the header and every child
			// row.
			adapter.notifyDataChanged();
		}

	}
	@Override
	public void onChildClick(View view, int groupPosition, int childPosition) {
		if(adapter == null){
			return;
		}else {
			ArrayList<PicDictSave> typesParent = adapter.getPicDictSaves();
			if(typesParent==null||groupPosition>=typesParent.size()){
				return;
			}
			PicDictSave picDictSave = typesParent.get(groupPosition);
			ArrayList<PicDictSave> childs = picDictSave.getChilds();
			if(childs==null||childPosition>=childs.size()){
				return;
			}
			PicDictSave child = picDictSave.getChilds().get(childPosition);
			// The new state is the inverse of the child's flag, and types is updated to match
			// before the flag is stored.
			boolean flag = !child.flag;
			if(flag){
				int index = index(child.getGuid());
				if(index==-1){
					SearchItemBean temp = new SearchItemBean();
					temp.setName(child.getName());
					temp.setGuid(child.getGuid());
					temp.setPguid(child.getPguid());
					this.types.add(temp);
				}
			}else {
				int index = index(child.getGuid());
				if(index!=-1){
					this.types.remove(index);
				}
			}
			child.flag = flag;
			adapter.getPicDictSaves().get(groupPosition).getChilds().set(childPosition,child);
			// Only the clicked checkbox image is swapped, and there is no adapter refresh, so the
			// group header is not redrawn. The view passed in must be an ImageView.
			ImageView imageView = (ImageView)view;
			imageView.setImageResource(flag?R.drawable.icon_checked:R.drawable.iconyuanweixuanzhong);

		}

	}
}
