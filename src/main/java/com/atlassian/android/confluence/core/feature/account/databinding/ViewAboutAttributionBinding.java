/*
 * Wraps the view_about_attribution layout, whose root is a single TextView with no bound children.
 * inflate creates it and calls bind, which performs no ID lookups: it only checks the view for
 * null and casts it.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;

import java.util.Objects;

public final class ViewAboutAttributionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewAboutAttributionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the view is attached solely through addView when
    // requested.
    View root = inflater.inflate(R.layout.view_about_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutAttributionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView; a root that is not a
    // TextView then throws a ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewAboutAttributionBinding((TextView) rootView);
  }
}
