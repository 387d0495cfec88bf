/*
 * Binds a layout whose root is itself a ProgressBar, so no child lookup is needed. bind only
 * checks the root for null and casts it. Both the private root and the public progressbarMp field
 * point at that same ProgressBar.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

import java.util.Objects;

public final class ProgressbarFeedbackBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbarMp;

  private ProgressbarFeedbackBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressbarMp) {
    this.rootView = rootView;
    this.progressbarMp = progressbarMp;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. addView attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progressbar_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarFeedbackBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later in the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ProgressBar throws ClassCastException. There is no missing-ID path in
    // this binding.
    ProgressBar progressbarMp = (ProgressBar) rootView;

    return new ProgressbarFeedbackBinding((ProgressBar) rootView, progressbarMp);
  }
}
