/*
 * Edits a ProductList search filter: a date-range toggle with start and end dates, a minimum and
 * maximum price, and three price flags. start opens the screen for a result from a fragment.
 * initView reads the ProductList from the intent, and doBusiness shows it through dosource.
 * Handlers then change productList as the user taps. Search writes the prices back in thousandths
 * along with the dates, returns the object under "bean" with RESULT_OK, and finishes. Clear resets
 * the filter and redraws through dosource.
 */
package cn.dradafen.base.act.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;

public class GoodSearchActivity extends BaseActivity {
    /**
     * Set in initView and changed in place by the handlers. It is returned to the caller only
     * through the search action.
     */
    private ProductList productList;
    // Views and listeners are bound by GoodSearchActivity$$ViewBinder
    ToggleButton tgbtn_goods_date;
    ImageView ll_back;
    TextView cet_minprice;
    TextView cet_maxprice;
    TextView tv_start_date;
    TextView tv_end_date;
    /**
     * Visible only while the toggle is checked, which sets querytype to 1.
     */
    LinearLayout ll_date;

    /**
     * These three show istprice, iscprice and isdiao in that order: selected style when the flag
     * is true.
     */
    TextView tv_price0;
    TextView tv_price1;
    TextView tv_price2;

    /**
     * @param productList 带进来的产品列表对象  带出去的查询生成列表对象
     */
    public static void start(Fragment fragment, ProductList productList, int requestCode) {
        // The fragment must be attached, because its activity is used to build the intent and to
        // set the transition. The request goes through the fragment, so the result comes back to
        // it.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, GoodSearchActivity.class);
        intent.putExtra("productList", productList);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_good_search;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The caller's object must be passed under "productList" as a Serializable.
        productList = (ProductList) getIntent().getSerializableExtra("productList");
    }

    @Override
    public void doBusiness() {
        dosource();
    }

    /**
     * Copies the model into the views. Clear calls it too, to redraw after a reset.
     */
    private void dosource() {
        // setChecked fires the check-change handler only on a real state change. If the toggle
        // already has this state, ll_date keeps the visibility it has.
        tgbtn_goods_date.setChecked(productList.getQuerytype() == 1);

        // Because setChecked runs first, an unchecking change has already cleared bdate and edate
        // in the model, so empty dates are shown.
        tv_start_date.setText(productList.getBdate());
        tv_end_date.setText(productList.getEdate());

        // Prices are kept as whole thousandths in a string, or as empty for no bound. For example,
        // "12500" parses to 12500, divided by 1000 gives 12.5, and ToolString then formats that.
        // Any text that is not a plain long makes parseLong throw.
        cet_minprice.setText(productList.getMinprice().equals("") ? "" : ToolString.getInstance().format(Long.parseLong(productList.getMinprice()) / 1000.00d).toString());
        cet_maxprice.setText(productList.getMaxprice().equals("") ? "" : ToolString.getInstance().format(Long.parseLong(productList.getMaxprice()) / 1000.00d).toString());

        if (productList.isdiao) {
            select(tv_price2);
        } else {
            unselect(tv_price2);
        }
        if (productList.iscprice) {
            select(tv_price1);
        } else {
            unselect(tv_price1);
        }
        if (productList.istprice) {
            select(tv_price0);
        } else {
            unselect(tv_price0);
        }
    }

    /**
     * Highlight style for a price flag that is on.
     */
    public void select(TextView textview) {
        textview.setBackgroundResource(R.drawable.bg_58899d_4);
        textview.setTextColor(textview.getContext().getResources().getColor(R.color.white));
    }

    /**
     * Plain style for a price flag that is off.
     */
    public void unselect(TextView textview) {
        textview.setBackgroundResource(R.drawable.bg_d6d6d6_4);
        textview.setTextColor(textview.getContext().getResources().getColor(R.color.black0d));
    }

    @Override
    public void resume() {

    }

    /**
     * Sets querytype to 1 when checked and 0 when not, and shows or hides the date row. Unchecking
     * also clears both dates in the model and on screen, so a later search sends empty dates.
     */
    void tgbtn_goods_dateOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        productList.setQuerytype(isChecked ? 1 : 0);
        ll_date.setVisibility(isChecked? View.VISIBLE: View.GONE);
        if(!isChecked){
            productList.setBdate("");
            productList.setEdate("");
            tv_start_date.setText(productList.getBdate());
            tv_end_date.setText(productList.getEdate());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_data:
                // This only flips the toggle; the check-change handler it triggers is what updates
                // querytype and the date row.
                tgbtn_goods_date.setChecked(productList.getQuerytype()==1?false:true);
                break;
            case R.id.ll_back:
                // Finishes without setResult, so the caller gets RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_search:
                String minPrice = cet_minprice.getText().toString();
                // Empty text or a lone "-" means no bound. Other text is scaled by 1000 and
                // truncated toward zero. For example, 12.5 becomes "12500" and
                // 0.0015 becomes "1".
                if(!minPrice.equals("")&&!minPrice.equals("-")){
                    // BigDecimal.valueOf goes through the double's decimal string, so 12.5 shifts
                    // to exactly 12500 rather than picking up binary rounding error. The maximum
                    // price below follows the same rule.
                    minPrice=""+BigDecimal.valueOf(ToolString.getInstance().format("" + minPrice).doubleValue()).movePointRight(3).longValue();
                    productList.setMinprice(minPrice);
                }else {
                    productList.setMinprice("");
                }

                String maxPrice = cet_maxprice.getText().toString();
                if(!maxPrice.equals("")&&!maxPrice.equals("-")) {
                    maxPrice = "" + BigDecimal.valueOf(ToolString.getInstance().format("" + maxPrice).doubleValue()).movePointRight(3).longValue();
                    productList.setMaxprice(maxPrice);
                }else {
                    productList.setMaxprice("");
                }
                // The dates reach the model only here, taken from whatever the pickers wrote into
                // the text views.
                String bdate=tv_start_date.getText().toString();
                String edate=tv_end_date.getText().toString();
                productList.setBdate(bdate);
                productList.setEdate(edate);
                Intent intent = new Intent();
                // The result travels under "bean", not under the "productList" key used for input.
                intent.putExtra("bean", productList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_price0:
                // Each flag toggles on its own, so any mix of the three can be on at once.
                productList.istprice=!productList.istprice;
                if(productList.istprice){
                   select(tv_price0);
               }else unselect(tv_price0);
                break;
            case R.id.tv_price1:
                productList.iscprice=!productList.iscprice;
                if(productList.iscprice){
                    select(tv_price1);
                }else unselect(tv_price1);
                break;
            case R.id.tv_price2:
                productList.isdiao=!productList.isdiao;
                if(productList.isdiao){
                    select(tv_price2);
                }else unselect(tv_price2);
                break;
            case R.id.ll_clear:
                    // The reset gives query type 0, empty prices and dates, only istprice on, and
                    // pricetype 1. pricetype is not shown on this screen. If the toggle was
                    // checked, dosource unchecks it, and that hides ll_date.
                    productList.setQuerytype(0);
                    productList.setMaxprice("");
                    productList.setMinprice("");
                    productList.setBdate("");
                    productList.setEdate("");
                    productList.istprice=true;
                    productList.iscprice=false;
                    productList.isdiao=false;
                    productList.setPricetype(1);
                    dosource();
                break;
            case R.id.tv_start_date:
                // The picker writes the chosen date into the given text view, not into the model.
                TimePickerHelp.showDatePicker(this, tv_start_date);

                break;
            case R.id.tv_end_date:
                TimePickerHelp.showDatePicker(this, tv_end_date,1);

                break;
            case R.id.cet_minprice: {
                // The keyboard dialog opens with the current text. OK copies the dialog's text
                // into cet_minprice only. Cancel or a touch outside leaves the text as it was. The
                // model is updated only when search is tapped.
                final KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(this, cet_minprice.getText().toString(), "请输入金额");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        cet_minprice.setText(text);

                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog.show();
            }
            break;
            case R.id.cet_maxprice: {
                // Same flow as the minimum price, but writing to cet_maxprice.
                final KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(this, cet_maxprice.getText().toString(), "请输入金额");
                keyboardViewDialog.setCanceledOnTouchOutside(true);
                keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        cet_maxprice.setText(text);

                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                keyboardViewDialog.show();
            }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }
}
