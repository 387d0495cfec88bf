/*
 * Binds a dialog frame: a RelativeLayout root holding a FrameLayout slot plus positive and
 * negative buttons. Both inflate overloads produce the root and then delegate to bind. bind looks
 * up each child in a fixed order and throws a NullPointerException naming the first absent ID.
 * Nothing here fills the slot or wires the buttons; callers reach them through the public fields.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

public final class MkFeedbackDialogContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final AppCompatButton negativeBtn;

  @NonNull
  public final AppCompatButton positiveBtn;

  private MkFeedbackDialogContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull AppCompatButton negativeBtn,
      @NonNull AppCompatButton positiveBtn) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkFeedbackDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkFeedbackDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params without attaching. addView attaches only when
    // attachToParent is true, so a parent must then be given.
    View root = inflater.inflate(R.layout.mk_feedback_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkFeedbackDialogContainerBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID kept in id.
    int id;
    missingId: {
      id = R.id.dialog_container;
      FrameLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      AppCompatButton negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      AppCompatButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a mismatched root throws ClassCastException
      // only after all three children were found.
      return new MkFeedbackDialogContainerBinding((RelativeLayout) rootView, dialogContainer,
          negativeBtn, positiveBtn);
    }
    // For example, if the container and the negative button are present but the positive button is
    // absent, id equals positive_btn and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
