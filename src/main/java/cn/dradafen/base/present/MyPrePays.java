/*
 * Shows a payment code image, a member name and an amount on a secondary display. Data arrives
 * through setPic, which stores a PayOrderBack and a base address, or through setUrl, which swaps
 * in a ready-made image address. onCreate inflates the layout, finds the views and draws whatever
 * setPic stored earlier, so setPic may be called before or after the presentation is shown. After
 * dismiss, both update methods leave the screen untouched.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.PayOrderBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

public class MyPrePays extends Presentation {
    private Context context;
    private Display display;
    private TextView tv_center,tv_amount,tv_amount2,tv_wx,tv_zfb;
    private ImageView iv_ercode;
    private PayOrderBack payOrderBack;
    private String api2;

    public PayOrderBack getPayOrderBack() {
        return payOrderBack;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing iv_ercode here makes later setPic and setUrl calls skip all view work, because
        // both test it first.
        api2=null;
        tv_center=null;
        iv_ercode=null;
        tv_amount =null;
        tv_amount2 =null;
        payOrderBack =null;
    }

    public MyPrePays(Context context, Display display) {
        super(context, display);
        this.context=context;
        this.display=display;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_presentation_pay);
        initView();
        showPic();
    }
    /**
     * Stores both values before drawing, so a call made before onCreate is not lost; showPic draws
     * them once the views exist.
     */
    public void setPic(String api2,PayOrderBack payOrderBack){
        this.payOrderBack = payOrderBack;
        this.api2 = api2;
        showPic();
    }

    /**
     * 相互切换的payUrl
     * @param payUrl
     */
    public void setUrl(String payUrl,int payServise){

        // Views are null before onCreate and after dismiss, so the call is then ignored and payUrl
        // is not kept for later.
        if(iv_ercode!=null){
            // A payServise of 9 highlights tv_wx with the left-rounded drawable, and any other
            // value highlights tv_zfb; the prompt text below uses the same test.
            if (payServise==9){
                tv_wx.setBackgroundResource(R.drawable.shape_select_1577ffleft);
                tv_wx.setTextColor(Color.WHITE);
                tv_zfb.setBackgroundResource(0);
                tv_zfb.setTextColor(Color.BLACK);
                // Empties the view first, so the previous code does not stay on screen while
                // ImageShowManager handles payUrl.
                iv_ercode.setImageResource(0);
            }else{
                tv_zfb.setBackgroundResource(R.drawable.shape_select_1577ffright);
                tv_wx.setBackgroundResource(0);
                tv_zfb.setTextColor(Color.WHITE);
                tv_wx.setTextColor(Color.BLACK);
                iv_ercode.setImageResource(0);
            }
            ImageShowManager.getInstance().setNormalImage(payUrl, iv_ercode);

            tv_center.setText(payServise==9?"请用微信扫码":"请用支付宝扫码");
        }


    }
    private void showPic() {
        if(payOrderBack!=null){
            // Builds the image address from api2 plus a fixed path, passing qrurl through
            // getUTF8XMLString as the content parameter; api2 is joined with no separator, so it
            // must already end where the path begins.
            String payUrl=api2+"Print_v5/GetQrCode?width=300&height=300&format=stream&content="+ ToolString.getInstance().getUTF8XMLString(payOrderBack.qrurl);

            if(iv_ercode!=null){
                if (payOrderBack.paysource==9){
                    tv_wx.setBackgroundResource(R.drawable.shape_select_1577ffleft);
                    tv_wx.setTextColor(Color.WHITE);
                    tv_zfb.setBackgroundResource(0);
                    tv_zfb.setTextColor(Color.BLACK);
                    iv_ercode.setImageResource(0);
                }else{
                    tv_zfb.setBackgroundResource(R.drawable.shape_select_1577ffright);
                    tv_wx.setBackgroundResource(0);
                    tv_zfb.setTextColor(Color.WHITE);
                    tv_wx.setTextColor(Color.BLACK);
                    iv_ercode.setImageResource(0);
                }
                ImageShowManager.getInstance().setNormalImage(payUrl, iv_ercode);

                tv_amount.setText("会员："+payOrderBack.clientname);
                tv_amount2.setText(""+payOrderBack.amount);
                tv_center.setText(payOrderBack.paysource==9?"请用微信扫码":"请用支付宝扫码");
            }
        }

    }

    private void initView() {

        iv_ercode=(ImageView)findViewById(R.id.iv_ercode);
        tv_center=(TextView)findViewById(R.id.tv_center);
        tv_amount =(TextView)findViewById(R.id.tv_amount);
        tv_amount2 =(TextView)findViewById(R.id.tv_amount2);
        tv_wx=(TextView)findViewById(R.id.tv_wx);
        tv_zfb=(TextView)findViewById(R.id.tv_zfb);
    }
}
