/*
 * Backs a ListView of InventoryItemData lines. Each row shows a label, a price, a quantity with
 * plus and minus controls, and a stock figure. What a row shows and which cells respond depend on
 * orderType and guid (set by setSource), configValue, product_costprice and isprice. The display
 * setters call notifyDataSetChanged, while setSource and setProduct_costprice only take effect on
 * the next redraw. Button taps go to OnClickListener with the row position, and the host edits the
 * list returned by getT.
 */
package cn.dradafen.base.hd.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AddGoodsItemAllAdapter extends BaseAdapter {

	
    /**
     * The getter below reports -1 as 0.
     */
    private int ispackagecount = 0;
	public int ispackagecount() {
		return ispackagecount==-1?0:ispackagecount;
	}

	public void setIspackagecount(int ispackagecount) {
		this.ispackagecount = ispackagecount;
		Log.e("-------ispackagecount", ispackagecount+"======");
		notifyDataSetChanged();
	}

	private ArrayList<InventoryItemData> list;
	private OnClickListener mOnClickListener;
	private Activity mContext;
	private boolean showstorenumber; //显示库存数量
	private boolean product_costprice;
	/**
	 * When true, the price cell is hidden in every row.
	 */
	public boolean isprice=false;       // true  隐藏
	/**
	 * Holds the holder last used at each position, overwritten as views are recycled.
	 */
	public HashMap<Integer,ViewHolder> viewHolderMap;
	 
	
	
	
	
	public void setProduct_costprice(boolean product_costprice)
	{
	   this.product_costprice=product_costprice;
	}

	/**
	 * This constructor also loads the package and product units from ToolString. The other
	 * constructor leaves them null and showstorenumber false.
	 */
	public AddGoodsItemAllAdapter(Activity mContext,
			ArrayList<InventoryItemData> list, OnClickListener mOnClickListener,boolean number) {

		this.list = list;
		this.mContext = mContext;
		this.mOnClickListener = mOnClickListener;
		this.showstorenumber=number;
		packageUnit= ToolString.getInstance().getPackageUnit();
		productUnit= ToolString.getInstance().getProductUnit();
		
		viewHolderMap=new HashMap<Integer, ViewHolder>();
	}
	
	public AddGoodsItemAllAdapter(Activity mContext,
								  ArrayList<InventoryItemData> list, OnClickListener mOnClickListener) {

		this.list = list;
		this.mContext = mContext;
		this.mOnClickListener = mOnClickListener;
		
		viewHolderMap=new HashMap<Integer, ViewHolder>();
	}
	
	public void setShowstorenumber(boolean showstorenumber) {
		this.showstorenumber = showstorenumber;
		notifyDataSetChanged();
	}
	/**
	 * The list and context are set to null, but the holder map is recreated and configValue
	 * returns to its starting value. getCount then returns 0, and updateListView can supply a new
	 * list afterwards.
	 */
	public void clearall()
	{
		if(list!=null)
		   list.clear();
		list=null;
		
		mContext=null;
		
		if(viewHolderMap!=null)
		   viewHolderMap.clear();
		viewHolderMap=new HashMap<Integer, ViewHolder>();
		
		mOnClickListener=null;
		product_costprice=false;
		ispackagecount=0;
		packageUnit   = null;
		productUnit  = null;
		orderType   =0;
		 guid     = null;
		 configValue     = "货号级";
		 showstorenumber=false;
		
			
	}

	private   String  packageUnit=null;
	private   String  productUnit=null;

	public void set(String packageUnit,String productUnit)
	{

		// A null argument falls back to the ToolString unit, and if that is also null, to a fixed
		// default: "件" for the product unit and "手" for the package unit.
		if(productUnit==null)
		{
		  if (ToolString.getInstance().getProductUnit()==null)
		   productUnit="件";
		   else
		   productUnit= ToolString.getInstance().getProductUnit();
		}
		
		if(packageUnit==null)
		{
		  if (ToolString.getInstance().getPackageUnit()==null)
		   packageUnit="手";
		   else
		   packageUnit= ToolString.getInstance().getPackageUnit();
		}
		
		
		this.packageUnit=packageUnit;
		this.productUnit=productUnit;
		Log.e("----productUnit---",  packageUnit+"======"+productUnit);
	}

	private int  orderType=1;
	private String guid=null;
	private String configValue= "货号级";
	
	/**
	 * Does not redraw, so call it before the list is shown or follow it with notifyDataSetChanged.
	 */
	public void setSource(int targetOrderType,String  dstguid)
	{
		orderType=targetOrderType;
		guid=dstguid;
		
	}
	
	public String getGuid() {
		return guid;
	}
	

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
		notifyDataSetChanged();
	}

	public ArrayList<InventoryItemData> getT() {

		// With no list held, this returns a new empty list, so changes made to that list are not
		// kept.
		if (list == null) {

			return new  ArrayList<InventoryItemData>();
		}

		return list;
	}

	// 刷新列表
	public void updateListView(ArrayList<InventoryItemData> list) {

		// A null list is replaced with an empty one so getCount and getView keep working.
		if (list == null) {

			this.list = new  ArrayList<InventoryItemData>();
		} else {

			this.list = list;
		}
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		if (list == null) {

			return 0;
		}

		return list.size();
	}

	@Override
	public Object getItem(int arg0) {

		if (list != null) {

			return list.get(arg0);
		}

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		// getView is only reached while getCount is positive, so list is non-null here.
		final InventoryItemData bean = list.get(position);
		
		ViewHolder holder = null;
		View view = null;

		// A new view gets a holder stored in its tag, and a recycled view reuses the holder it
		// already has.
		if (convertView == null) 
		{
			
			view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.item_addgoodshd, arg2, false);
			holder = new ViewHolder(view);

			view.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		viewHolderMap.put(position, holder);
		
		// Even positions get the tinted background and odd positions white, giving alternating
		// stripes.
		if (position % 2 == 0) 
		{
			view.setBackgroundColor(arg2.getContext().getResources().getColor(R.color.textE8F0F0));
		} 
		else 
		{
			view.setBackgroundColor(Color.WHITE);			
		}

		// These handlers call the listener without a null check, so a listener must be supplied.
		holder.tv_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				mOnClickListener.onClickAdd(position);
			}
		});
		holder.tv_recede.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				mOnClickListener.onClickRecede(position);
			}
		});
		
		
		holder.tv_quantity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				mOnClickListener.onClick3((TextView)arg0, position);
			}
		});
		// The quantity cell's tag is the position as text, so position 4 becomes "4".
		holder.tv_quantity.setTag(""+position);
		// The else belongs to the inner if. With order type 3 no price listener is set. For any
		// other type, the price is tappable when product_costprice is true, or otherwise only for
		// order types 1 and 6.
		if (orderType!=3)
		 if (product_costprice)
		 {
			 holder.tv_price.setOnClickListener(new View.OnClickListener() {

				 @Override
				 public void onClick(View arg0) {

					 mOnClickListener.onClickChange(position);
				 }
			 });
		 }
		 else
		{
			if (orderType==1)
				holder.tv_price.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						mOnClickListener.onClickChange(position);
					}
				});
			else if (orderType==6)
				holder.tv_price.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						mOnClickListener.onClickChange(position);
					}
				});

		}
		
		
		if (bean != null) 
		{
			
			 
			// 尺码字符串
			if(configValue.trim().equals("尺码级")) {
				holder.tv_size.setVisibility(View.VISIBLE);
				holder.tv_size.setText(bean.getSizename() );
			} else if(configValue.trim().equals("货号级")) {
				holder.tv_size.setText(bean.getColorname() + "/" + bean.getSizename() );
			} else {
				holder.tv_size.setText(bean.getColorname());
				holder.tv_size.setVisibility(View.VISIBLE);
			}
				
			
			// The stored price is in thousandths, so 12500 becomes 12.5 before formatting.
			holder.tv_price.setText(ToolString.getInstance().getCPriceFromPermosstion2Show(orderType,product_costprice , (double) bean.getPrice()/(double)1000));

			// The price keeps its background for types 1 and 6, and for type 2 when
			// product_costprice is set; in every other case the background is removed.
			if (orderType==1||orderType==6)
			{

			}
			else if(orderType==2&&product_costprice)
			{

			}
			else
				holder.tv_price.setBackgroundResource(0);
			  
			holder.tv_quantity.setText(""+bean.getPiececount());
			
			// The text shows the piece count, but its color follows the sign of the quantity.
			if (bean.getQuantity()<0) 
			{
				holder.tv_quantity.setTextColor(Color.parseColor("#FF0000"));
			} 
			else 
			{
				holder.tv_quantity.setTextColor(Color.parseColor("#1e82d2"));
			}

			// For order type 3, a zero quantity is left blank unless iszero() is true.
			if (orderType==3&&bean.getQuantity()==0) {   // 数量为 0 不显示
                if (!bean.iszero())
				holder.tv_quantity.setText("");
			}

			holder.tv_price.setVisibility(isprice==true?View.GONE:View.VISIBLE);

			long num=bean.getOriginstore();
			long nu=bean.getQuantity();
			
			holder.tv_invent.setText(""+num);  // 库存
			
			// Types 6 and 7 show quantity minus finished, for example 10 - 4 = 6. Other types show
			// stock, and when guid is set they also show unfinished + cash - quantity after a
			// slash: stock 50 with 10 + 2 - 4 gives "50/8".
			if (orderType==6||orderType==7)
			{
				holder.tv_invent.setText(""+(nu-bean.getFinishquantity()));   // 列表数量
			}
			else
			{ 
				if (guid!=null) 
	            {	
					holder.tv_invent.setText(num+"/"+((bean.getUnfinishquantity()+bean.getQuantitycash())-nu) );  //库存
				}	
			}
			
		}

		return view;
	}

	
	
	public static interface OnClickListener {
		
		public void onClickAdd(int position);
		public void onClickRecede(int position);
		public void onClick3(TextView quantity,int position);
		public void onClickChange(int position);
	}

	/**
	 * Holds the six cell views so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {

		private TextView tv_size;// 尺码
		private TextView tv_invent;// 库存

		private TextView tv_price;// 价格

		public TextView tv_quantity;// 数量
		private TextView tv_add;// +
		private TextView tv_recede;// -

		public ViewHolder(View view) {

			tv_size = (TextView) view.findViewById(R.id.tv_size);
			tv_invent = (TextView) view.findViewById(R.id.tv_invent);
			tv_price = (TextView) view.findViewById(R.id.tv_price);
			tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
			tv_add = (TextView) view.findViewById(R.id.tv_add);
			tv_recede = (TextView) view.findViewById(R.id.tv_recede);
		}
	}
}
