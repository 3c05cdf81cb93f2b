/*
 * Shows one report picture full size with its name as a caption. It extends the plain Activity, so
 * onCreate sets the layout and looks up its views itself. start passes the picture URL and name as
 * extras. onCreate reads them back, sets the caption, wires the back view to finish, and asks
 * ImageShowManager to load the URL into the ImageView.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

public class ReportPicShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindLayout only supplies the layout id here, because no base class calls it.
        setContentView(bindLayout());
        ImageView ivShow = (ImageView) findViewById(R.id.iv_show);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText(getIntent().getStringExtra("name"));
        String url = getIntent().getStringExtra("url");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // The URL comes straight from the intent extra. If it is absent, it is null when handed to
        // ImageShowManager.
        ImageShowManager.getInstance().setNormalImageMAX(url, ivShow);

    }

    public static void start(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, ReportPicShowActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("name",name);
        // The launch and its animation are skipped when a ReportPicShowActivity is already on top.
        if (MyApplication.getInstance().activityTop()== null||!(MyApplication.getInstance().activityTop() instanceof ReportPicShowActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public int bindLayout() {
        return R.layout.act_pichd;
    }
}
