/*
 * A test screen that loads one media id into six ImageViews through ImageShowManager: three URL
 * forms shown plain, then the same three with rounded corners.
 */
package cn.dradafen.label;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import cn.dradafen.base.utils.ImageShowManager;

public class ImageShowActivity extends Activity {
    ImageView iv_show1;
    ImageView iv_show2;
    ImageView iv_show3;
    ImageView iv_show4;
    ImageView iv_show5;
    ImageView iv_show6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; otherwise every lookup returns null.
        setContentView(R.layout.act_imageshow);
        iv_show1 = (ImageView) findViewById(R.id.iv_show1);
        iv_show2 = (ImageView) findViewById(R.id.iv_show2);
        iv_show3 = (ImageView) findViewById(R.id.iv_show3);
        iv_show4 = (ImageView) findViewById(R.id.iv_show4);
        iv_show5 = (ImageView) findViewById(R.id.iv_show5);
        iv_show6 = (ImageView) findViewById(R.id.iv_show6);
        //加载普通图片
        ImageShowManager.getInstance().setNormalImage("https://media.example/mediainfo3/get/5287455", iv_show1);
        // This is the same media id as the first view, requested through GetTest with isoss=false,
        // so the two request forms can be compared side by side.
        ImageShowManager.getInstance().setNormalImage("https://media.example/mediainfo3/GetTest?mid=5287455&isoss=false", iv_show2);
        ImageShowManager.getInstance().setNormalImage("https://media.example/mediainfo3/GetTest?mid=5287455&isoss=true", iv_show3);

        //加载圆角图片
        ImageShowManager.getInstance().loadRoundImageGlide("https://media.example/mediainfo3/get/5287455", iv_show4);
        // This line and the next repeat the second and third URLs, so views 5 and 6 pair with
        // views 2 and 3.
        ImageShowManager.getInstance().loadRoundImageGlide("https://media.example/mediainfo3/GetTest?mid=5287455&isoss=false", iv_show5);
        ImageShowManager.getInstance().loadRoundImageGlide("https://media.example/mediainfo3/GetTest?mid=5287455&isoss=true", iv_show6);
    }
}
