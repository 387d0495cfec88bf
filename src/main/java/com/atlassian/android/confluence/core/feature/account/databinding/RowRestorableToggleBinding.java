/*
 * Holds typed references to the views of the row_restorable_toggle layout: a ConstraintLayout root
 * with three TextViews, a MaterialButton, a ConstraintLayout Group and a SwitchMaterial. inflate
 * creates the row and passes it to bind. bind looks up the six children in order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RowRestorableToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView originalLabel;

  @NonNull
  public final TextView originalValue;

  @NonNull
  public final MaterialButton restoreButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call here
   * can show or hide several views at once; it is still required by bind like any view.
   */
  @NonNull
  public final Group restoreGroup;

  @NonNull
  public final SwitchMaterial toggle;

  /**
   * originalLabel, originalValue and nameTextView are all TextView, so a swapped argument would
   * compile but bind the wrong view.
   */
  private RowRestorableToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView originalLabel,
      @NonNull TextView originalValue, @NonNull MaterialButton restoreButton,
      @NonNull Group restoreGroup, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.originalLabel = originalLabel;
    this.originalValue = originalValue;
    this.restoreButton = restoreButton;
    this.restoreGroup = restoreGroup;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRestorableToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRestorableToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the row is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_restorable_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRestorableToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order is name, original label, original value, button, group, toggle; only the first
    // absent view is reported.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.original_label;
      TextView originalLabel = rootView.findViewById(id);
      if (originalLabel == null) {
        break missingId;
      }

      id = R.id.original_value;
      TextView originalValue = rootView.findViewById(id);
      if (originalValue == null) {
        break missingId;
      }

      // This ID and restoreGroup are camelCase while the others are snake_case; each lookup must
      // match the ID exactly as declared in the layout.
      id = R.id.restoreButton;
      MaterialButton restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restoreGroup;
      Group restoreGroup = rootView.findViewById(id);
      if (restoreGroup == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after the child
      // lookups.
      return new RowRestorableToggleBinding((ConstraintLayout) rootView, nameTextView, originalLabel,
          originalValue, restoreButton, restoreGroup, toggle);
    }
    // Reached only by a break, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
