/*
 * Gives an activity typed handles to the views of the activity_type layout: a search field, two
 * RecyclerViews, a toolbar, a toggle, several save controls and their containers. Callers get an
 * instance from inflate or bind, and both inflate overloads finish in bind. bind resolves the
 * child ids one by one in a fixed order and builds the binding only when every one is found. The
 * root view doubles as llRoot, so llRoot and getRoot() return the same LinearLayout.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActivityTypeBinding implements ViewBinding {

    /**
     * Root of the bound tree; bind casts the root to LinearLayout, so a root of any other type
     * fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    @NonNull
    public final EditText cetSearch;
    @NonNull
    public final RecyclerView gvStart;
    @NonNull
    public final ImageView llBack;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * Not found by id: bind assigns the root view itself, so this is always the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView llSave;
    @NonNull
    public final TextView llSaveadd;
    @NonNull
    public final LinearLayout llTopshow2;
    @NonNull
    public final RecyclerView lvMain;
    @NonNull
    public final ToggleButton toggleStop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSave;

    private ActivityTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText cetSearch, @NonNull RecyclerView gvStart, @NonNull ImageView llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull TextView llSave, @NonNull TextView llSaveadd, @NonNull LinearLayout llTopshow2, @NonNull RecyclerView lvMain, @NonNull ToggleButton toggleStop, @NonNull Toolbar toolbar, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.cetSearch = cetSearch;
        this.gvStart = gvStart;
        this.llBack = llBack;
        this.llBottom = llBottom;
        this.llRoot = llRoot;
        this.llSave = llSave;
        this.llSaveadd = llSaveadd;
        this.llTopshow2 = llTopshow2;
        this.lvMain = lvMain;
        this.toggleStop = toggleStop;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root element that need a parent to
        // resolve are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; when attachToParent is true the root is added
        // afterwards, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypeBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress. When a nested check fails, control falls
        // straight to the throw with id still naming that view; for example, if ll_save is
        // missing, the message names ll_save and not any view found before it.
        int id = R.id.cet_search;
        EditText cetSearch = (EditText) rootView.findViewById(R.id.cet_search);
        if (cetSearch != null) {
            id = R.id.gv_start;
            RecyclerView gvStart = (RecyclerView) rootView.findViewById(R.id.gv_start);
            if (gvStart != null) {
                id = R.id.ll_back;
                ImageView llBack = (ImageView) rootView.findViewById(R.id.ll_back);
                if (llBack != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                    if (llBottom != null) {
                        // The root is cast here, after the first four children are found, instead
                        // of being looked up; a root that is not a LinearLayout throws
                        // ClassCastException and not the missing-view exception.
                        LinearLayout llRoot = (LinearLayout) rootView;
                        id = R.id.ll_save;
                        TextView llSave = (TextView) rootView.findViewById(R.id.ll_save);
                        if (llSave != null) {
                            id = R.id.ll_saveadd;
                            TextView llSaveadd = (TextView) rootView.findViewById(R.id.ll_saveadd);
                            if (llSaveadd != null) {
                                id = R.id.ll_topshow2;
                                LinearLayout llTopshow2 = (LinearLayout) rootView.findViewById(R.id.ll_topshow2);
                                if (llTopshow2 != null) {
                                    id = R.id.lv_main;
                                    RecyclerView lvMain = (RecyclerView) rootView.findViewById(R.id.lv_main);
                                    if (lvMain != null) {
                                        id = R.id.toggle_stop;
                                        // Each cast assumes the view with that id has the declared
                                        // class; a view of another type with the same id throws
                                        // ClassCastException and not the missing-view exception.
                                        ToggleButton toggleStop = (ToggleButton) rootView.findViewById(R.id.toggle_stop);
                                        if (toggleStop != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tv_save;
                                                TextView tvSave = (TextView) rootView.findViewById(R.id.tv_save);
                                                if (tvSave != null) {
                                                    // llRoot is passed twice, once as the binding root
                                                    // and once as the llRoot field, because both are the
                                                    // same view.
                                                    return new ActivityTypeBinding(llRoot, cetSearch, gvStart, llBack, llBottom, llRoot, llSave, llSaveadd, llTopshow2, lvMain, toggleStop, toolbar, tvSave);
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
        // Reached only when some lookup returned null; the resource name of id makes the missing
        // view identifiable in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
