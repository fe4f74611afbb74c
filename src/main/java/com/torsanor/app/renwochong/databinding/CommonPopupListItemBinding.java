/*
 * Wraps the common_popup_list_item layout: a LinearLayout root and one TextView with id
 * tv_common_listpop_title, reachable as tvCommonListpopTitle. bind resolves that view and throws
 * NullPointerException naming the id when it is missing; inflate builds the tree and always ends
 * in bind.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CommonPopupListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCommonListpopTitle;

    private CommonPopupListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCommonListpopTitle) {
        this.rootView = rootView;
        this.tvCommonListpopTitle = tvCommonListpopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    @NonNull
    public static CommonPopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. parent, when given, only supplies layout
        // parameters, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.common_popup_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonPopupListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // id is set before the lookup, so the error path below names tv_common_listpop_title.
        missingId: {
            id = R.id.tv_common_listpop_title;
            TextView tvCommonListpopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonListpopTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new CommonPopupListItemBinding((LinearLayout) rootView, tvCommonListpopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
