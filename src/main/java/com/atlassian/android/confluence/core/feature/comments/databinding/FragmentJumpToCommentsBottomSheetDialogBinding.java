/*
 * Binds the fragment_jump_to_comments_bottom_sheet_dialog layout: a ConstraintLayout root with a
 * jump_to_label TextView and, for inline comments and for page comments, a TableRow with a label
 * TextView and a count TextView. bind resolves all seven children by id in alphabetical field
 * order. It constructs the binding only when every child is present; otherwise it throws with the
 * resource name of the missing id. The inflate overloads create the view tree and route it through
 * bind.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class FragmentJumpToCommentsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpToInlineCommentsCountTv;

  @NonNull
  public final TextView jumpToInlineCommentsLabel;

  /**
   * Each row and its label and count views are separate fields; bind checks only that each id
   * exists somewhere under the root, not that the texts sit inside their row.
   */
  @NonNull
  public final TableRow jumpToInlineCommentsRow;

  @NonNull
  public final TextView jumpToLabel;

  @NonNull
  public final TextView jumpToPageCommentsCountTv;

  @NonNull
  public final TextView jumpToPageCommentsLabel;

  @NonNull
  public final TableRow jumpToPageCommentsRow;

  /**
   * Arguments follow alphabetical field order, so the three inline-comment views come before
   * jumpToLabel and the three page-comment views come after it.
   */
  private FragmentJumpToCommentsBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jumpToInlineCommentsCountTv,
      @NonNull TextView jumpToInlineCommentsLabel, @NonNull TableRow jumpToInlineCommentsRow,
      @NonNull TextView jumpToLabel, @NonNull TextView jumpToPageCommentsCountTv,
      @NonNull TextView jumpToPageCommentsLabel, @NonNull TableRow jumpToPageCommentsRow) {
    this.rootView = rootView;
    this.jumpToInlineCommentsCountTv = jumpToInlineCommentsCountTv;
    this.jumpToInlineCommentsLabel = jumpToInlineCommentsLabel;
    this.jumpToInlineCommentsRow = jumpToInlineCommentsRow;
    this.jumpToLabel = jumpToLabel;
    this.jumpToPageCommentsCountTv = jumpToPageCommentsCountTv;
    this.jumpToPageCommentsLabel = jumpToPageCommentsLabel;
    this.jumpToPageCommentsRow = jumpToPageCommentsRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJumpToCommentsBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJumpToCommentsBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that its return value stays the new root; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_jump_to_comments_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJumpToCommentsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.jump_to_inline_comments_count_tv;
      TextView jumpToInlineCommentsCountTv = rootView.findViewById(id);
      if (jumpToInlineCommentsCountTv == null) {
        break missingId;
      }

      id = R.id.jump_to_inline_comments_label;
      TextView jumpToInlineCommentsLabel = rootView.findViewById(id);
      if (jumpToInlineCommentsLabel == null) {
        break missingId;
      }

      id = R.id.jump_to_inline_comments_row;
      // As with every lookup here, a view found under this id but of another class throws
      // ClassCastException on assignment instead of producing the missing-view error.
      TableRow jumpToInlineCommentsRow = rootView.findViewById(id);
      if (jumpToInlineCommentsRow == null) {
        break missingId;
      }

      id = R.id.jump_to_label;
      TextView jumpToLabel = rootView.findViewById(id);
      if (jumpToLabel == null) {
        break missingId;
      }

      id = R.id.jump_to_page_comments_count_tv;
      TextView jumpToPageCommentsCountTv = rootView.findViewById(id);
      if (jumpToPageCommentsCountTv == null) {
        break missingId;
      }

      id = R.id.jump_to_page_comments_label;
      TextView jumpToPageCommentsLabel = rootView.findViewById(id);
      if (jumpToPageCommentsLabel == null) {
        break missingId;
      }

      id = R.id.jump_to_page_comments_row;
      TableRow jumpToPageCommentsRow = rootView.findViewById(id);
      if (jumpToPageCommentsRow == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and happens only after all seven lookups
      // pass.
      return new FragmentJumpToCommentsBottomSheetDialogBinding((ConstraintLayout) rootView,
          jumpToInlineCommentsCountTv, jumpToInlineCommentsLabel, jumpToInlineCommentsRow,
          jumpToLabel, jumpToPageCommentsCountTv, jumpToPageCommentsLabel, jumpToPageCommentsRow);
    }
    // For example, if jump_to_page_comments_row is absent, the six earlier lookups succeed, id
    // holds that row's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
