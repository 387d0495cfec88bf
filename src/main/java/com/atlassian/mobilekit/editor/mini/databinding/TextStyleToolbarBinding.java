/*
 * Binds the text_style_toolbar layout, a ConstraintLayout that holds the five checkable style
 * buttons, into typed fields. inflate builds the layout and passes its root to bind, and bind can
 * also be called directly on an existing tree. bind checks that each button exists before the
 * private constructor runs, so every public field is non-null.
 */
package com.atlassian.mobilekit.editor.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.mini.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class TextStyleToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView actionBold;

  @NonNull
  public final CheckableImageView actionCode;

  @NonNull
  public final CheckableImageView actionItalic;

  @NonNull
  public final CheckableImageView actionStrike;

  @NonNull
  public final CheckableImageView actionUnderline;

  private TextStyleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView actionBold, @NonNull CheckableImageView actionCode,
      @NonNull CheckableImageView actionItalic, @NonNull CheckableImageView actionStrike,
      @NonNull CheckableImageView actionUnderline, @NonNull ConstraintLayout textStyleToolbar) {
    this.rootView = rootView;
    this.actionBold = actionBold;
    this.actionCode = actionCode;
    this.actionItalic = actionItalic;
    this.actionStrike = actionStrike;
    this.actionUnderline = actionUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the toolbar's own root,
    // which bind must cast to ConstraintLayout; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.text_style_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block with id still set to that button's id. For
   * example, a layout lacking actionItalic fails after bold and code succeed, and the message
   * names actionItalic. The root is cast to ConstraintLayout only after all five lookups, so a
   * wrong root type surfaces as ClassCastException only when every button is present.
   */
  @NonNull
  public static TextStyleToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.actionBold;
      CheckableImageView actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.actionCode;
      CheckableImageView actionCode = rootView.findViewById(id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.actionItalic;
      CheckableImageView actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.actionStrike;
      CheckableImageView actionStrike = rootView.findViewById(id);
      if (actionStrike == null) {
        break missingId;
      }

      id = R.id.actionUnderline;
      CheckableImageView actionUnderline = rootView.findViewById(id);
      if (actionUnderline == null) {
        break missingId;
      }

      ConstraintLayout textStyleToolbar = (ConstraintLayout) rootView;

      return new TextStyleToolbarBinding((ConstraintLayout) rootView, actionBold, actionCode,
          actionItalic, actionStrike, actionUnderline, textStyleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
