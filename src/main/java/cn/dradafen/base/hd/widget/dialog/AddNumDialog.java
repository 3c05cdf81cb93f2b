/*
 * A dialog fragment that uses a no-title window with its own style and inflates
 * R.layout.layout_basepickerview as its content. The view is built in onCreateView, and the init
 * hooks run from onResume.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dradafen.label.R;

public class AddNumDialog extends BaseDialogFragment {
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.request_dialog_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        view = inflater.inflate(R.layout.layout_basepickerview, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so anything added to these hooks must be safe to repeat.
        initView();
        initListener();
    }

    private void initView() {
        buildHeadView();
    }

   @Override
   public void onDismiss(DialogInterface dialog) {
       super.onDismiss(dialog);
   }

    private void buildHeadView() {
    }


    public void initListener() {

    }
}
