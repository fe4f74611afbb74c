/*
 * Binds the six required child views of the chargstationprice_item layout, whose root is a
 * LinearLayout. inflate builds the tree, adds it to a parent if asked, and always finishes through
 * bind. bind resolves the children by id and either returns a fully populated binding or throws
 * naming the first id that is absent.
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

public final class ChargstationpriceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView charprice;

    @NonNull
    public final TextView dfprice;

    @NonNull
    public final TextView fwfprice;

    /**
     * The only ImageView among the fields; the rest are TextViews. The layout's view with id imgs
     * must therefore be an ImageView, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView imgs;

    @NonNull
    public final TextView pricedate;

    @NonNull
    public final TextView scopeTv;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private ChargstationpriceItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView charprice, @NonNull TextView dfprice, @NonNull TextView fwfprice,
            @NonNull ImageView imgs, @NonNull TextView pricedate, @NonNull TextView scopeTv) {
        this.rootView = rootView;
        this.charprice = charprice;
        this.dfprice = dfprice;
        this.fwfprice = fwfprice;
        this.imgs = imgs;
        this.pricedate = pricedate;
        this.scopeTv = scopeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is left detached and its root gets no
     * parent-derived layout parameters.
     */
    @NonNull
    public static ChargstationpriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargstationpriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent, when given, only supplies layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.chargstationprice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargstationpriceItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups follow the field order charprice, dfprice, fwfprice, imgs, pricedate, scope_tv.
        // If imgs and pricedate are both missing, id still holds R.id.imgs when the block is left,
        // so only imgs is reported.
        missingId: {
            id = R.id.charprice;
            TextView charprice = ViewBindings.findChildViewById(rootView, id);
            if (charprice == null) {
                break missingId;
            }

            id = R.id.dfprice;
            TextView dfprice = ViewBindings.findChildViewById(rootView, id);
            if (dfprice == null) {
                break missingId;
            }

            id = R.id.fwfprice;
            TextView fwfprice = ViewBindings.findChildViewById(rootView, id);
            if (fwfprice == null) {
                break missingId;
            }

            id = R.id.imgs;
            ImageView imgs = ViewBindings.findChildViewById(rootView, id);
            if (imgs == null) {
                break missingId;
            }

            id = R.id.pricedate;
            TextView pricedate = ViewBindings.findChildViewById(rootView, id);
            if (pricedate == null) {
                break missingId;
            }

            id = R.id.scope_tv;
            TextView scopeTv = ViewBindings.findChildViewById(rootView, id);
            if (scopeTv == null) {
                break missingId;
            }

            return new ChargstationpriceItemBinding((LinearLayout) rootView, charprice, dfprice,
                    fwfprice, imgs, pricedate, scopeTv);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
