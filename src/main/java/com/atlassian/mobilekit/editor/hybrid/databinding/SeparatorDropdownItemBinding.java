/*
 * Binds the separator_dropdown_item layout, which exposes no child views, so the binding holds
 * only its root. inflate builds the view detached and adds it to the parent only when
 * attachToParent is true.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

public final class SeparatorDropdownItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorDropdownItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.separator_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorDropdownItemBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so a null root is the only failure bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorDropdownItemBinding(rootView);
  }
}
