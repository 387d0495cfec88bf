/*
 * Binds the fragment_inline_comment_thread_container layout, whose CoordinatorLayout root holds a
 * FragmentContainerView and a shadow view. bind checks for those two children by id and exposes
 * the root twice, through getRoot and as inlineCommentThreadContainer, so both refer to the same
 * object. The inflate overloads inflate detached, optionally add the view to a parent, and then
 * call bind.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class FragmentInlineCommentThreadContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetView;

  /**
   * The same object as rootView: it is never looked up by id, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final CoordinatorLayout inlineCommentThreadContainer;

  @NonNull
  public final View topShadow;

  private FragmentInlineCommentThreadContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView bottomSheetView,
      @NonNull CoordinatorLayout inlineCommentThreadContainer, @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.inlineCommentThreadContainer = inlineCommentThreadContainer;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInlineCommentThreadContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInlineCommentThreadContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true; passing false to the inflater keeps root
    // as the new CoordinatorLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_inline_comment_thread_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInlineCommentThreadContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bottom_sheet_view;
      FragmentContainerView bottomSheetView = rootView.findViewById(id);
      if (bottomSheetView == null) {
        break missingId;
      }

      // The root is cast here, after the bottom sheet check, so a root of another type with no
      // bottom_sheet_view is reported as a missing view before this cast could throw
      // ClassCastException.
      CoordinatorLayout inlineCommentThreadContainer = (CoordinatorLayout) rootView;

      id = R.id.top_shadow;
      View topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      return new FragmentInlineCommentThreadContainerBinding((CoordinatorLayout) rootView,
          bottomSheetView, inlineCommentThreadContainer, topShadow);
    }
    // id is either bottom_sheet_view or top_shadow, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
