/*
 * Binds a dialog title whose views are inflated straight into a caller's parent, so the parent
 * becomes the root. bind needs only the title text view and throws a NullPointerException naming
 * its ID when it is absent.
 */
package com.atlassian.android.confluence.core.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.feedback.R;

import java.util.Objects;

public final class MkFeedbackDialogTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  private MkFeedbackDialogTitleBinding(@NonNull View rootView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MkFeedbackDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent is then passed to bind as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches to the non-null parent. The returned view is ignored because
    // the lookup runs on parent.
    inflater.inflate(R.layout.mk_feedback_dialog_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MkFeedbackDialogTitleBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    AppCompatTextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is kept as a plain View, so any container holding the title ID is accepted.
    return new MkFeedbackDialogTitleBinding(rootView, title);
  }
}
