/*
 * Binds the screenshot attachment block: a FrameLayout holding the screenshot image and a remove
 * button. It is used alone through inflate, or nested through ContentFeedbackBinding, which passes
 * the container view it found to bind. bind checks the remove button, then the image, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

public final class FeedbackAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton feedbackRemoveScreenshot;

  @NonNull
  public final AppCompatImageView feedbackScreenshot;

  private FeedbackAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton feedbackRemoveScreenshot,
      @NonNull AppCompatImageView feedbackScreenshot) {
    this.rootView = rootView;
    this.feedbackRemoveScreenshot = feedbackRemoveScreenshot;
    this.feedbackScreenshot = feedbackScreenshot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent only shapes the layout params. addView
    // attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feedback_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackAttachmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.feedback_remove_screenshot;
      AppCompatImageButton feedbackRemoveScreenshot = rootView.findViewById(id);
      if (feedbackRemoveScreenshot == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot;
      AppCompatImageView feedbackScreenshot = rootView.findViewById(id);
      if (feedbackScreenshot == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups, so a wrong root type shows as a
      // ClassCastException rather than a missing-view error.
      return new FeedbackAttachmentBinding((FrameLayout) rootView, feedbackRemoveScreenshot,
          feedbackScreenshot);
    }
    // id still holds the last ID assigned before the break. For example, if only the image is
    // missing, the message names feedback_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
