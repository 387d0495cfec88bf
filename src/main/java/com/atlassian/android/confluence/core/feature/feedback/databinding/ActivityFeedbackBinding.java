/*
 * Binds the feedback screen: a CoordinatorLayout root with a toolbar and an included content
 * section. bind resolves the included section first and delegates it to
 * ContentFeedbackBinding.bind, so the nested holder is complete before the toolbar is looked up. A
 * missing required ID in either layout ends in a NullPointerException naming that ID.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentFeedbackBinding contentFeedback;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentFeedbackBinding contentFeedback, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFeedback = contentFeedback;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.content_feedback;
      View contentFeedback = rootView.findViewById(id);
      if (contentFeedback == null) {
        break missingId;
      }
      // The included view becomes the nested binding's root, so it must be a ScrollView holding
      // all the content IDs. A gap there throws from the nested bind before the toolbar is
      // checked.
      ContentFeedbackBinding binding_contentFeedback = ContentFeedbackBinding.bind(contentFeedback);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after every lookup has succeeded.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, binding_contentFeedback,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
