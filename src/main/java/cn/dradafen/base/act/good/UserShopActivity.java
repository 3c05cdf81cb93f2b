/*
 * Shows a list picker that either returns one chosen entry or lets the user tick several and save
 * them. The caller's id extra selects the mode: -1, 20, 5, 40 and 41 give multi-select with a
 * visible save bar, and any other value gives single-select. initView reads the extras and sets up
 * an empty ShopUserAdapter. doBusiness then fills it for id 46 from a cached category list, or for
 * 45 and 11 from fixed option lists, and marks the entry whose value matches id2. Single-select
 * taps and the save button return their choice with setResult and then finish the activity.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.ShopUserAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class UserShopActivity extends BaseActivity implements ShopUserAdapter.IOnItemClickListener {

    LinearLayout ll_showcheck;
    RecyclerView rl_list;
    TextView tvCenter;
    LinearLayout ll_bottom;

    Toolbar toolbar;

    private ShopUserAdapter adapter;
    private int getId = -1;
    private int getid2;
    private int clienttype;
    private String guid;
    private ArrayList<UsersBean> shop;

    /**
     * requestCode comes back in the caller's onActivityResult. The shops list is read back only
     * when id selects multi-select mode.
     */
    public static void start(Activity activity, int id, String title, ArrayList<UsersBean> shop, int id2, String userguid, int clienttype,
                             int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, UserShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("id2", id2);
        intent.putExtra("guid", userguid);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("shops", shop);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * In the fragment variant the result is delivered to the fragment, while the transition is
     * applied on its host activity.
     */
    public static void start(Fragment fragment, int id, String title, ArrayList<UsersBean> shop, int id2, String userguid, int clienttype,
                             int requestCode) {
        Intent intent = new Intent();
        Activity activity = fragment.getActivity();
        intent.setClass(activity, UserShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("id2", id2);
        intent.putExtra("guid", userguid);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("shops", shop);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        // The adapter's data is emptied only if initView ran and created the adapter.
        super.destroy();
        if (adapter != null)
            adapter.setNewData(null);
        shop = null;
        adapter = null;
        getId = 0;
        getid2 = 0;
        clienttype = 0;
        guid = null;
    }

    @Override
    public void initView(View mView, Bundle savedInstanceState) {
        ll_showcheck.setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing id defaults to -1, which falls into multi-select mode.
        getId = intent.getIntExtra("id", -1);
        String title = intent.getStringExtra("title");
        tvCenter.setText(title);
        clienttype = intent.getIntExtra("clienttype", -1);

        // The first read defaults id2 to -1, so in multi-select mode no entry matches.
        // Single-select re-reads it with default 0, so a caller that omitted id2 under id 45 sees
        // the first sort option (sguid 0) preselected.
        getid2 = intent.getIntExtra("id2", -1);
        if (getId != -1 && getId != 20 && getId != 5 && getId != 40 && getId != 41) {//单选
            getid2 = intent.getIntExtra("id2", 0);
            guid = intent.getStringExtra("guid");
            ll_bottom.setVisibility(View.GONE);
        } else {//多选，展示选中的项
            shop = (ArrayList<UsersBean>) intent.getSerializableExtra("shops");
            ll_bottom.setVisibility(View.VISIBLE);
        }

        List<UsersBean> hisCus = new ArrayList<>();
        // The adapter starts with an empty list and gets the mode id. Rows are supplied later by
        // doBusiness through setNewData.
        adapter = new ShopUserAdapter(R.layout.item_shopuser, hisCus, this, getId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);//设置固定大小
        rl_list.setNestedScrollingEnabled(false);//关闭嵌套滑动
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {

        // Only ids 46, 45 and 11 produce rows; for any other id the list stays empty.
        if (getId == 46) {//品类
            List<UsersBean> usershop = new ArrayList<>();
            // Categories come from a JSON string cached under the inherited phone value plus a
            // fixed suffix, and that string is parsed into LBCateList objects.
            String POINames = phone + "lbCateListArrayList";
            String lbCateListJson = ToolFile.getString(POINames);
            ArrayList<LBCateList> lbCateLists = ToolGson.getInstance().jsonToList(lbCateListJson, LBCateList.class);
            int size = lbCateLists.size();
            for (int i = 0; i < size; i++) {//把本地缓存的品类转成列表项
                LBCateList user = lbCateLists.get(i);
                UsersBean userbean = new UsersBean();
                // Each row stores the category id as its sguid string, which single-select later
                // parses back to an int. It stores its list index as pos, which multi-select uses
                // to find the row.
                userbean.setSguid(user.getId() + "");
                userbean.setName(user.getName());
                // A flag of "1" marks the row matching id2 as selected; null means unselected.
                if (getid2 == user.getId()) {
                    userbean.setFlag("1");
                } else {
                    userbean.setFlag(null);
                }
                userbean.setPos(i);
                usershop.add(userbean);
            }
            adapter.setNewData(usershop);
        } else if (getId == 45) {//排序方式
            // The four fixed sort options use sguid 0 to 3 and pos 0 to 3, so id2 equal to 2, for
            // example, flags the third row.
            List<UsersBean> usershop = new ArrayList<>();
            UsersBean userbean = new UsersBean();
            userbean.setSguid(0 + "");
            userbean.setName("开单顺序 ");
            if (getid2 == 0) {
                userbean.setFlag("1");
            } else {
                userbean.setFlag(null);
            }
            userbean.setPos(0);
            usershop.add(userbean);
            UsersBean userbean1 = new UsersBean();
            userbean1.setSguid(1 + "");
            userbean1.setName("开单倒序");
            if (getid2 == 1) {
                userbean1.setFlag("1");
            } else {
                userbean1.setFlag(null);
            }
            userbean1.setPos(1);
            usershop.add(userbean1);
            UsersBean userbean2 = new UsersBean();
            userbean2.setSguid(2 + "");
            userbean2.setName("品名顺序");
            if (getid2 == 2) {
                userbean2.setFlag("1");
            } else {
                userbean2.setFlag(null);
            }
            userbean2.setPos(2);
            usershop.add(userbean2);
            UsersBean userbean3 = new UsersBean();
            userbean3.setSguid(3 + "");
            userbean3.setName("货号顺序");
            if (getid2 == 3) {
                userbean3.setFlag("1");
            } else {
                userbean3.setFlag(null);
            }
            userbean3.setPos(3);
            usershop.add(userbean3);
            adapter.setNewData(usershop);
        } else if (getId == 11) {//货号管理
            // Here sguid runs 1 to 3 while pos runs 0 to 2. So id2 1 flags the first row, and the
            // returned id is one higher than the row index.
            List<UsersBean> usershop = new ArrayList<>();
            UsersBean userbean = new UsersBean();
            userbean.setSguid(1 + "");
            userbean.setName("货号");
            userbean.setPos(0);
            if (getid2 == 1) {
                userbean.setFlag("1");
            } else {
                userbean.setFlag(null);
            }
            usershop.add(userbean);
            UsersBean userbean1 = new UsersBean();
            userbean1.setSguid(2 + "");
            userbean1.setName("货号+颜色");
            userbean1.setPos(1);
            if (getid2 == 2) {
                userbean1.setFlag("1");
            } else {
                userbean1.setFlag(null);
            }
            usershop.add(userbean1);
            UsersBean userbean2 = new UsersBean();
            userbean2.setSguid(3 + "");
            userbean2.setName("货号+颜色+尺码");
            userbean2.setPos(2);
            if (getid2 == 3) {
                userbean2.setFlag("1");
            } else {
                userbean2.setFlag(null);
            }
            usershop.add(userbean2);
            adapter.setNewData(usershop);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_usershop;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    public void onViewClicked(View view) {

        // Save hands back the ticked rows. Back finishes without setting a result, so the caller
        // gets the default cancelled result.
        switch (view.getId()) {
            case R.id.tv_save_end://保存
                back();
                break;
            case R.id.ll_back://取消
                this.finish();
                this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    /**
     * Collects every row whose flag is non-null into the shops extra and returns RESULT_OK.
     * Because temp is the adapter's own row, clearing its flag also clears it in the list, so the
     * caller receives the rows without the selection mark.
     */
    void back() {//保存的时候筛选出所有被选中的项
        List<UsersBean> hisCus = adapter.getData();
        ArrayList<UsersBean> arrayList = new ArrayList<>();

        for (UsersBean o : hisCus) {
            if (o.isFlag() != null) {
                UsersBean temp = o;
                temp.setFlag(null);
                arrayList.add(temp);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("shops", arrayList);
        setResult(RESULT_OK, intent);
        this.finish();
        this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public void onItemClick(View view, UsersBean user) {

        // In multi-select mode a tap flips the row at the tapped entry's pos between "1" and null,
        // then resets the adapter data to redraw it. The screen stays open until save.
        if (getId == -1 || getId == 20 || getId == 5 || getId == 40 || getId == 41) {//多选，切换选中状态
            String flag = user.isFlag();
            int pos = user.getPos();
            List<UsersBean> his = adapter.getData();
            his.get(pos).setFlag(flag == null ? "1" : null);
            adapter.setNewData(his);
        } else if (getId == 1) {
            Intent intent = new Intent();
            intent.putExtra("user", user);
            setResult(RESULT_OK, intent);
            this.finish();
            this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else if (getId == 5) {
            Intent intent = new Intent();
            intent.putExtra("guid", user.getGuid());
            intent.putExtra("name", user.getName());
            setResult(RESULT_OK, intent);
            this.finish();
            this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {//单选
            Intent intent = new Intent();
            // Single-select returns the row's sguid parsed to an int plus its name. Tapping the
            // third row returns id 2 for id 45 and id 3 for id 11.
            intent.putExtra("id", Integer.parseInt(user.getSguid()));
            intent.putExtra("name", user.getName());
            setResult(RESULT_OK, intent);
            this.finish();
            this.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }
}
