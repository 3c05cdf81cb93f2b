/*
 * Shows the detail breakdown of one business metric handed in by start(), first as a list and
 * then, after the server answers, either as that list or as a dynamic table. initView builds the
 * request from the passed ConfigsBean, and setListener and initTableView wire the refresh and
 * paging callbacks; doBusiness then fetches page one. The first page's response fixes the total
 * count, column heads, result type, order type and key field name, and resulttype 1 selects the
 * ll_show list while other values select the ll_other table. Both adapters share one pageNumber.
 * Tapping a list row reopens this screen for the child metric, and tapping a table row opens the
 * screen chosen by resulttype with a key read from that row.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.ClientFeeInfoShowActivity;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.finance.FinancesAccountFlowShowActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.report.adapter.BussinessOtherAdapter;
import cn.dradafen.base.modle.BusIndexDetail;
import cn.dradafen.base.modle.BusIndexDetailPost;
import cn.dradafen.base.modle.BusNextDetail;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/*息区的明细*/
public class BusinessOtherActivity extends BaseActivity {

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_businssotherhd;
    }

    //右侧菜单
    @Override
    public int setMenuResId() {
        return 0;
    }

    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;
    /**
     * Linked to contentHorsv in initView so the header row and the table body scroll sideways
     * together.
     */
    @BindView(R.id.title_horsv)
    SyncHorizontalScrollView titleHorsv;
    @BindView(R.id.right_container_listview)
    RecyclerView rightListView;
    @BindView(R.id.content_horsv)
    SyncHorizontalScrollView contentHorsv;
    @BindView(R.id.pulltorefreshview)
    SwipeRefreshLayout pulltorefreshview;
    private boolean isRefresh = false;
    private BussinessOtherAdapter adapter;
    /**
     * Shared by both adapters' load-more callbacks and both refresh layouts; refresh resets it to
     * 1, and a failed later page steps it back.
     */
    private int pageNumber=1;//第一页
    //权限  成本价
    private boolean product_costprice =false;
    /**
     * Column definitions from page one; they set the header cells, the cells per table row and the
     * column width.
     */
    private ArrayList<ConfigsBean> heads;
    /**
     * Taken from page one; 1 shows the list view, and other values show the table and pick the
     * screen opened on a row tap.
     */
    private int resulttype;
    /**
     * Name of the row field whose value is passed as the key to the screen opened from a table
     * row.
     */
    private String fieldkeyname;
    private int ordertype=0;//订单类型
    /**
     * Passed to setDatas as its flag argument.
     */
    private int state=1;
    //其他页面
    int width;//总宽度
    /**
     * width divided by the number of columns; for example, 1000 px across 4 heads gives 250 px for
     * each header and cell.
     */
    int widthme;//单个宽度
    private RightAdapter mRightAdapter;
    private ConfigsBean configsBean;//带过来的  区分是那个tabs


    /**
     * 传递  如果是经营概括的
     * @param activity
     * @param configsBean
     */
    public static void start(Activity activity, ConfigsBean configsBean) {
        // The bean travels as a Serializable extra under "configsBean", the key initView reads
        // back.
        Intent intent = new Intent(activity, BusinessOtherActivity.class);
        intent.putExtra("configsBean",(Serializable) configsBean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight500(this);
        // Total table width is 500 dp in pixels; widthme is derived from it once the heads are
        // known.
        width = DisplayUtil.dip2px(this, 500);
        //权限
        if(permisstionsUtils==null){
            product_costprice=false;//成本价
        }else{
            product_costprice=permisstionsUtils.getPermissions("product_costprice");//成本价
        }
        // Built before the listeners and adapters so any refresh or load-more finds a request
        // object to fill in.
        busIndexDetailPost =new BusIndexDetailPost();
        Intent intent=getIntent();
        configsBean= (ConfigsBean) intent.getSerializableExtra("configsBean");
        // Falls back to a fixed title when the bean carries no field name.
        tvCenter.setText(configsBean.getFieldname()==null?"经营概括详情":configsBean.getFieldname());
        busIndexDetailPost.setSguid(configsBean.getSguid());
        busIndexDetailPost.setBsdate(configsBean.getBdate());
        busIndexDetailPost.setBusindex(configsBean.getFieldvalue());
        // Starts at page one with 20 rows; BusIndexDetail rewrites both values before every call.
        busIndexDetailPost.setPageindex(pageNumber);
        busIndexDetailPost.setPagesize(20);
        setListener();
        initTableView();
        // Paired both ways so that scrolling either view moves the other.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
    }


    /**
     * 初始化RecyclerView
     */
    public void initTableView() {
        // 初始化左边RecyclerView
        ArrayList<BusNextDetail> businessinfonexts=new ArrayList<>();
        // The left list starts empty; page one fills it through setNewData.
        adapter = new BussinessOtherAdapter(R.layout.item_businessinfootherhd2, businessinfonexts, this);
        // Asks for the next page only while fewer rows are loaded than the server total; for
        // example, with totalcount 45 and 40 rows it requests page 3, and at 45 rows it turns
        // load-more off.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    isRefresh = false;
                    if (totalcount > adapter.getData().size()) {
                        pageNumber += 1;
                        BusIndexDetail();
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, rl_list);
        // Opens a new instance of this screen for the tapped child metric, keeping the current
        // sguid and date so the drill-down stays in the same scope.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int pos) {
                if (pos >= adapter.getItemCount()) {
                    return;
                }
                BusNextDetail detail=adapter.getData().get(pos);
                ConfigsBean configsBean=new ConfigsBean();
                // The qualified name is needed because the local configsBean shadows the field.
                configsBean.setBdate(BusinessOtherActivity.this.configsBean.getBdate());
                configsBean.setSguid(BusinessOtherActivity.this.configsBean.getSguid());
                configsBean.setFieldname(detail.getFieldname());
                configsBean.setFieldvalue(detail.getFieldvalue());
                configsBean.setFieldtype(detail.getFieldtype());
                configsBean.setRemark(detail.getRemark());
                start(BusinessOtherActivity.this, configsBean);
            }
        });
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        // 左边
        rl_list.setLayoutManager(mLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        ToolString.getInstance();
        //右侧数据
        ArrayList<BusNextDetail> list=new ArrayList<>();
        mRightAdapter = new RightAdapter(R.layout.table_right_itemhd, list);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        rightListView.setLayoutManager(mLayoutManager2);
        rightListView.setAdapter(mRightAdapter);
        // Uses the same paging rule as the list, but counts the rows already in the table adapter.
        mRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    isRefresh = false;
                    if (mRightAdapter!=null&&totalcount > mRightAdapter.getData().size()) {
                        pageNumber += 1;
                        BusIndexDetail();
                    } else {
                        mRightAdapter.setEnableLoadMore(false);
                    }
                }
            }
        }, rightListView);
        //点击
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int pos) {
                if(mRightAdapter==null||pos>=mRightAdapter.getData().size()){
                    return;
                }
                BusNextDetail detail=mRightAdapter.getData().get(pos);
                // Without a key field name there is no id to pass on, so the tap is ignored.
                if(fieldkeyname==null||fieldkeyname.equals("")){
                    return;
                }
                // The row is turned into JSON so that the field named by fieldkeyname can be read
                // from it as the key jj.
                String j= ToolGson.getInstance().toJson(detail);
                String jj= ToolString.getInstance().readString(fieldkeyname,new StringReader(j));
                // Types 5 and 6 open the settlement view with settler type 1 or 2 plus the current
                // sguid and date; type 7 needs jj to be numeric, or parseInt throws.
                switch(resulttype){//结果类型(1列表;2商品;3客户;4供应商)
                    case 1://
                        break;
                    case 2://商品
                        GoodsAddActivity.start(BusinessOtherActivity.this,jj,null,-1,1,0);
                        break;
                    case 3://客户
                        CustomerAddActivity.start(BusinessOtherActivity.this,jj,1);
                        break;
                    case 4://供应商
                        CustomerAddActivity.start(BusinessOtherActivity.this,jj,2);
                        break;
                    case 5://应收
//                        清算者  //清算者类型 1客户 2供应商
                        ClientFeeInfoShowActivity.start(BusinessOtherActivity.this,1,configsBean.getSguid(),jj,configsBean.getBdate());
                        break;
                    case 6://应付
//                        清算者  //清算者类型 1客户 2供应商
                        ClientFeeInfoShowActivity.start(BusinessOtherActivity.this,2,configsBean.getSguid(),jj,configsBean.getBdate());
                        break;
                    case 7://账户
                        FinancesAccountFlowShowActivity.start(BusinessOtherActivity.this,Integer.parseInt(jj));
                        break;
                    case 8://单据
                        Log.e("-----ordertype---",ordertype+"======");
                        // Order types 9 and 101 open nothing, 6 and 7 open as 16 and 17, and any
                        // other type is passed through unchanged.
                        switch(ordertype){
                            case 9:
                            case 101://调拨
                                break;
                            case 6:
                            case 7:
                                InInventoryBuyActivity.start(BusinessOtherActivity.this,ordertype==6?16:17,jj,null,0);
                                break;
                            default:
                                InInventoryBuyActivity.start(BusinessOtherActivity.this,ordertype,jj,null,0);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Closes the screen with the backward slide animation, the reverse of the one used in start.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }
    @Override
    public void doBusiness() {
        BusIndexDetail();
    }
    private BusIndexDetailPost busIndexDetailPost;
    /**
     * Writes the current pageNumber into the shared request, so refresh and load-more only change
     * pageNumber and then call this.
     */
    private  void BusIndexDetail(){
        busIndexDetailPost.setPageindex(pageNumber);
        busIndexDetailPost.setPagesize(20);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                BusIndexDetail(busIndexDetailPost).map(new HttpResultFuncAll<BusIndexDetail>())
                , new ProgressSubscriber<GlobalResponse<BusIndexDetail>>(new SubscriberOnNextListener<GlobalResponse<BusIndexDetail>>() {
                    @Override
                    public void onNext(GlobalResponse<BusIndexDetail> globalResponse) {
                        if(globalResponse.code==0){
                            BusIndexDetail businessinfo=globalResponse.data;
                            // Page metadata is read only on page one; later pages reuse the heads,
                            // type and total already stored.
                            if(pageNumber==1){
                                totalcount=businessinfo.getTotalcount();
                                heads=businessinfo.getHeads();
                                resulttype=businessinfo.getResulttype();//结果类型(1列表;2商品;3客户;4供应商)
                                ordertype=businessinfo.ordertype;//单据类型
                                fieldkeyname=businessinfo.getFieldkeyname();
                            }
                            ArrayList<BusNextDetail> details=businessinfo.getDetails();
                            show(details);
                        }else {
                           // On error the dialog shows the server message, and for a later page
                           // pageNumber is stepped back so a retry asks for the same page; the
                           // adapter that matches resulttype is told the load failed.
                           String message=api2+"User/BusIndexDetail" +" 返回错误信息 ："+ globalResponse.message+"("+globalResponse.code+")";
                            ToolDialog.dialogShow(BusinessOtherActivity.this,globalResponse.code,globalResponse.message,message,  79831);
                            if(pageNumber>1){
                                pageNumber--;
                                if(resulttype==1) adapter.loadMoreFail(); else mRightAdapter.loadMoreFail();
                            }
                        }
                    }
                },this,true,api2+"User/BusIndexDetail"));
    }

    private void  show(ArrayList<BusNextDetail> details){
        // A null page is treated as empty so the branches below see a list.
        if(details==null) details=new ArrayList<>();
              if(resulttype==1){//结果类型(1列表;2商品;3客户;4供应商)//跟之前显示保持一致 的数据结构
                  // Only page one switches the visible container; later pages just append.
                  if(pageNumber==1){
                      ll_show.setVisibility(View.VISIBLE);
                      ll_other.setVisibility(View.GONE);
                  }
                // An empty page one clears the list and stops the spinner; on every empty page
                // loadMoreEnd stops further paging.
                if(details==null||details.size()==0){
                    if(pageNumber==1){
                        ArrayList<BusNextDetail> list=new ArrayList<>();
                        adapter.setNewData(list);
                        sw_layout.setRefreshing(false);
                    }
                    adapter.loadMoreEnd();
                    return;
                }else{
                    if (pageNumber == 1) {
                        sw_layout.setRefreshing(false);
                        adapter.setNewData(details);
                    } else {
                        adapter.addData(details);
                        adapter.loadMoreComplete();
                    }
                }
            }else{
                // On page one the spinner stops, the table is shown, the column width is computed
                // from the heads, and the header is built only when the total is non-zero.
                if(pageNumber==1){
                    if(pulltorefreshview!=null) pulltorefreshview.setRefreshing(false);
                    ll_show.setVisibility(View.GONE);
                    ll_other.setVisibility(View.VISIBLE);
                    //表头
                    if(heads==null){
                        heads=new ArrayList<ConfigsBean>();
                    }
                    // With no heads, widthme keeps its previous value, 0 at first, instead of
                    // dividing by zero.
                    if(heads.size()!=0){
                        widthme=width/heads.size();
                    }
                    if( totalcount != 0) {
                        sourcetitle();
                    }
                }
                setDatas(details, state);
            }
    }
    /**
     * 设置右侧的内容
     *
     * @param summaryDetails
     * @param flag
     */
    private void setDatas(ArrayList<BusNextDetail> summaryDetails, int flag) {
        // An empty page one hides both containers and clears the table; an empty later page leaves
        // the adapter unchanged.
        if(summaryDetails==null||summaryDetails.size()==0){//空数据
            if(pageNumber==1){
                ll_other.setVisibility(View.GONE);
                ll_show.setVisibility(View.GONE);
                ArrayList<BusNextDetail> list=new ArrayList<>();
                mRightAdapter.setNewData(list);
            }
            return;
        }
        // Page one replaces the rows; later pages append them and end the load-more spinner.
        if (pageNumber == 1) {
            mRightAdapter.setNewData(summaryDetails);
        } else {
            mRightAdapter.addData(summaryDetails);
            mRightAdapter.loadMoreComplete();
        }
    }
    /**
     * Builds each table row from one cell per head, in head order, so each cell lines up under its
     * header cell.
     */
    public class RightAdapter extends BaseQuickAdapter<BusNextDetail, BaseViewHolder> {
        private ToolString toolString;
        public RightAdapter(int layoutResId, @Nullable List<BusNextDetail> data) {
            super(layoutResId, data);
            toolString = ToolString.getInstance();
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        protected void convert(BaseViewHolder helper, BusNextDetail item) {
            if(item==null||helper==null){return;}
            LinearLayout llitem = helper.getView(R.id.ll_item);
            // Recycled rows still hold the previous item's cells, so they are cleared before the
            // new cells are added.
            llitem.removeAllViews();
            //条目数据转成json，按表头逐列读取
            String j= ToolGson.getInstance().toJson(item);
            StringReader jc=null;
            String text="";
            for(int y = 0; y < heads.size(); y++) {
                //动态表格 根据不同表格加载不同布局
                ConfigsBean bean=heads.get(y);
                //得到 列类型//string,dateTime,int,double,bool,图片
                String fieldtype=bean.getFieldtype();
                // A fresh reader is made for each column because reading a column consumes the
                // previous reader.
                jc=new StringReader(j);
                String fieldname=bean.getFieldname().trim();//列名
                text=ToolString.getInstance().readOtherString(bean.getFieldvalue(),jc);//列值
                // Picture cells show image 0 when the value is empty; otherwise they load the
                // value with "?width=200" appended.
                if (fieldtype.equals("图片")) {//图片
                    View reportpichdView = LayoutInflater.from(BusinessOtherActivity.this).inflate(R.layout.item_include_reportpichd, null);
                    ImageView iv_pic = reportpichdView.findViewById(R.id.iv_pic);
                    if (text == null || text.equals("")) {
                        ImageShowManager.getInstance().setNormalImage(0, iv_pic);
                    } else {
                        String padding = "?width=200";//截取的路径
                        String imageName = text + padding;
                        ImageShowManager.getInstance().setNormalImage(imageName, iv_pic);
                    }

                        View ll_pic = reportpichdView.findViewById(R.id.ll_pic);
                        // The picture cell keeps its layout width until a column width has been
                        // computed.
                        if (widthme != 0) {
                            ViewGroup.LayoutParams lp0 = ll_pic.getLayoutParams();
                            lp0.width = widthme;
                            ll_pic.setLayoutParams(lp0);
                        }
                        llitem.addView(reportpichdView);



                } else if (fieldtype.equals("布尔")) {//布尔

                    View reportcheckboxhdView = LayoutInflater.from(BusinessOtherActivity.this).inflate(R.layout.item_include_reportcheckboxhd, null);
                    RelativeLayout rl_item = reportcheckboxhdView.findViewById(R.id.rl_item);
                    TextView ck_table_title_0 = reportcheckboxhdView.findViewById(R.id.ck_table_title_0);//标题
                    ImageView iv_check = reportcheckboxhdView.findViewById(R.id.iv_check);//图片

                        //成本价
                        text=toolString.readType(text,product_costprice,fieldtype);
                    ViewGroup.LayoutParams lp0 = rl_item.getLayoutParams();
                    lp0.width = widthme;

                    rl_item.setLayoutParams(lp0);
                    if ( text.equals("true")) {
                        ck_table_title_0.setText("已"+fieldname);
                        iv_check.setImageResource(R.drawable.icon_enable0);
                    }else{
                        ck_table_title_0.setText("未"+fieldname);
                        iv_check.setImageResource(R.drawable.icon_unable0);
                    }
                        llitem.addView(reportcheckboxhdView);




                }else{//其他
                    View reporthdView = LayoutInflater.from(BusinessOtherActivity.this).inflate(R.layout.item_include_reporthd, null);
                    TextView t0 = reporthdView.findViewById(R.id.tv_table_title_0);


                    // Every text cell gets the shared column width so it aligns with its header.
                    ViewGroup.LayoutParams lp0 = t0.getLayoutParams();
                    lp0.width = widthme;
                    t0.setLayoutParams(lp0);

                        //成本价
                        text=toolString.readType(text,product_costprice,fieldtype);
                    if (fieldname.equals("撤销") && fieldtype.equals("布尔")) {
                            if (text.equals("true")) {
                                text = "已撤销";
                            } else {
                                text = "";
                            }
                        }
                    t0.setText(text);
                    llitem.addView(reporthdView);
                }
            }
        }
    }
    //表格标题
    private void sourcetitle(){
        // Cleared first so that a refresh rebuilds the header instead of adding a second copy.
        right_title_container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);// 加载布局
        for (int i = 0; i < heads.size(); i++) {
            ConfigsBean bean=heads.get(i);
            // A null name becomes empty so the replace call below has a string to work on.
            if( bean.getFieldname()==null) bean.setFieldname("");
            // 客户 becomes 会员 in every title, and a title of 欠款金额 is shown as 充值抵扣; the sort icon
            // stays hidden.
            String title=bean.getFieldname().replace("客户","会员");
            View reportcheckboxhd0 = inflater.inflate(R.layout.item_include_reportsorthd, null);
            final TextView tv_table_title_0 = (TextView) reportcheckboxhd0.findViewById(R.id.tv_table_title_0);//标题
            View ll_sort = reportcheckboxhd0.findViewById(R.id.ll_sort);
            ViewGroup.LayoutParams lp0 = ll_sort.getLayoutParams();
            lp0.width = widthme;
            ll_sort.setLayoutParams(lp0);
            ImageView iv_sort = reportcheckboxhd0.findViewById(R.id.iv_sort);
            iv_sort.setVisibility(View.GONE);
            if(title.equals("欠款金额")){
                title="充值抵扣";
            }
            tv_table_title_0.setText(title);
            right_title_container.addView(reportcheckboxhd0);
        }
    }
    private void setListener() {
        // 下拉刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        BusIndexDetail();
                    }
                }, 30);
            }
        });

        //刷新
        pulltorefreshview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pulltorefreshview.setRefreshing(true);
                pulltorefreshview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pulltorefreshview != null) {
                            pulltorefreshview.setRefreshing(false);
                        }
                        pageNumber = 1;
                        BusIndexDetail();
                    }
                }, 30);
            }
        });

    }

}
