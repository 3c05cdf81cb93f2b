/*
 * Gives typed access to the views of the act_importhd layout: a back image, a list, its
 * swipe-refresh container, a toolbar and a centre text. Both inflate methods build the view tree
 * and then pass it to bind. bind looks up each required id once and keeps the results in final
 * fields. getRoot returns the top LinearLayout so a caller can use it as a content view. If the
 * layout lacks any of these ids, bind fails at once instead of returning a half-filled binding.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActImporthdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView llBack;

    /**
     * Same object as rootView. bind casts the root itself rather than looking up a child, so the
     * layout's top element must be a LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rlList;

    @NonNull
    public final SwipeRefreshLayout swLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCenter;

    private ActImporthdBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBack,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView rlList,
            @NonNull SwipeRefreshLayout swLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvCenter) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llRoot = llRoot;
        this.rlList = rlList;
        this.swLayout = swLayout;
        this.toolbar = toolbar;
        this.tvCenter = tvCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActImporthdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActImporthdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the parent supply layout params but
        // leaves attaching to the branch below. Calling with attachToParent true and a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.act_importhd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActImporthdBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first and leaves this block at the first null, so only the earliest
        // missing view in this order is reported. For example, if ll_back exists but rl_list does
        // not, id ends as R.id.rl_list and the message ends with id/rl_list.
        missingId: {
            id = R.id.ll_back;
            ImageView llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }

            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.rl_list;
            RecyclerView rlList = rootView.findViewById(id);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.sw_layout;
            SwipeRefreshLayout swLayout = rootView.findViewById(id);
            if (swLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            return new ActImporthdBinding((LinearLayout) rootView, llBack, llRoot, rlList, swLayout,
                    toolbar, tvCenter);
        }
        // Reached only through a break, so id is always the view that was just found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
