/*
 * Wraps the common_popup_list_dialog layout, a LinearLayout root that holds one ListView with id
 * lv_pop, and exposes that list through lvPop. inflate builds the tree and calls bind, which
 * throws if lv_pop is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class CommonPopupListDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child bound; the view with id lv_pop must be a ListView or a subclass.
     */
    @NonNull
    public final ListView lvPop;

    private CommonPopupListDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPop) {
        this.rootView = rootView;
        this.lvPop = lvPop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPopupListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, or addView throws.
     */
    @NonNull
    public static CommonPopupListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_popup_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonPopupListDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // With a single lookup, the error path can only ever report lv_pop.
        missingId: {
            id = R.id.lv_pop;
            ListView lvPop = ViewBindings.findChildViewById(rootView, id);
            if (lvPop == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so the layout root must be one.
            return new CommonPopupListDialogBinding((LinearLayout) rootView, lvPop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
