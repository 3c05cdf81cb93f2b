/*
 * Shows one image and a caption on a secondary display. setPic stores both values and redraws.
 * onCreate inflates the picture layout, finds the views and redraws, so values set before the
 * screen is created still appear.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

public class MyPrePic extends Presentation {
    private Context context;
    private Display display;
    private TextView tv_center;
    private ImageView pic_show;
    String pic=null,title=null;

    public MyPrePic(Context context, Display display) {
        super(context, display);
        this.context=context;
        this.display=display;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_presentation_pic);
        initView();
        showPic();
    }
    public void setPic(String pic, String title){
        this.pic=pic;
        this.title=title;
        showPic();
    }

    /**
     * Each part is drawn only when its view exists and its value is non-null, so passing a null
     * title keeps the previous caption while the image still changes.
     */
    private void showPic() {
        if(pic_show!=null&&pic!=null){
            ImageShowManager.getInstance().setNormalImage(pic, pic_show);
        }
        if(tv_center!=null&&title!=null){
            tv_center.setText(title);
        }
    }

    private void initView() {

        pic_show=(ImageView)findViewById(R.id.pic_show);
        tv_center=(TextView)findViewById(R.id.tv_center);


    }
}
