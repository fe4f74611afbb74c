/*
 * Wraps the ac_historyrecord layout, whose LinearLayout root holds two LinearLayouts, a TextView,
 * a RecyclerView, a ListView, a GridView and a ClearEditText, in typed final fields. inflate
 * produces the view tree and hands it to bind, which looks up all seven children in declaration
 * order. Any missing child aborts construction with an exception naming it, so a returned binding
 * never holds a null view.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.ClearEditText;

public final class AcHistoryrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImg;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView ircListview;

  @NonNull
  public final ListView listview;

  @NonNull
  public final GridView lv;

  @NonNull
  public final ClearEditText searchInput;

  private AcHistoryrecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImg,
      @NonNull TextView cancelTxt, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView ircListview, @NonNull ListView listview, @NonNull GridView lv,
      @NonNull ClearEditText searchInput) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cancelTxt = cancelTxt;
    this.historyLayout = historyLayout;
    this.ircListview = ircListview;
    this.listview = listview;
    this.lv = lv;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHistoryrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and returns the root detached, so layout
    // params come only from wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHistoryrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so root is the inflated layout's root and bind receives
    // the view that holds these children. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.ac_historyrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHistoryrecordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The first failed lookup ends the block with id still naming that view. For example, if
    // search_input is the only missing child, the six earlier lookups succeed, the last returns
    // null, and the error names search_input.
    missingId: {
      id = R.id.back_img;
      LinearLayout backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.irc_listview;
      RecyclerView ircListview = ViewBindings.findChildViewById(rootView, id);
      if (ircListview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lv;
      GridView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.search_input;
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The constructor is reached only when all seven lookups returned views. A root that is not
      // a LinearLayout throws ClassCastException at the cast.
      return new AcHistoryrecordBinding((LinearLayout) rootView, backImg, cancelTxt, historyLayout,
          ircListview, listview, lv, searchInput);
    }
    // Reached only through a break above; the resource name makes the error message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
