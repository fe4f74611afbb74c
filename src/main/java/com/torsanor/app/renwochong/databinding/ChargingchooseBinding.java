/*
 * Holds direct references to the views of the chargingchoose layout, whose root is a LinearLayout,
 * so calling code can reach them without its own id lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which finds each required child by id in a fixed order and
 * passes all fourteen to the private constructor. bind can also be called on a tree of the same
 * layout that was inflated elsewhere. The fields are final and set once, so each instance stays
 * tied to the one tree it was bound to.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.MyListView;

/**
 * 该界面是充电前准备选择支付方式的界面
 */
public final class ChargingchooseBinding implements ViewBinding {
    /**
     * The layout's top view, exposed through getRoot. bind receives it as a plain View and casts
     * it, so the layout root must be a LinearLayout, or bind throws ClassCastException after all
     * lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView charnameTv;

    @NonNull
    public final TextView charnumTv;

    @NonNull
    public final TextView charpositionTv;

    @NonNull
    public final TextView charpriceTv;

    @NonNull
    public final TextView charyysTv;

    @NonNull
    public final ImageView ivChooseAccountArrow;

    /**
     * Typed as the project's MyListView, so the view with id lv_text_view must be that class or a
     * subclass. The lookup in bind infers this type from the assignment, so a view of any other
     * class fails there with ClassCastException.
     */
    @NonNull
    public final MyListView lvTextView;

    @NonNull
    public final TextView paytypeTv;

    @NonNull
    public final TextView pricedetail;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final LinearLayout selectPaytype;

    @NonNull
    public final TextView startBtn;

    @NonNull
    public final TextView statusTv;
    @NonNull
    public final LinearLayout upPaytype;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private ChargingchooseBinding(@NonNull LinearLayout rootView, @NonNull TextView charnameTv,
                @NonNull TextView charnumTv, @NonNull TextView charpositionTv,
                @NonNull TextView charpriceTv, @NonNull TextView charyysTv,
                @NonNull ImageView ivChooseAccountArrow, @NonNull MyListView lvTextView,
                @NonNull TextView paytypeTv, @NonNull TextView pricedetail,
                @NonNull ScrollView scrollview, @NonNull LinearLayout selectPaytype,
                @NonNull TextView startBtn, @NonNull TextView statusTv,
                @NonNull LinearLayout upPaytype) {
        this.rootView = rootView;
        this.charnameTv = charnameTv;
        this.charnumTv = charnumTv;
        this.charpositionTv = charpositionTv;
        this.charpriceTv = charpriceTv;
        this.charyysTv = charyysTv;
        this.ivChooseAccountArrow = ivChooseAccountArrow;
        this.lvTextView = lvTextView;
        this.paytypeTv = paytypeTv;
        this.pricedetail = pricedetail;
        this.scrollview = scrollview;
        this.selectPaytype = selectPaytype;
        this.startBtn = startBtn;
        this.statusTv = statusTv;
        this.upPaytype = upPaytype;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the returned tree is detached and the root's
     * layout attributes have no parent to be resolved against.
     */
    @NonNull
    public static ChargingchooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ChargingchooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build the root's layout parameters,
        // and makes it return the root rather than the parent; any attaching is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.chargingchoose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a required view is missing the root may already sit
        // inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout, whether it came from the inflate
     * methods here or from some other inflation of the same layout.
     */
    @NonNull
    public static ChargingchooseBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // Labeled block: id is assigned before each lookup, so when a lookup returns null, id
        // names exactly that view as the break jumps past the return to the error path.
        missingId: {
            // Lookups run in this fixed order, so only the first missing view is reported: with
            // charnum_tv and startBtn both absent, the loop exits at charnum_tv and the message
            // names it.
            id = R.id.charname_tv;
            TextView charnameTv = ViewBindings.findChildViewById(rootView, id);
            if (charnameTv == null) {
                break missingId;
            }

            id = R.id.charnum_tv;
            TextView charnumTv = ViewBindings.findChildViewById(rootView, id);
            if (charnumTv == null) {
                break missingId;
            }

            id = R.id.charposition_tv;
            TextView charpositionTv = ViewBindings.findChildViewById(rootView, id);
            if (charpositionTv == null) {
                break missingId;
            }

            id = R.id.charprice_tv;
            TextView charpriceTv = ViewBindings.findChildViewById(rootView, id);
            if (charpriceTv == null) {
                break missingId;
            }

            id = R.id.charyys_tv;
            TextView charyysTv = ViewBindings.findChildViewById(rootView, id);
            if (charyysTv == null) {
                break missingId;
            }

            id = R.id.iv_choose_account_arrow;
            ImageView ivChooseAccountArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseAccountArrow == null) {
                break missingId;
            }

            id = R.id.lv_text_view;
            MyListView lvTextView = ViewBindings.findChildViewById(rootView, id);
            if (lvTextView == null) {
                break missingId;
            }

            id = R.id.paytype_tv;
            TextView paytypeTv = ViewBindings.findChildViewById(rootView, id);
            if (paytypeTv == null) {
                break missingId;
            }

            id = R.id.pricedetail;
            TextView pricedetail = ViewBindings.findChildViewById(rootView, id);
            if (pricedetail == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.selectPaytype;
            LinearLayout selectPaytype = ViewBindings.findChildViewById(rootView, id);
            if (selectPaytype == null) {
                break missingId;
            }

            id = R.id.startBtn;
            TextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.upPaytype;
            LinearLayout upPaytype = ViewBindings.findChildViewById(rootView, id);
            if (upPaytype == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new ChargingchooseBinding((LinearLayout) rootView, charnameTv, charnumTv,
                    charpositionTv, charpriceTv, charyysTv, ivChooseAccountArrow, lvTextView,
                    paytypeTv, pricedetail, scrollview, selectPaytype, startBtn, statusTv,
                    upPaytype);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The local String may share the label's name because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so a caller never
        // receives a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
