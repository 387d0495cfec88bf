/*
 * Holds the views of the feedback form section, whose root is a ScrollView, including a nested
 * FeedbackAttachmentBinding for the screenshot area. Either inflate overload creates the layout
 * and passes the root to bind. ActivityFeedbackBinding also calls bind for its included content.
 * bind finds each required child by ID in a fixed order and throws a NullPointerException naming
 * the first one absent. The nested attachment holder is built inside bind, so a missing child in
 * the attachment layout surfaces from FeedbackAttachmentBinding.bind instead.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView feedbackConsentDescription;

  /**
   * A ConstraintLayout Group references other views in the layout, so their visibility can be
   * switched together through this one object.
   */
  @NonNull
  public final Group feedbackConsentGroup;

  @NonNull
  public final TextView feedbackConsentPolicy;

  @NonNull
  public final SwitchMaterial feedbackConsentSwitch;

  @NonNull
  public final ConstraintLayout feedbackContentParent;

  @NonNull
  public final SecureEditText feedbackEt;

  /**
   * A nested holder whose root is the view found under feedback_screenshot_container.
   */
  @NonNull
  public final FeedbackAttachmentBinding feedbackScreenshotContainer;

  private ContentFeedbackBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull TextView feedbackConsentDescription, @NonNull Group feedbackConsentGroup,
      @NonNull TextView feedbackConsentPolicy, @NonNull SwitchMaterial feedbackConsentSwitch,
      @NonNull ConstraintLayout feedbackContentParent, @NonNull SecureEditText feedbackEt,
      @NonNull FeedbackAttachmentBinding feedbackScreenshotContainer) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.feedbackConsentDescription = feedbackConsentDescription;
    this.feedbackConsentGroup = feedbackConsentGroup;
    this.feedbackConsentPolicy = feedbackConsentPolicy;
    this.feedbackConsentSwitch = feedbackConsentSwitch;
    this.feedbackContentParent = feedbackContentParent;
    this.feedbackEt = feedbackEt;
    this.feedbackScreenshotContainer = feedbackScreenshotContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens through addView and only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.feedback_consent_description;
      TextView feedbackConsentDescription = rootView.findViewById(id);
      if (feedbackConsentDescription == null) {
        break missingId;
      }

      id = R.id.feedback_consent_group;
      Group feedbackConsentGroup = rootView.findViewById(id);
      if (feedbackConsentGroup == null) {
        break missingId;
      }

      id = R.id.feedback_consent_policy;
      TextView feedbackConsentPolicy = rootView.findViewById(id);
      if (feedbackConsentPolicy == null) {
        break missingId;
      }

      id = R.id.feedback_consent_switch;
      SwitchMaterial feedbackConsentSwitch = rootView.findViewById(id);
      if (feedbackConsentSwitch == null) {
        break missingId;
      }

      id = R.id.feedback_content_parent;
      ConstraintLayout feedbackContentParent = rootView.findViewById(id);
      if (feedbackContentParent == null) {
        break missingId;
      }

      id = R.id.feedback_et;
      SecureEditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_container;
      // Looked up as a plain View because the nested binding does its own cast. It must be a
      // FrameLayout for FeedbackAttachmentBinding.bind to succeed.
      View feedbackScreenshotContainer = rootView.findViewById(id);
      if (feedbackScreenshotContainer == null) {
        break missingId;
      }
      // The nested children are checked only after the seven outer views. If all outer views exist
      // but the remove button is missing, the thrown message names feedback_remove_screenshot, an
      // ID from the attachment layout.
      FeedbackAttachmentBinding binding_feedbackScreenshotContainer = FeedbackAttachmentBinding.bind(feedbackScreenshotContainer);

      // The root must be a ScrollView, otherwise this cast throws ClassCastException once every
      // lookup has passed.
      return new ContentFeedbackBinding((ScrollView) rootView, divider1, feedbackConsentDescription,
          feedbackConsentGroup, feedbackConsentPolicy, feedbackConsentSwitch,
          feedbackContentParent, feedbackEt, binding_feedbackScreenshotContainer);
    }
    // For example, with divider1 present and the consent description absent, id was last set to
    // feedback_consent_description, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
