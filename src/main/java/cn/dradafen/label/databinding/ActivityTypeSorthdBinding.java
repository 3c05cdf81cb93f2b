/*
 * Binds the activity_type_sorthd layout, whose two lists are a DragGridView and a DragListView,
 * alongside a toolbar, a toggle, image and text controls and several containers. Both inflate
 * overloads inflate the layout and call bind. bind looks up fourteen child ids in a fixed order,
 * takes the root itself as llRoot, and builds the binding only when every lookup succeeds. The
 * instance keeps no other state; its fields are final and set once in the private constructor.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.listview.DragGridView;
import cn.dradafen.base.widget.listview.DragListView;
import cn.dradafen.label.R;

public final class ActivityTypeSorthdBinding implements ViewBinding {

    /**
     * Root of the bound tree, the same object as llRoot; bind casts the root view to LinearLayout
     * to fill both.
     */
    private final LinearLayout rootView;
    @NonNull
    public final DragGridView gvStart;
    @NonNull
    public final ImageView ivCha;
    @NonNull
    public final ImageView ivCs;
    @NonNull
    public final ImageView llBack;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Not looked up by id: bind assigns the root view itself, so llRoot and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llTopshow;
    @NonNull
    public final LinearLayout llTopshow2;
    /**
     * Declared as DragListView; the view with id lv_main must be of that type, or bind fails with
     * a ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final DragListView lvMain;
    @NonNull
    public final ToggleButton toggleStop;
    /**
     * A direct Toolbar view found by id, not a nested binding; its class must match Toolbar for
     * the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSavePro;

    private ActivityTypeSorthdBinding(@NonNull LinearLayout rootView, @NonNull DragGridView gvStart, @NonNull ImageView ivCha, @NonNull ImageView ivCs, @NonNull ImageView llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTopshow, @NonNull LinearLayout llTopshow2, @NonNull DragListView lvMain, @NonNull ToggleButton toggleStop, @NonNull Toolbar toolbar, @NonNull TextView tvCenter, @NonNull TextView tvDel, @NonNull TextView tvSave, @NonNull TextView tvSavePro) {
        this.rootView = rootView;
        this.gvStart = gvStart;
        this.ivCha = ivCha;
        this.ivCs = ivCs;
        this.llBack = llBack;
        this.llBottom = llBottom;
        this.llRoot = llRoot;
        this.llTopshow = llTopshow;
        this.llTopshow2 = llTopshow2;
        this.lvMain = lvMain;
        this.toggleStop = toggleStop;
        this.toolbar = toolbar;
        this.tvCenter = tvCenter;
        this.tvDel = tvDel;
        this.tvSave = tvSave;
        this.tvSavePro = tvSavePro;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTypeSorthdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root element that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypeSorthdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true the root is added to
        // parent by hand, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_type_sorthd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypeSorthdBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Each null check that fails skips the remaining nesting
        // and reaches the throw with id unchanged; if tv_del is missing after tv_center was found,
        // the message names tv_del.
        int id = R.id.gv_start;
        DragGridView gvStart = (DragGridView) rootView.findViewById(R.id.gv_start);
        if (gvStart != null) {
            id = R.id.iv_cha;
            ImageView ivCha = (ImageView) rootView.findViewById(R.id.iv_cha);
            if (ivCha != null) {
                id = R.id.iv_cs;
                ImageView ivCs = (ImageView) rootView.findViewById(R.id.iv_cs);
                if (ivCs != null) {
                    id = R.id.ll_back;
                    ImageView llBack = (ImageView) rootView.findViewById(R.id.ll_back);
                    if (llBack != null) {
                        id = R.id.ll_bottom;
                        LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                        if (llBottom != null) {
                            // The root is cast once the first five lookups succeed; a root that is
                            // not a LinearLayout throws ClassCastException at this point.
                            LinearLayout llRoot = (LinearLayout) rootView;
                            id = R.id.ll_topshow;
                            LinearLayout llTopshow = (LinearLayout) rootView.findViewById(R.id.ll_topshow);
                            if (llTopshow != null) {
                                id = R.id.ll_topshow2;
                                LinearLayout llTopshow2 = (LinearLayout) rootView.findViewById(R.id.ll_topshow2);
                                if (llTopshow2 != null) {
                                    id = R.id.lv_main;
                                    DragListView lvMain = (DragListView) rootView.findViewById(R.id.lv_main);
                                    if (lvMain != null) {
                                        id = R.id.toggle_stop;
                                        // Each cast assumes the view with that id has the declared
                                        // class; a match by id but not by type throws
                                        // ClassCastException.
                                        ToggleButton toggleStop = (ToggleButton) rootView.findViewById(R.id.toggle_stop);
                                        if (toggleStop != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tv_center;
                                                TextView tvCenter = (TextView) rootView.findViewById(R.id.tv_center);
                                                if (tvCenter != null) {
                                                    id = R.id.tv_del;
                                                    TextView tvDel = (TextView) rootView.findViewById(R.id.tv_del);
                                                    if (tvDel != null) {
                                                        id = R.id.tv_save;
                                                        TextView tvSave = (TextView) rootView.findViewById(R.id.tv_save);
                                                        if (tvSave != null) {
                                                            id = R.id.tv_save_pro;
                                                            TextView tvSavePro = (TextView) rootView.findViewById(R.id.tv_save_pro);
                                                            if (tvSavePro != null) {
                                                                // llRoot fills both the rootView and llRoot
                                                                // parameters, because they are the same view.
                                                                return new ActivityTypeSorthdBinding(llRoot, gvStart, ivCha, ivCs, llBack, llBottom, llRoot, llTopshow, llTopshow2, lvMain, toggleStop, toolbar, tvCenter, tvDel, tvSave, tvSavePro);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the full resource name of id identifies the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
