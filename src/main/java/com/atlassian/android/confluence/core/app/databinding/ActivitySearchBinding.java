/*
 * Gives typed access to the views of activity_search: a FrameLayout root and the SearchLayout
 * inside it. Both inflate overloads end in bind, which looks up the required child and builds the
 * instance, or throws if the child is absent.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.feature.search.view.SearchLayout;

/**
 * A view binding class for activity_search.xml.
 */
@SuppressWarnings("all")
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchLayout searchFl;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull SearchLayout searchFl) {
    this.rootView = rootView;
    this.container = container;
    this.searchFl = searchFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the inflater never attaches the root;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a FrameLayout; container and the private root
    // field hold the same object.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.search_fl;
      SearchLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, container, searchFl);
    }
    // id still holds the id that failed, so the message names the missing view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
