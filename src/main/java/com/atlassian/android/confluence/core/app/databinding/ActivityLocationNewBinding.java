/*
 * View binding whose layout root is itself a FragmentContainerView. The root and the mainContent
 * field are the same object, so bind() does no ID lookup and only checks for null and casts.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;

public final class ActivityLocationNewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  private ActivityLocationNewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false. The view is added by hand only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationNewBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root, and casting null succeeds, so without this
    // check a binding full of nulls would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as mainContent; a root of another type throws ClassCastException here.
    FragmentContainerView mainContent = (FragmentContainerView) rootView;

    return new ActivityLocationNewBinding((FragmentContainerView) rootView, mainContent);
  }
}
