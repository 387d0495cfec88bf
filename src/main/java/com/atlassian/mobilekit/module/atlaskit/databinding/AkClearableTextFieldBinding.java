/*
 * View binding for the clearable text field layout, holding its root view and clear button.
 * Callers either inflate the layout into a parent and bind that parent, or bind an existing view.
 * Both paths end in bind, which fails at once if the button is absent, so a binding never holds a
 * null button.
 */
package com.atlassian.mobilekit.module.atlaskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.atlaskit.R;

import java.util.Objects;

public final class AkClearableTextFieldBinding implements ViewBinding {
  @NonNull
  public final ImageButton clearableTextFieldClearButton;

  @NonNull
  private final View rootView;

  private AkClearableTextFieldBinding(@NonNull View rootView,
      @NonNull ImageButton clearableTextFieldClearButton) {
    this.rootView = rootView;
    this.clearableTextFieldClearButton = clearableTextFieldClearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AkClearableTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the inflated views are attached to it, so the parent itself becomes
    // the binding's root.
    inflater.inflate(R.layout.ak_clearable_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static AkClearableTextFieldBinding bind(@NonNull View rootView) {
    String missingId;
    int id = R.id.clearableTextFieldClearButton;
    ImageButton clearableTextFieldClearButton = rootView.findViewById(id);
    if (clearableTextFieldClearButton == null) {
      // The resource name of the missing id is used in the message so the exception names the view
      // the layout lacks.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AkClearableTextFieldBinding(rootView, clearableTextFieldClearButton);
  }
}
