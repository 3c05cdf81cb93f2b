/*
 * Builds each report row as a horizontal strip of cells, one cell per column header in headShows,
 * so the set of columns is decided at run time. For every header, convert serialises the row
 * object to JSON with ToolGson and reads that header's field name back out of it. It then picks a
 * cell type by the header's title: a formatted date cell, a clickable picture cell, or a text cell
 * whose number formatting depends on the title. setHeadShows must supply a non-empty list before
 * rows show anything, and widthme, when set, gives every cell the same width.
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

public class BuyReportAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Cell width in pixels applied to every cell; 0 leaves the inflated layout's own width
     * untouched.
     */
    int widthme = 0;
    /**
     * Column definitions; each entry yields one cell per row, in list order. When this is null or
     * empty, convert leaves the row's cells as they are.
     */
    private ArrayList<HeadsBean> headShows = null;
    /**
     * Controls cost values. It is passed to the price formatter for the unit price, original price
     * and amount columns, and when false the cost, gross profit and margin columns print "****".
     */
    private boolean product_costprice;
    private Context activity;
    private int ordertype;

    public BuyReportAdapter(int layoutResId, List<Object> data, int ordertype, Context context) {
        super(layoutResId, data);
        activity = context;
        this.ordertype = ordertype;
    }

    public void setWidthme(int widthme) {
        this.widthme = widthme;
    }

    public ArrayList<HeadsBean> getHeadShows() {
        return this.headShows;
    }

    /**
     * Sets the columns and the cost flag together; nothing here notifies the adapter, so rows
     * change only on their next bind.
     */
    public void setHeadShows(boolean pcp, ArrayList<HeadsBean> headShows) {
        this.headShows = headShows;
        product_costprice = pcp;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object itemViewModel) {
        if (itemViewModel == null || holder == null) {
            return;
        }

        LinearLayout ll_item = holder.itemView.findViewById(R.id.ll_item);

        // Without columns there is nothing to build, so the method returns before the row's old
        // cells are cleared.
        if (this.headShows == null || this.headShows.size() == 0) {
            return;
        }

        // Rows are recycled, so cells added by an earlier bind must be removed before one cell per
        // header is added; otherwise they would pile up.
        ll_item.removeAllViews();


        for (HeadsBean headsBean : this.headShows) {
            // The whole item is turned into JSON so that any field named by a header can be read
            // generically. The picture click listener also captures this string to look up name
            // and itemno later.
            String items = ToolGson.getInstance().toJson(itemViewModel);
            StringReader read = new StringReader(items);
            // A new StringReader is made for each lookup so that each one reads the JSON from its
            // start.
            String textData = ToolString.getInstance().readString(headsBean.getFieldname(), read);
            final String finalTextData;
            // Titles are matched as literal Chinese text. 日期 and 单据日期 (date, document date) give a
            // date cell, 图片 (picture) gives an image cell, and any other title gives a text cell
            // formatted by its title.
            switch (headsBean.getTitlename()) {
                case "日期":
                case "单据日期":
                    finalTextData = ToolString.getInstance().geTime3(textData);
                    View inflate1 = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd, null);
                    TextView textView1 = inflate1.findViewById(R.id.tv_table_title_0);
                    if (widthme != 0) {
                        ViewGroup.LayoutParams layoutParams = textView1.getLayoutParams();
                        layoutParams.width = widthme;
                        textView1.setLayoutParams(layoutParams);
                    }
                    textView1.setText(finalTextData);
                    ll_item.addView(inflate1);
                    break;
                case "图片":
                    View inflate2 = LayoutInflater.from(activity).inflate(R.layout.item_include_reportpichd, null);
                    View ll_pic = inflate2.findViewById(R.id.ll_pic);
                    ImageView iv = inflate2.findViewById(R.id.iv_pic);

                    if (widthme != 0) {
                        ViewGroup.LayoutParams layoutParams = ll_pic.getLayoutParams();
                        layoutParams.width = widthme;
                        ll_pic.setLayoutParams(layoutParams);
                    }
                    String tag = (String) inflate2.getTag();
                    String picStr = textData;
                    // A missing picture field is treated the same as an empty one and shows the
                    // default image through defalt.
                    picStr = picStr == null?"":picStr;

                    if (picStr.equals("")) {
                        ImageShowManager.getInstance().defalt(iv);
                    } else {
                        // 拼接参数
                        String picUrl = picStr + "?width=200";
                        if (tag != null) {
                            if (tag.equals(picStr)) {
                                ImageShowManager.getInstance().setNormalImage(picUrl, iv);
                            } else {
                                ImageShowManager.getInstance().defalt(iv);
                                ImageShowManager.getInstance().setNormalImage(picUrl, iv);
                            }
                        } else {
                            //设置新图片
                            if (iv.getBackground() != null) {
                                ImageShowManager.getInstance().defalt(iv);
                                ImageShowManager.getInstance().setNormalImage(textData, iv);
                            } else {
                                ImageShowManager.getInstance().setNormalImage(textData, iv);
                            }
                        }
                        // The raw field value is stored as the cell's tag and the click listener
                        // reads it back. A cell with an empty picture never gets a tag, so tapping
                        // it does nothing.
                        inflate2.setTag(textData);
                    }
                    inflate2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String picUrl = (String)v.getTag();
                            if(picUrl == null||picUrl.equals("")){
                                return;
                            }
                            StringReader json1 = new StringReader(items);
                            String name = ToolString.getInstance().readString("name", json1);

                            StringReader itemno1 = new StringReader(items);
                            String itemno = ToolString.getInstance().readString("itemno", itemno1);
                            // When name and itemno are equal only one is shown, e.g. "A1";
                            // otherwise they are joined, e.g. "Cup / A1".
                            String title = name.equals(itemno) ? name : name + " / " + itemno;
                            // The Context given to the constructor must be an Activity, because it
                            // is cast here.
                            GoodsPicMaxActivity.start((Activity) activity,picUrl,null,title);
                        }
                    });
                    ll_item.addView(inflate2);
                    break;
                default:
                    finalTextData = textData;

                    // Any title containing 量 (quantity) is treated as a count. An empty value
                    // becomes 0, and the shown text is the int returned by format(...).intValue().
                    if (headsBean.getTitlename().indexOf("数量") != -1 || headsBean.getTitlename().indexOf("量") != -1) {
                        if (finalTextData == null || finalTextData.equals("")) {
                            textData = "0";
                        }
                        textData = String.valueOf(ToolString.getInstance().format(textData).intValue());
                    }
                    else if (headsBean.getTitlename().equals("单价") || headsBean.getTitlename().equals("原价") || headsBean.getTitlename().equals("金额")) {
                        // Unit price, original price and amount (单价, 原价, 金额) arrive in
                        // thousandths. An empty value becomes "0.00", and a non-numeric value
                        // makes parseDouble throw.
                        if (finalTextData == null || finalTextData.equals("")) {
                            textData = "0.00";
                        }
                        double accountingData = Double.parseDouble(textData);
                        if(accountingData != 0){
                            // A non-zero value is divided by 1000 before the permission-aware
                            // formatter and comma grouping, e.g. 12500 becomes 12.5. Zero skips
                            // the formatter and prints 0.00.
                            textData = ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(ordertype,product_costprice,accountingData/1000).toString(), 3);
                        }else {
                            textData = "0.00";
                        }
                    } else if (headsBean.getTitlename().equals("成本") || headsBean.getTitlename().equals("毛利")) { //毛利成本
                        // Cost and gross profit (成本, 毛利) use the same thousandths scaling but are
                        // masked with **** unless product_costprice is true. The "0 " default
                        // still parses because parseDouble trims whitespace.
                        if (finalTextData == null || finalTextData.equals("")) {
                            textData = "0 ";
                        }
                        double accountingData = Double.parseDouble(textData);
                        if (product_costprice) {
                            textData = ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionOwingShow(ordertype,product_costprice, accountingData / 1000).toString(), 3);
                        } else {
                            textData = "****";
                        }
                    } else if (headsBean.getTitlename().equals("毛利率")) { //毛利率
                        // Gross margin (毛利率) is a fraction shown as a percentage: 0.25 is
                        // multiplied to 25.0 before format and intValue, then "%" is appended.
                        // Zero prints 0.00, and a false cost flag prints ****.
                        if (finalTextData == null || finalTextData.equals("")) {
                            textData = "0.00";
                        }
                        if (product_costprice) {
                            if (Double.parseDouble(textData) == 0) {
                                textData = "0.00";
                            } else {
                                textData = ToolString.getInstance().format(Double.parseDouble(textData) * 100).intValue() + "%";
                            }
                        } else {
                            textData = "****";
                        }
                    }

                    // Every column that is neither a date nor a picture ends in this
                    // single-text-view cell, showing textData after the title-specific rewriting
                    // above.
                    View inflate22 = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd, null);
                    TextView textView = inflate22.findViewById(R.id.tv_table_title_0);
                    if (widthme != 0) {
                        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                        layoutParams.width = widthme;
                        textView.setLayoutParams(layoutParams);
                    }
                    textView.setText(textData);
                    ll_item.addView(inflate22);
                    break;
            }

        }


    }
}
