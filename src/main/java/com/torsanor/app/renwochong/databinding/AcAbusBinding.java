/*
 * Gives typed access to the six required child views of the ac_abus layout plus its LinearLayout
 * root. Either inflate overload creates the layout and passes its root to bind, which looks each
 * child up by id in a fixed order and builds the binding only when all are found. The first id
 * that cannot be found ends the search and is reported in a NullPointerException carrying that
 * id's resource name.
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

public final class AcAbusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final LinearLayout newVersion;

  @NonNull
  public final LinearLayout personData;

  @NonNull
  public final TextView tvCopyrightCorpName;

  @NonNull
  public final TextView tvCopyrightYear;

  @NonNull
  public final TextView versionNameTv;

  private AcAbusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout account,
      @NonNull LinearLayout newVersion, @NonNull LinearLayout personData,
      @NonNull TextView tvCopyrightCorpName, @NonNull TextView tvCopyrightYear,
      @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.account = account;
    this.newVersion = newVersion;
    this.personData = personData;
    this.tvCopyrightCorpName = tvCopyrightCorpName;
    this.tvCopyrightYear = tvCopyrightYear;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAbusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAbusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root, not the
    // parent; the parent still supplies layout params, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ac_abus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAbusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the two lines after it turn into the error.
    missingId: {
      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.newVersion;
      LinearLayout newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.personData;
      LinearLayout personData = ViewBindings.findChildViewById(rootView, id);
      if (personData == null) {
        break missingId;
      }

      id = R.id.tv_copyright_corp_name;
      TextView tvCopyrightCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightCorpName == null) {
        break missingId;
      }

      id = R.id.tv_copyright_year;
      TextView tvCopyrightYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightYear == null) {
        break missingId;
      }

      id = R.id.versionNameTv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      return new AcAbusBinding((LinearLayout) rootView, account, newVersion, personData,
          tvCopyrightCorpName, tvCopyrightYear, versionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
