/*
 * Binds the toolbar_text_input_component layout, a ConstraintLayout containing a description
 * label, a send icon and an editable text field, to typed fields. Both inflate overloads end in
 * bind. bind looks up the three children in the order description, sendIcon, textInput and returns
 * a binding only if all are found. Otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.BackKeyHandlingEditText;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

/**
 * A view binding class for the views in layout toolbar_text_input_component.
 */
public final class ToolbarTextInputComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TooltipImageView sendIcon;

  @NonNull
  public final BackKeyHandlingEditText textInput;

  private ToolbarTextInputComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TooltipImageView sendIcon,
      @NonNull BackKeyHandlingEditText textInput) {
    this.rootView = rootView;
    this.description = description;
    this.sendIcon = sendIcon;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextInputComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params are generated, so layout_ attributes on the
    // layout's root element are not applied; attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step instead of the inflater, because an inflater told to
    // attach returns parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.toolbar_text_input_component, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextInputComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the failing ID. For
    // example, with description found but sendIcon missing, the message reports sendIcon and
    // textInput is never looked up.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      TooltipImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.textInput;
      BackKeyHandlingEditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      return new ToolbarTextInputComponentBinding((ConstraintLayout) rootView, description, sendIcon,
          textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
