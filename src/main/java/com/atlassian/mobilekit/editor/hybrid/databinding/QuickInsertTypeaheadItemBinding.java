/*
 * Binds the quick_insert_typeahead_item layout, whose root view is itself the TextView exposed as
 * quickInsertTextView. inflate creates the view detached, adds it to the parent only when asked,
 * and then binds the new root.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

public final class QuickInsertTypeaheadItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView quickInsertTextView;

  private QuickInsertTypeaheadItemBinding(@NonNull TextView rootView,
      @NonNull TextView quickInsertTextView) {
    this.rootView = rootView;
    this.quickInsertTextView = quickInsertTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickInsertTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quick_insert_typeahead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickInsertTypeaheadItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup: the root is the text view, so rootView and quickInsertTextView refer to the
    // same object, and a root that is not a TextView throws ClassCastException.
    TextView quickInsertTextView = (TextView) rootView;

    return new QuickInsertTypeaheadItemBinding((TextView) rootView, quickInsertTextView);
  }
}
