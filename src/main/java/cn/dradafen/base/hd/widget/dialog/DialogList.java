/*
 * A list-picker dialog. setShow stores the strings, the item listener, an optional title and an
 * activity, and show then loads the strings into a RecyclerView adapter and places the window.
 * Tapping a row reports its string to the listener and dismisses the dialog. The window sits at a
 * screen position taken from an anchor view by showUp, showUp2 or showDown, or at the bottom right
 * when no position is set. cancel plays a slide-out animation whose end posts the real cancel or
 * dismiss.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogList extends AlertDialog {
    public static final  int NORMAL_TYPE          = 0;

    private View mDialogView;

    private ArrayList<String> types2;

    private ListAdapter adapter;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private RecyclerView listView;
    private Activity mcontext;

    private TextView tv_show;
    private RelativeLayout ll_show;

    private String title;
    private ImageView iv_cancle;

    public static interface OnDialogListClickListener {
        public void onItemClick(String type);
    }

    private OnDialogListClickListener onCustomDialogClickListener;
    private boolean mCloseFromCancel;
    /**
     * Window position in screen pixels, where {0, 0} means none was taken. It is never reset, so a
     * position taken once is used by every later show.
     */
    int[] location = new int[2];

    public DialogList(Context context) {
        this(context, NORMAL_TYPE);
    }

    public DialogList(Context context, int alertType) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        // Back press cancels with animation, and touches outside do not close the dialog.
        setCanceledOnTouchOutside(false);


        OptAnimationLoader loader = OptAnimationLoader.getInstance();
        mModalInAnim = (AnimationSet) loader.loadAnimation(getContext(), R.anim.dialogslide_in_bottom);
        mModalOutAnim = (AnimationSet) loader.loadAnimation(getContext(), R.anim.dialogslide_out_bottom);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Posted so the close runs after the animation callback returns. super avoids the
                // overridden cancel, which would animate again.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            DialogList.super.cancel();
                        } else {
                            DialogList.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Only records the anchor's position; the dialog opens there at a later show.
     */
    public void showUp2(View view) {
        view.getLocationOnScreen(location);
    }

    public void showUp(View view) {
        view.getLocationOnScreen(location);
        // Puts the window's top-left 100 px below the anchor's top-left corner.
        location[1] = location[1] + 100;
        show();
    }

    public void showDown(View view, int h) {
        view.getLocationOnScreen(location);
        // Puts the window's top h px above the anchor's top; e.g. an anchor at y 800 with h 300
        // gives y 500.
        location[1] = location[1] - h;
        show();
    }

    @Override
    public void show() {
        // On the first show this runs onCreate, which creates the views and the adapter used
        // below.
        super.show();
        if (mDialogView != null)
            mDialogView.setVisibility(View.VISIBLE);
        // The rows are reloaded from types2 on every show, so a new setShow takes effect at the
        // next show.
        if (adapter != null)
            adapter.setNewData(types2);
        // The title bar is only ever made visible here, so once shown it stays visible on later
        // shows without a title, keeping the old text.
        if (title != null && ll_show != null) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        }
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // With a recorded position the window's top-left is pinned there; otherwise it goes to the
        // bottom-right corner. The width wraps content either way.
        if (location[0] != 0 || location[1] != 0) {
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            attrs.x = location[0];
            attrs.y = location[1];
        } else window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listhd);
        // Transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ll_show = (RelativeLayout) findViewById(R.id.ll_show);
        tv_show = (TextView) findViewById(R.id.tv_show);
        iv_cancle = findViewById(R.id.iv_cancle);
        listView = (RecyclerView) findViewById(R.id.lv_show);
        ArrayList<String> data = new ArrayList<>();
        adapter = new ListAdapter(R.layout.item_codeinfo_listhd, data);
        LinearLayoutManager manager = new LinearLayoutManager(mcontext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        listView.setLayoutManager(manager);
        // Fixed size tells RecyclerView that adapter changes don't change its own size. With
        // nested scrolling off, it passes no scroll to a parent.
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon calls dismiss directly, with no slide-out animation.
                dismiss();
            }
        });
    }

    /**
     * The four-argument overload repeats these assignments and also sets the title to null,
     * clearing any earlier title.
     */
    public void setShow(OnDialogListClickListener listener, Activity mcontext, ArrayList<String> types2) {
        this.onCustomDialogClickListener = listener;
        this.types2 = types2;
        this.mcontext = mcontext;
        setShow(listener, mcontext, types2, null);
    }

    /**
     * Only stores the values; they take effect at the next show.
     */
    public void setShow(OnDialogListClickListener listener, Activity mcontext, ArrayList<String> types2, String title) {
        this.onCustomDialogClickListener = listener;
        this.types2 = types2;
        this.mcontext = mcontext;
        this.title = title;
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }


    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * Inner class so each row can reach the dialog's listener and dismiss.
     */
    public class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final String s) {
            holder.setText(R.id.tv_show, s);
            // R.id.ll_show is looked up in the row view here, not in the dialog's title bar of the
            // same id. The listener is called without a null check, so setShow must supply one.
            holder.setOnClickListener(R.id.ll_show, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCustomDialogClickListener.onItemClick(s);
                    dismiss();
                }
            });
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }
}
