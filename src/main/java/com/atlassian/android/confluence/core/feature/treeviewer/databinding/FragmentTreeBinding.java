/*
 * Wraps a layout consisting of a single FragmentContainerView and exposes that one view both as
 * the root and as treeNavHost. The inflate overloads create the view and pass it to bind. Bind
 * needs no lookup, because the root is the container.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class FragmentTreeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView treeNavHost;

  private FragmentTreeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView treeNavHost) {
    this.rootView = rootView;
    this.treeNavHost = treeNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one view; a root of any other type fails the cast with
    // ClassCastException.
    FragmentContainerView treeNavHost = (FragmentContainerView) rootView;

    return new FragmentTreeBinding((FragmentContainerView) rootView, treeNavHost);
  }
}
