/*
 * Binds the ac_fault_report_submit layout's children: a Button, an EditText, two GridViews, a
 * LinearLayout, a ListView and two TextViews, under a LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind, and bind can also wrap a view tree inflated elsewhere.
 * bind resolves all eight children in a fixed order and gives up at the first one it cannot find,
 * throwing with that view's resource name. The private constructor runs only after every lookup
 * succeeds, so each public field of a returned instance refers to a view in this layout.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcFaultReportSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final GridView gvImages;

  @NonNull
  public final GridView gvReasons;

  @NonNull
  public final LinearLayout llPlugs;

  @NonNull
  public final ListView lvPlugList;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTextNum;

  private AcFaultReportSubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull GridView gvImages, @NonNull GridView gvReasons,
      @NonNull LinearLayout llPlugs, @NonNull ListView lvPlugList, @NonNull TextView tvSiteName,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.gvImages = gvImages;
    this.gvReasons = gvReasons;
    this.llPlugs = llPlugs;
    this.lvPlugList = lvPlugList;
    this.tvSiteName = tvSiteName;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaultReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaultReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root and not the parent. When attachToParent
    // is true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_fault_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaultReportSubmitBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order and each failure breaks out with id left pointing at that view.
    // For example, if gv_images and lv_plug_list are both missing, btn_submit and et_content are
    // found, gv_images returns null, and the error names gv_images alone.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_images;
      GridView gvImages = ViewBindings.findChildViewById(rootView, id);
      if (gvImages == null) {
        break missingId;
      }

      id = R.id.gv_reasons;
      GridView gvReasons = ViewBindings.findChildViewById(rootView, id);
      if (gvReasons == null) {
        break missingId;
      }

      id = R.id.ll_plugs;
      LinearLayout llPlugs = ViewBindings.findChildViewById(rootView, id);
      if (llPlugs == null) {
        break missingId;
      }

      id = R.id.lv_plug_list;
      ListView lvPlugList = ViewBindings.findChildViewById(rootView, id);
      if (lvPlugList == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new AcFaultReportSubmitBinding((LinearLayout) rootView, btnSubmit, etContent, gvImages,
          gvReasons, llPlugs, lvPlugList, tvSiteName, tvTextNum);
    }
    // The exception is a NullPointerException whose message carries the full resource name from
    // getResourceName, such as the package-qualified id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
