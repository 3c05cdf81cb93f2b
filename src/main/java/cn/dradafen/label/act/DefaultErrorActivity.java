package cn.dradafen.label.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.dradafen.base.utils.ToolLog;
import cn.dradafen.label.LauncherActivity;
import cn.dradafen.label.R;

/**
 * Shown after a crash: says so, shows the error that CaptureCrashException passed, sends it to
 * the feedback log, and restarts the app from the launcher screen.
 */
public class DefaultErrorActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_error);
        String error = getIntent().getStringExtra(EXTRA_ERROR);
        ((TextView) findViewById(R.id.tv_error)).setText(error);
        if (error != null && savedInstanceState == null) {
            ToolLog.getInstance().exceptionLog(error, "crash");
        }
        findViewById(R.id.btn_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherActivity.start(DefaultErrorActivity.this);
            }
        });
    }
}
