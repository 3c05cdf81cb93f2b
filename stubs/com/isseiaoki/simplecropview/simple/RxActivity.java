// Stands in for SimpleCropView's crop screen (RxActivity): no crop frame here, the whole picture comes back as a new file.
package com.isseiaoki.simplecropview.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;

public class RxActivity extends Activity {
    public static Intent createIntent(Context context, Uri uri) {
        return new Intent(context, RxActivity.class).setData(uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        File file = source == null ? null : Utils.copyToCache(this, source);
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(file)));
        }
        finish();
    }
}
