/*
 * Renders report rows whose data objects can be of any type, building one cell per configured
 * column each time a row is bound. Each row object is turned into JSON with ToolGson, and each
 * column's value is read back out of that JSON by its field name. A column titled 图片 (picture)
 * gets an image cell that opens GoodsPicMaxActivity when tapped. Columns whose title contains 量
 * (quantity) show whole numbers, with zero left blank, and all other columns show the raw text.
 * setHeadShows and setWidthme are read at bind time.
 */
package cn.dradafen.base.hd.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.modle.HeadsBean;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class InvoiceReportAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Width applied to every cell; 0 keeps the width from the cell layout.
     */
    int widthme=0;
    /**
     * Used as the inflater context and, on a picture tap, cast to Activity, so the picture tap
     * needs the constructor's context to be an Activity.
     */
    private Context activity;
    private ArrayList<HeadsBean> headShows=null;

    public InvoiceReportAdapter(int layoutResId, List<Object> data, Context context) {
        super(layoutResId, data);
        activity = context;
    }

    public void setWidthme(int widthme) {
        this.widthme = widthme;
    }

    public void setHeadShows(ArrayList<HeadsBean> headShows) {
        this.headShows = headShows;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Object obj) {
        if (obj == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        LinearLayout ll_item=holder.itemView.findViewById(R.id.ll_item);
        // With no columns set, the row's old cells are removed and it is left empty.
        if(headShows == null || headShows.size() ==0){
            ll_item.removeAllViews();
            return;
        }
        // Old cells are cleared first because a recycled row still holds the cells from its
        // previous bind.
        ll_item.removeAllViews();
        for (final HeadsBean headsBaen : headShows) {
            final  String json=ToolGson.getInstance().toJson(obj);

            // A new StringReader is made for each read because a reader is used up once read; the
            // click handler does the same for its two reads.
            StringReader re1= new StringReader(json);
            String titlename = headsBaen.getTitlename();
            String falue = ToolString.getInstance().readString(headsBaen.getFieldname(), re1);
            if (titlename.equals("图片")) {
                View inflate = LayoutInflater.from(activity).inflate(R.layout.item_include_reportpichd, null);

                View ll_pic = inflate.findViewById(R.id.ll_pic);
                ImageView iv_pic = inflate.findViewById(R.id.iv_pic);

                if (widthme != 0) {
                    ViewGroup.LayoutParams layoutParams = ll_pic.getLayoutParams();
                    layoutParams.width = widthme;
                    ll_pic.setLayoutParams(layoutParams);
                }

                String t= (String) inflate.getTag();
                // A null value is treated as empty: the default image is shown and the tag stays
                // unset, so tapping that cell opens nothing.
                if (falue==null){
                    falue="";
                }

                if (falue.equals(""))
                {
                    ImageShowManager.getInstance().defalt(iv_pic);
                }else {
                    String picurl=falue+"?width=200";

                    if (t==null){
                        if (iv_pic.getBackground()!=null){
                            ImageShowManager.getInstance().defalt(iv_pic);
                            ImageShowManager.getInstance().setNormalImage(falue, iv_pic);
                        }else {
                            ImageShowManager.getInstance().setNormalImage(falue, iv_pic);
                        }
                    }else {
                        if(t.equals(falue)){
                            ImageShowManager.getInstance().setNormalImage(picurl, iv_pic);
                        }else {
                            ImageShowManager.getInstance().defalt(iv_pic);
                            ImageShowManager.getInstance().setNormalImage(picurl, iv_pic);
                        }
                    }
                    // The URL without the width parameter is stored as the cell's tag; the click
                    // handler passes it to GoodsPicMaxActivity.
                    inflate.setTag(falue);
                }

                // The tap builds a caption from the row's name and item number: name "Pen" with
                // itemno "P01" gives "Pen / P01", and when the two are equal only the name is
                // shown.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String)v.getTag();
                        if(tag != null && !tag.equals("")){

                            StringReader re1= new StringReader(json);
                            String falue = ToolString.getInstance().readString("name", re1);

                            StringReader re2= new StringReader(json);
                            String itemno  = ToolString.getInstance().readString("itemno", re2);
                            if (!falue.equals(itemno)) {
                                falue+=" / "+itemno;
                            }
                            GoodsPicMaxActivity.start((Activity)activity,tag,null,falue);
                        }
                    }
                });
                ll_item.addView(inflate);
            } else {
                // Quantity example: "3.0" gives 3 and shows "3", while "0", "" or null all become
                // 0 and show an empty cell.
                if (titlename.indexOf("数量") != -1 || titlename.indexOf("量") != -1) {
                    if (falue == null || falue.equals("")){
                      falue="0";
                    }
                    if ( ToolString.getInstance().format(falue).intValue()==0){
                        falue ="";
                    }else {
                       falue=""+ ToolString.getInstance().format(falue).intValue();
                    }

                }

                View inflate = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd, null);
                TextView tv_table_title_0 = inflate.findViewById(R.id.tv_table_title_0);

                // The fixed width goes on the text view inside the cell rather than on the cell's
                // root view.
                if (widthme != 0) {
                    ViewGroup.LayoutParams layoutParams = tv_table_title_0.getLayoutParams();
                    layoutParams.width = widthme;
                    tv_table_title_0.setLayoutParams(layoutParams);
                }
                tv_table_title_0.setText(falue);
                ll_item.addView(inflate);
            }

        }
    }

}
