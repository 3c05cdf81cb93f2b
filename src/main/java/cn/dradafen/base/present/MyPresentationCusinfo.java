/*
 * Shows one customer's details on a secondary display. The customer must be passed to
 * setCustomerInfo before the presentation is created, because the views are filled only once, from
 * initView during onCreate. dismiss calls onDisplayRemoved, then drops every view and the stored
 * customer.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.widget.TextView;

import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

public class MyPresentationCusinfo extends Presentation {
    private Context context;
    private Display display;
    private Customer customerInfo;
    TextView
            metCustomerName,
            metCustomerPhone,
            tvCustomerType,
            metCustomerRebate,
            metCustomerLinkman,
            met_customer_linkmanmobile,
            metCustomerTel,
            tvCustomerProvince,
            metCustomerRow ,
            etMemo,
            met_integral,met_balance,tvUptime;
    public MyPresentationCusinfo(Context context, Display display) {
        super(context, display);
        this.context=context;
        this.display=display;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onDisplayRemoved();
        metCustomerName=null;
        metCustomerPhone=null;
        tvCustomerType=null;
        metCustomerRebate=null;
        metCustomerLinkman=null;
        met_customer_linkmanmobile=null;
        metCustomerTel=null;
        tvCustomerProvince=null;
        metCustomerRow =null;
        etMemo=null;
        met_integral=null;
        met_balance=null;
        tvUptime=null;
        customerInfo=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_presentationinfo);
        initView();
    }

    private void initView() {
        metCustomerName = (TextView) findViewById(R.id.met_customer_name);
        metCustomerPhone = (TextView) findViewById(R.id.met_customer_phone);
        tvCustomerType = (TextView) findViewById(R.id.tv_customer_type);
        metCustomerRebate = (TextView) findViewById(R.id.met_customer_rebate);
        metCustomerLinkman = (TextView) findViewById(R.id.met_customer_linkman);
        met_customer_linkmanmobile = (TextView) findViewById(R.id.met_customer_linkmanmobile);
        metCustomerTel = (TextView) findViewById(R.id.met_customer_tel);
        tvCustomerProvince = (TextView) findViewById(R.id.tv_customer_province);
        metCustomerRow = (TextView) findViewById(R.id.met_customer_row);
        etMemo = (TextView) findViewById(R.id.et_memo);
        met_integral = (TextView) findViewById(R.id.met_integral);
        met_balance = (TextView) findViewById(R.id.met_balance);
        tvUptime = (TextView) findViewById(R.id.tv_uptime);

        date(customerInfo);

    }
    /**
     * Only stores the customer and redraws nothing, so a call after onCreate has no visible
     * effect.
     */
    public void setCustomerInfo(Customer info){
        this.customerInfo=info;
    }
    private void date(Customer info) {
        // Skips everything when no customer was set or the views are gone; metCustomerPhone stands
        // in for all views, since initView and dismiss set them together.
        if(info!=null&&metCustomerPhone!=null){
            // Optional text fields are written only when non-null, so a null keeps whatever the
            // layout already shows.
            if (info.getMobile() != null) {
                metCustomerPhone.setText(info.getMobile());
            }
            metCustomerName.setText(info.getName());
            // Balance is divided by 1000 before formatting; for example, 12500 becomes 12.5.
            met_balance.setText(ToolString.getInstance().formatString((double) info.getBalance() / 1000d));

            if (info.getContract() != null) {
                metCustomerLinkman.setText(info.getContract());
            }
            if (info.getContractmobile() != null) {
                met_customer_linkmanmobile.setText(info.getContractmobile());
            }
            if (info.getTel() != null) {
                metCustomerTel.setText(info.getTel());
            }
            if (info.getAddress() != null) {
                metCustomerRow.setText(info.getAddress());
            }
            if (info.getRemark() != null) {
                etMemo.setText(info.getRemark());
            }
            // Area is set to an empty string when missing, unlike the other optional fields, which
            // are left untouched.
            if(!TextUtils.isEmpty(customerInfo.getAreanamefull())){
                tvCustomerProvince.setText(customerInfo.getAreanamefull());
            }else{
                tvCustomerProvince.setText("");
            }

            if (!info.getLguid().equals("00000000-0000-0000-0000-000000000000"))
            {
                tvCustomerType.setText(info.getLname());
            }
            // Rebate and integral are turned into text by concatenation with an empty string.
            metCustomerRebate.setText(info.getRebate()+"");
            met_integral.setText(info.getIntegral()+"");

            // Shows lasttime when it is non-null and non-empty, otherwise falls back to
            // updatetime; both go through geTime3.
            if(customerInfo.getLasttime()!=null&&!customerInfo.getLasttime().equals("")&&customerInfo.getLasttime().length()!=0){
                tvUptime.setText(ToolString.getInstance().geTime3(customerInfo.getLasttime()));
            }else{
                tvUptime.setText(ToolString.getInstance().geTime3(customerInfo.getUpdatetime()));
            }

        }

    }
}
