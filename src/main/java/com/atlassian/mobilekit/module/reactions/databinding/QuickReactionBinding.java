/*
 * Wraps an inflated quick_reaction layout whose root is an ImageButton, and gives typed access to
 * that button through getRoot.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.reactions.R;

/**
 * A view binding for use with view {@link ImageButton}
 */
public final class QuickReactionBinding implements ViewBinding {
  private final ImageButton rootView;

  private QuickReactionBinding(ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public ImageButton getRoot() {
    return rootView;
  }

  public static QuickReactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the addView below decides attachment; parent may still
    // supply layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickReactionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root view is not an ImageButton.
    return new QuickReactionBinding((ImageButton) rootView);
  }
}
