/*
 * Binds a dialog message layout whose RelativeLayout root holds one text view. With a single
 * required child, bind skips the labeled block and checks it directly. It throws a
 * NullPointerException with the resource name of the message ID when that view is absent.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

public final class MkFeedbackDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  private MkFeedbackDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkFeedbackDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkFeedbackDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mk_feedback_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkFeedbackDialogContentBinding bind(@NonNull View rootView) {
    int id = R.id.message;
    AppCompatTextView message = rootView.findViewById(id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the message view was found, so a root of another type throws
    // ClassCastException here.
    return new MkFeedbackDialogContentBinding((RelativeLayout) rootView, message);
  }
}
