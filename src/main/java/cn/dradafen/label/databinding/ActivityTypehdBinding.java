/*
 * Binds the activity_typehd layout: two RecyclerViews, two image views, a toggle, two save text
 * controls and several LinearLayout containers. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up ten child ids in a fixed order, uses the root itself as llRoot,
 * and creates the binding only if all ten are present. Fields are final and set once through the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityTypehdBinding implements ViewBinding {

    /**
     * Root of the bound tree; bind casts the root view to LinearLayout, and the same object fills
     * llRoot.
     */
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView gvStart;
    @NonNull
    public final ImageView ivCha;
    @NonNull
    public final ImageView ivCs;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Not found by id: bind assigns the root view itself, so this always equals getRoot().
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView llSave;
    @NonNull
    public final TextView llSaveadd;
    @NonNull
    public final LinearLayout llTopshow;
    @NonNull
    public final LinearLayout llTopshow2;
    /**
     * The view with id lv_main must be a RecyclerView; a view of another class under that id makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final RecyclerView lvMain;
    @NonNull
    public final ToggleButton toggleStop;

    private ActivityTypehdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gvStart, @NonNull ImageView ivCha, @NonNull ImageView ivCs, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull TextView llSave, @NonNull TextView llSaveadd, @NonNull LinearLayout llTopshow, @NonNull LinearLayout llTopshow2, @NonNull RecyclerView lvMain, @NonNull ToggleButton toggleStop) {
        this.rootView = rootView;
        this.gvStart = gvStart;
        this.ivCha = ivCha;
        this.ivCs = ivCs;
        this.llBottom = llBottom;
        this.llRoot = llRoot;
        this.llSave = llSave;
        this.llSaveadd = llSaveadd;
        this.llTopshow = llTopshow;
        this.llTopshow2 = llTopshow2;
        this.lvMain = lvMain;
        this.toggleStop = toggleStop;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTypehdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root element that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypehdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true; a
        // null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.activity_typehd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypehdBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the exception always names the first missing
        // view; for example, if ll_saveadd is absent after ll_save was found, the message names
        // ll_saveadd.
        int id = R.id.gv_start;
        RecyclerView gvStart = (RecyclerView) rootView.findViewById(R.id.gv_start);
        if (gvStart != null) {
            id = R.id.iv_cha;
            ImageView ivCha = (ImageView) rootView.findViewById(R.id.iv_cha);
            if (ivCha != null) {
                id = R.id.iv_cs;
                ImageView ivCs = (ImageView) rootView.findViewById(R.id.iv_cs);
                if (ivCs != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                    if (llBottom != null) {
                        // The root is cast here, after gvStart, ivCha, ivCs and llBottom are
                        // found; a root that is not a LinearLayout throws ClassCastException
                        // instead of the missing-view exception.
                        LinearLayout llRoot = (LinearLayout) rootView;
                        id = R.id.ll_save;
                        TextView llSave = (TextView) rootView.findViewById(R.id.ll_save);
                        if (llSave != null) {
                            id = R.id.ll_saveadd;
                            TextView llSaveadd = (TextView) rootView.findViewById(R.id.ll_saveadd);
                            if (llSaveadd != null) {
                                id = R.id.ll_topshow;
                                LinearLayout llTopshow = (LinearLayout) rootView.findViewById(R.id.ll_topshow);
                                if (llTopshow != null) {
                                    id = R.id.ll_topshow2;
                                    LinearLayout llTopshow2 = (LinearLayout) rootView.findViewById(R.id.ll_topshow2);
                                    if (llTopshow2 != null) {
                                        id = R.id.lv_main;
                                        RecyclerView lvMain = (RecyclerView) rootView.findViewById(R.id.lv_main);
                                        if (lvMain != null) {
                                            id = R.id.toggle_stop;
                                            ToggleButton toggleStop = (ToggleButton) rootView.findViewById(R.id.toggle_stop);
                                            if (toggleStop != null) {
                                                // llRoot is passed both as the binding root and as
                                                // the llRoot field, since they are one view.
                                                return new ActivityTypehdBinding(llRoot, gvStart, ivCha, ivCs, llBottom, llRoot, llSave, llSaveadd, llTopshow, llTopshow2, lvMain, toggleStop);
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
        // Reached only when a lookup returned null; the message gives that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
