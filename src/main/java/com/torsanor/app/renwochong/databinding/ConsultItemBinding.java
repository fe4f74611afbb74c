/*
 * Gives typed access to the four child views of the consult_item layout: an ImageView and three
 * TextViews under a LinearLayout root. Callers get an instance from inflate, which creates the
 * tree, or from bind on an existing tree. bind looks up the four ids in order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ConsultItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ImageView among the fields; a view of another type under id imageContent makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final TextView ordermsg;

    @NonNull
    public final TextView ordertime;

    @NonNull
    public final TextView ordertitle;

    /**
     * Stores the views bind found. It is private, so no instance can exist with a null field.
     */
    private ConsultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageContent,
            @NonNull TextView ordermsg, @NonNull TextView ordertime, @NonNull TextView ordertitle) {
        this.rootView = rootView;
        this.imageContent = imageContent;
        this.ordermsg = ordermsg;
        this.ordertime = ordertime;
        this.ordertitle = ordertitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The root is added to parent before bind
     * runs, so a failed bind leaves the root attached.
     */
    @NonNull
    public static ConsultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consult_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // The order is imageContent, ordermsg, ordertime, ordertitle. id always holds the id of
        // the lookup just tried, and that is the one reported on failure.
        missingId: {
            id = R.id.imageContent;
            ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
            if (imageContent == null) {
                break missingId;
            }

            id = R.id.ordermsg;
            TextView ordermsg = ViewBindings.findChildViewById(rootView, id);
            if (ordermsg == null) {
                break missingId;
            }

            id = R.id.ordertime;
            TextView ordertime = ViewBindings.findChildViewById(rootView, id);
            if (ordertime == null) {
                break missingId;
            }

            id = R.id.ordertitle;
            TextView ordertitle = ViewBindings.findChildViewById(rootView, id);
            if (ordertitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new ConsultItemBinding((LinearLayout) rootView, imageContent, ordermsg,
                    ordertime, ordertitle);
        }
        // Resolves the int id to its name, so the message names the missing view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
