/*
 * Binds the text_style_entry layout, a ConstraintLayout holding a style sample label and a
 * selection check image, to typed fields. inflate creates the view tree and always finishes
 * through bind, which resolves both children by ID or throws naming the one it could not find.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

/**
 * A view binding class for the views in layout text_style_entry.
 */
public final class TextStyleEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedCheck;

  @NonNull
  public final TextView textStyleSample;

  private TextStyleEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedCheck, @NonNull TextView textStyleSample) {
    this.rootView = rootView;
    this.selectedCheck = selectedCheck;
    this.textStyleSample = textStyleSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives root layout params from parent while leaving the add to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_style_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStyleEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // selectedCheck is checked before textStyleSample, so if both are absent the error names
    // selectedCheck and the second lookup never runs.
    missingId: {
      id = R.id.selectedCheck;
      ImageView selectedCheck = rootView.findViewById(id);
      if (selectedCheck == null) {
        break missingId;
      }

      id = R.id.textStyleSample;
      TextView textStyleSample = rootView.findViewById(id);
      if (textStyleSample == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new TextStyleEntryBinding((ConstraintLayout) rootView, selectedCheck, textStyleSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
