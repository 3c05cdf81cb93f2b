/*
 * Shows a fixed layout on a secondary display and closes itself when the view with id dismiss is
 * tapped.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import cn.dradafen.label.R;

public class MyPresentation extends Presentation {
    private Context context;
    private Display display;

    public MyPresentation(Context context, Display display) {
        super(context, display);
        this.context=context;
        this.display=display;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_presentation);
        initView();
    }

    private void initView() {
        // findViewById returns null if the layout lacks this id, so the layout must contain it or
        // onCreate throws.
        findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
