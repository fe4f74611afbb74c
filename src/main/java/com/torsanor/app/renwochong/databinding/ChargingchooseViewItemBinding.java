/*
 * Holds references to the seven child views of the chargingchoose_view_item layout under its
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by id and stops at the first one missing; when none is missing, it hands all seven to
 * the private constructor.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class ChargingchooseViewItemBinding implements ViewBinding {
    /**
     * Root of the item's tree, returned by getRoot. bind casts the incoming View to LinearLayout,
     * so a root of any other class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final ImageView ivAccountLogo;
    @NonNull
    public final LinearLayout llAccountType;

    /**
     * Typed as RadioButton, so the view with id rb_radio_button must be a RadioButton or a
     * subclass, or bind fails with ClassCastException at this lookup.
     */
    @NonNull
    public final RadioButton rbRadioButton;

    @NonNull
    public final TextView tvRadioName;

    @NonNull
    public final TextView tvRadioPrice;

    @NonNull
    public final TextView tvRadioText;

    /**
     * Private; only bind calls it, and only after every view has been found.
     */
    private ChargingchooseViewItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout checkLayout, @NonNull ImageView ivAccountLogo,
            @NonNull LinearLayout llAccountType, @NonNull RadioButton rbRadioButton,
            @NonNull TextView tvRadioName, @NonNull TextView tvRadioPrice,
            @NonNull TextView tvRadioText) {
        this.rootView = rootView;
        this.checkLayout = checkLayout;
        this.ivAccountLogo = ivAccountLogo;
        this.llAccountType = llAccountType;
        this.rbRadioButton = rbRadioButton;
        this.tvRadioName = tvRadioName;
        this.tvRadioPrice = tvRadioPrice;
        this.tvRadioText = tvRadioText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargingchooseViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is then called directly.
     * The inflater itself never attaches, since false is passed to it.
     */
    @NonNull
    public static ChargingchooseViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chargingchoose_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargingchooseViewItemBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Lookups run from checkLayout first to tv_radio_text last. A failure leaves id set to the
        // first missing view's id and breaks to the error path below.
        missingId: {
            id = R.id.checkLayout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.iv_account_logo;
            ImageView ivAccountLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountLogo == null) {
                break missingId;
            }

            id = R.id.ll_account_type;
            LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
            if (llAccountType == null) {
                break missingId;
            }

            id = R.id.rb_radio_button;
            RadioButton rbRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (rbRadioButton == null) {
                break missingId;
            }

            id = R.id.tv_radio_name;
            TextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioName == null) {
                break missingId;
            }

            id = R.id.tv_radio_price;
            TextView tvRadioPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioPrice == null) {
                break missingId;
            }

            id = R.id.tv_radio_text;
            TextView tvRadioText = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioText == null) {
                break missingId;
            }

            // Only reached when every one of the seven lookups found its view.
            return new ChargingchooseViewItemBinding((LinearLayout) rootView, checkLayout,
                    ivAccountLogo, llAccountType, rbRadioButton, tvRadioName, tvRadioPrice,
                    tvRadioText);
        }
        // Maps the int id to its full resource name, which is appended to the exception message so
        // the failure names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
