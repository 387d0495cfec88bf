/*
 * Gives typed access to the views of the comment_list_shimmer layout: a ConstraintLayout root with
 * one header TextView and two placeholder groups, each made of a ShimmerFrameLayout and four
 * ShimmerBoxView children. Both inflate overloads pass their tree to bind. bind resolves each
 * child by resource id and calls the private constructor only after all eleven lookups succeed, so
 * a binding never exists with a missing child. The fields are final and set once, so a binding
 * keeps pointing at the same view objects for as long as it is held.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;
import com.atlassian.mobilekit.module.core.views.ShimmerBoxView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class CommentListShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final ShimmerFrameLayout commentOneAuthorIvLayout;

  /**
   * The four box views of each group are declared, passed and looked up in alphabetical name order
   * (Four, One, Three, Two), not numeric order, so constructor arguments must be matched by name
   * when editing.
   */
  @NonNull
  public final ShimmerBoxView commentOneShimmerFour;

  @NonNull
  public final ShimmerBoxView commentOneShimmerOne;

  @NonNull
  public final ShimmerBoxView commentOneShimmerThree;

  @NonNull
  public final ShimmerBoxView commentOneShimmerTwo;

  @NonNull
  public final ShimmerFrameLayout commentTwoAuthorIvLayout;

  @NonNull
  public final ShimmerBoxView commentTwoShimmerFour;

  @NonNull
  public final ShimmerBoxView commentTwoShimmerOne;

  @NonNull
  public final ShimmerBoxView commentTwoShimmerThree;

  @NonNull
  public final ShimmerBoxView commentTwoShimmerTwo;

  private CommentListShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentHeader, @NonNull ShimmerFrameLayout commentOneAuthorIvLayout,
      @NonNull ShimmerBoxView commentOneShimmerFour, @NonNull ShimmerBoxView commentOneShimmerOne,
      @NonNull ShimmerBoxView commentOneShimmerThree,
      @NonNull ShimmerBoxView commentOneShimmerTwo,
      @NonNull ShimmerFrameLayout commentTwoAuthorIvLayout,
      @NonNull ShimmerBoxView commentTwoShimmerFour, @NonNull ShimmerBoxView commentTwoShimmerOne,
      @NonNull ShimmerBoxView commentTwoShimmerThree,
      @NonNull ShimmerBoxView commentTwoShimmerTwo) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which rejects any
    // missing child before this constructor runs.
    this.rootView = rootView;
    this.commentHeader = commentHeader;
    this.commentOneAuthorIvLayout = commentOneAuthorIvLayout;
    this.commentOneShimmerFour = commentOneShimmerFour;
    this.commentOneShimmerOne = commentOneShimmerOne;
    this.commentOneShimmerThree = commentOneShimmerThree;
    this.commentOneShimmerTwo = commentOneShimmerTwo;
    this.commentTwoAuthorIvLayout = commentTwoAuthorIvLayout;
    this.commentTwoShimmerFour = commentTwoShimmerFour;
    this.commentTwoShimmerOne = commentTwoShimmerOne;
    this.commentTwoShimmerThree = commentTwoShimmerThree;
    this.commentTwoShimmerTwo = commentTwoShimmerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the tree detached, and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the new view when it attaches; inflating detached keeps root as the layout's own
    // ConstraintLayout while still letting parent supply layout params.
    View root = inflater.inflate(R.layout.comment_list_shimmer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown when the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CommentListShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets every failed lookup jump past the success return to one shared error
    // path; id always holds the id of the last lookup tried, which is the one that came back null.
    missingId: {
      id = R.id.comment_header;
      TextView commentHeader = rootView.findViewById(id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comment_one_author_iv_layout;
      ShimmerFrameLayout commentOneAuthorIvLayout = rootView.findViewById(id);
      if (commentOneAuthorIvLayout == null) {
        break missingId;
      }

      id = R.id.comment_one_shimmer_four;
      ShimmerBoxView commentOneShimmerFour = rootView.findViewById(id);
      if (commentOneShimmerFour == null) {
        break missingId;
      }

      id = R.id.comment_one_shimmer_one;
      ShimmerBoxView commentOneShimmerOne = rootView.findViewById(id);
      if (commentOneShimmerOne == null) {
        break missingId;
      }

      id = R.id.comment_one_shimmer_three;
      ShimmerBoxView commentOneShimmerThree = rootView.findViewById(id);
      if (commentOneShimmerThree == null) {
        break missingId;
      }

      id = R.id.comment_one_shimmer_two;
      ShimmerBoxView commentOneShimmerTwo = rootView.findViewById(id);
      if (commentOneShimmerTwo == null) {
        break missingId;
      }

      id = R.id.comment_two_author_iv_layout;
      ShimmerFrameLayout commentTwoAuthorIvLayout = rootView.findViewById(id);
      if (commentTwoAuthorIvLayout == null) {
        break missingId;
      }

      id = R.id.comment_two_shimmer_four;
      ShimmerBoxView commentTwoShimmerFour = rootView.findViewById(id);
      if (commentTwoShimmerFour == null) {
        break missingId;
      }

      id = R.id.comment_two_shimmer_one;
      ShimmerBoxView commentTwoShimmerOne = rootView.findViewById(id);
      if (commentTwoShimmerOne == null) {
        break missingId;
      }

      id = R.id.comment_two_shimmer_three;
      ShimmerBoxView commentTwoShimmerThree = rootView.findViewById(id);
      if (commentTwoShimmerThree == null) {
        break missingId;
      }

      id = R.id.comment_two_shimmer_two;
      ShimmerBoxView commentTwoShimmerTwo = rootView.findViewById(id);
      if (commentTwoShimmerTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and is reached only after all
      // eleven lookups succeed, so a wrong root type shows up as ClassCastException, not as a
      // missing-view error.
      return new CommentListShimmerBinding((ConstraintLayout) rootView, commentHeader,
          commentOneAuthorIvLayout, commentOneShimmerFour, commentOneShimmerOne,
          commentOneShimmerThree, commentOneShimmerTwo, commentTwoAuthorIvLayout,
          commentTwoShimmerFour, commentTwoShimmerOne, commentTwoShimmerThree, commentTwoShimmerTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. a missing header
    // yields a name ending in id/comment_header, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
