/*
 * Holds typed references to the views of the row_devtool_header layout: a ConstraintLayout root
 * with two MaterialButtons and two TextViews. The inflate overloads create the row and call bind,
 * which finds each child by ID and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. The root has to be a
 * ConstraintLayout.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.button.MaterialButton;

public final class RowDevtoolHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final TextView featureFlagWarningText;

  @NonNull
  public final TextView warningText;

  /**
   * Reached only from bind after all four lookups succeed, so no field is null. clearAllButton and
   * exportButton share a type, so their argument order matters.
   */
  private RowDevtoolHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearAllButton, @NonNull MaterialButton exportButton,
      @NonNull TextView featureFlagWarningText, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
    this.exportButton = exportButton;
    this.featureFlagWarningText = featureFlagWarningText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDevtoolHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDevtoolHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take its LayoutParams from the
    // parent without being added to it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.row_devtool_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDevtoolHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go clear_all_button, export_button, feature_flag_warning_text, warning_text; if both
    // buttons are absent, only clear_all_button is reported.
    missingId: {
      id = R.id.clear_all_button;
      MaterialButton clearAllButton = rootView.findViewById(id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.export_button;
      MaterialButton exportButton = rootView.findViewById(id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.feature_flag_warning_text;
      TextView featureFlagWarningText = rootView.findViewById(id);
      if (featureFlagWarningText == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException here, after the
      // child lookups.
      return new RowDevtoolHeaderBinding((ConstraintLayout) rootView, clearAllButton, exportButton,
          featureFlagWarningText, warningText);
    }
    // Reached only via break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
