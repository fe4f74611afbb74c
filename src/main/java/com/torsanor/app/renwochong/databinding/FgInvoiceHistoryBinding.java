/*
 * Binds the fg_invoice_history layout and exposes a header container, a list view and a title text
 * view as typed fields. The inflate overloads build the view tree from the layout and pass its
 * root to bind. bind looks up the three children in a fixed order and constructs the binding only
 * once all three are found. getRoot returns the RelativeLayout that the caller attaches or sets as
 * content.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headtitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView titleName;

  private FgInvoiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headtitle, @NonNull ListView listview, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.headtitle = headtitle;
    this.listview = listview;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgInvoiceHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run headtitle, listview, title_name. The first absent view stops the block, so with
    // the header present but the list missing, id still holds R.id.listview and the message names
    // listview even if the title is also absent.
    missingId: {
      id = R.id.headtitle;
      RelativeLayout headtitle = ViewBindings.findChildViewById(rootView, id);
      if (headtitle == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root itself to be a RelativeLayout, separate from
      // the headtitle child found above.
      return new FgInvoiceHistoryBinding((RelativeLayout) rootView, headtitle, listview, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
