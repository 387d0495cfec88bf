package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

import java.util.Objects;

/**
 * A view binding for {@code layout/view_tree_spinner_toolbar_item}.
 */
@SuppressWarnings("unused")
public final class ViewTreeSpinnerToolbarItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewTreeSpinnerToolbarItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource without attaching it to a parent.
   */
  @NonNull
  public static ViewTreeSpinnerToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static ViewTreeSpinnerToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is always the layout root. Passing
    // true would make LayoutInflater return the parent instead. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_tree_spinner_toolbar_item, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind() below still receives the inflated root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code View} to the corresponding layout variables. Throws
   * {@link NullPointerException} if {@code rootView} is null.
   */
  @NonNull
  public static ViewTreeSpinnerToolbarItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The layout's root is itself the TextView, so a root of any other type fails here with
    // ClassCastException.
    TextView textView = (TextView) rootView;

    // The same TextView serves as both root and text1, because the layout has no other child
    // views.
    return new ViewTreeSpinnerToolbarItemBinding(textView, textView);
  }
}
