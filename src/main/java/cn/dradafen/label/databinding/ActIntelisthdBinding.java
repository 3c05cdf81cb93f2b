/*
 * Gives typed access to the act_intelisthd layout: a list inside a swipe-refresh container plus
 * date and service-type text views. Both inflate methods build the tree and pass it to bind. bind
 * looks up four child ids in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. getRoot exposes the top LinearLayout
 * for use as a content view.
 */
package cn.dradafen.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dradafen.label.R;

public final class ActIntelisthdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rlList;

    @NonNull
    public final SwipeRefreshLayout swLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvServicetype;

    private ActIntelisthdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlList,
            @NonNull SwipeRefreshLayout swLayout, @NonNull TextView tvDate,
            @NonNull TextView tvServicetype) {
        this.rootView = rootView;
        this.rlList = rlList;
        this.swLayout = swLayout;
        this.tvDate = tvDate;
        this.tvServicetype = tvServicetype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActIntelisthdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActIntelisthdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params; attaching is left
        // to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_intelisthd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActIntelisthdBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each step records its id before looking it up, so the first missing view in this order
        // is the one reported. For example, with rl_list present and sw_layout absent, the message
        // ends with id/sw_layout.
        missingId: {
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

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_servicetype;
            TextView tvServicetype = rootView.findViewById(id);
            if (tvServicetype == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here after all lookups succeed.
            return new ActIntelisthdBinding((LinearLayout) rootView, rlList, swLayout, tvDate,
                    tvServicetype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
