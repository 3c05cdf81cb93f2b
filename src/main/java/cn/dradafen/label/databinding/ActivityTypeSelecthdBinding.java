/*
 * Binds the activity_type_selecthd layout: two RecycleInScrollView lists, a ScrollView, a toggle
 * button, a text control, several LinearLayout containers and an included toolbar. bind resolves
 * each id in a fixed order and builds the binding only when all are found. The toolbar view is not
 * stored raw. It is passed to IncludeToolbarTitleorderhdBinding.bind, and the nested binding that
 * call returns is stored. Both inflate overloads inflate the layout and then hand the root to
 * bind.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

public final class ActivityTypeSelecthdBinding implements ViewBinding {

    /**
     * Root of the bound tree; it is cast to LinearLayout only at the very end of bind, after every
     * lookup has succeeded.
     */
    private final LinearLayout rootView;
    @NonNull
    public final RecycleInScrollView gvColors;
    @NonNull
    public final RecycleInScrollView gvSizes;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView llSaomiao;
    @NonNull
    public final LinearLayout llSize;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ToggleButton tgbtnSelect;
    /**
     * Nested binding built in bind from the view with id toolbar, not from this layout's root;
     * reach the toolbar's own views through this object.
     */
    @NonNull
    public final IncludeToolbarTitleorderhdBinding toolbar;

    private ActivityTypeSelecthdBinding(@NonNull LinearLayout rootView, @NonNull RecycleInScrollView gvColors, @NonNull RecycleInScrollView gvSizes, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull TextView llSaomiao, @NonNull LinearLayout llSize, @NonNull ScrollView scrollView, @NonNull ToggleButton tgbtnSelect, @NonNull IncludeToolbarTitleorderhdBinding toolbar) {
        this.rootView = rootView;
        this.gvColors = gvColors;
        this.gvSizes = gvSizes;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llSaomiao = llSaomiao;
        this.llSize = llSize;
        this.scrollView = scrollView;
        this.tgbtnSelect = tgbtnSelect;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTypeSelecthdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root element that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypeSelecthdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; the root is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_type_selecthd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTypeSelecthdBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure at any depth reports the view being
        // sought; if scrollView is absent, the message names scrollView.
        int id = R.id.gv_colors;
        RecycleInScrollView gvColors = (RecycleInScrollView) rootView.findViewById(R.id.gv_colors);
        if (gvColors != null) {
            id = R.id.gv_sizes;
            RecycleInScrollView gvSizes = (RecycleInScrollView) rootView.findViewById(R.id.gv_sizes);
            if (gvSizes != null) {
                id = R.id.ll_bottom;
                LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
                if (llBottom != null) {
                    id = R.id.ll_content;
                    LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
                    if (llContent != null) {
                        id = R.id.ll_saomiao;
                        TextView llSaomiao = (TextView) rootView.findViewById(R.id.ll_saomiao);
                        if (llSaomiao != null) {
                            id = R.id.ll_size;
                            LinearLayout llSize = (LinearLayout) rootView.findViewById(R.id.ll_size);
                            if (llSize != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
                                if (scrollView != null) {
                                    id = R.id.tgbtn_select;
                                    ToggleButton tgbtnSelect = (ToggleButton) rootView.findViewById(R.id.tgbtn_select);
                                    if (tgbtnSelect != null) {
                                        id = R.id.toolbar;
                                        // Fetched as a plain View without a cast, because only the
                                        // nested bind needs it; if the id is missing, the usual
                                        // missing-view exception names toolbar.
                                        View toolbar = rootView.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            // Any exception thrown by the nested bind propagates
                                            // from here, before this binding is created.
                                            IncludeToolbarTitleorderhdBinding binding = IncludeToolbarTitleorderhdBinding.bind(toolbar);
                                            // The root cast happens only here, so a root that is
                                            // not a LinearLayout surfaces as ClassCastException
                                            // after all lookups have passed.
                                            return new ActivityTypeSelecthdBinding((LinearLayout) rootView, gvColors, gvSizes, llBottom, llContent, llSaomiao, llSize, scrollView, tgbtnSelect, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
