/*
 * Wraps the reaction picker layout, whose root is a LinearLayout and which has no child views
 * bound. inflate can leave the root detached or attach it to a parent, while bind only checks the
 * view and casts it.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.reactions.R;

import java.util.Objects;

/**
 * The binding implementation for reaction picker layout
 */
public final class ReactionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReactionPickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root is returned rather than the parent, and
    // it is added manually below when requested. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.reaction_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionPickerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ReactionPickerBinding((LinearLayout) rootView);
  }
}
