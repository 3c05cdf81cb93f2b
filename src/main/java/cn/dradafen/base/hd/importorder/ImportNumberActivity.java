/*
 * Shows a picker of eleven choices, an empty entry followed by the digits 0 to 9, and returns the
 * tapped one to the caller as the "str" extra with RESULT_OK. start passes the current choice in
 * the "value" extra and opens the screen with request code 5, unless an ImportNumberActivity is
 * already on top. ListAdapter gives the row equal to that value the checked icon and every other
 * row the unchecked one.
 */
package cn.dradafen.base.hd.importorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImportNumberActivity extends BaseActivity{

    ListAdapter adapter=null;
    String value;

    @BindView(R.id.rl_list)
    RecyclerView listView;

    private ArrayList<String> mlistmodelNumber;
    @Override
    public int bindLayout() {
        return R.layout.activity_numberhd;
    }

    public static void start(Activity activity,String value){
        Intent intent=new Intent(activity,ImportNumberActivity.class);
        intent.putExtra("value",value);
        if(MyApplication.getInstance().activityTop()!=null && MyApplication.getInstance().activityTop() instanceof ImportNumberActivity){

        }else{
            activity.startActivityForResult(intent,5);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
    @Override
    public void initView(View mView, Bundle mBundle) {
        List<String> num=new ArrayList<>();
        WindowUtils.showRight(this);
        Intent intent=getIntent();
        // value is null when the extra is missing; convert then marks no row as checked.
        value = intent.getStringExtra("value");
        adapter=new ListAdapter(R.layout.item_shopuserhd,num);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        // The add order fixes the positions the click handler reads: position 0 is the empty
        // choice, position 1 is "0", up to position 10 for "9".
        mlistmodelNumber = new ArrayList<>();
        mlistmodelNumber.add("");
        mlistmodelNumber.add("0");
        mlistmodelNumber.add("1");
        mlistmodelNumber.add("2");
        mlistmodelNumber.add("3");
        mlistmodelNumber.add("4");
        mlistmodelNumber.add("5");
        mlistmodelNumber.add("6");
        mlistmodelNumber.add("7");
        mlistmodelNumber.add("8");
        mlistmodelNumber.add("9");
        adapter.setNewData(mlistmodelNumber);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a tap on a position past the list from throwing.
                if(position<mlistmodelNumber.size()){
                    String number=mlistmodelNumber.get(position);
                    Intent intent=new Intent();
                    intent.putExtra("str",number);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
    public class ListAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
        public ListAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId,data);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_show,item);
            // The background and icon are set on every bind because holders are reused; otherwise
            // a recycled row could keep the previous row's checked icon.
            helper.setBackgroundColor(R.id.rl_item, Color.WHITE);
            ImageView imageView=helper.itemView.findViewById(R.id.iv_check);
            imageView.setVisibility(View.VISIBLE);
            // For example, with value "3" only the row at position 4 gets icon_checked; with value
            // null every row shows the unchecked icon.
            if(item!=null && value!=null && item.equals(value)){
                imageView.setImageResource(R.drawable.icon_checked);
            }else{
                imageView.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
        }
    }
}
