/*
 * Binds the fragment_inline_comment_thread layout: a ConstraintLayout root holding a RecyclerView,
 * a ProgressBar, a CardView, two plain views and five included sub-layouts, each wrapped in its
 * own binding. bind looks up the ten children in alphabetical field order and constructs the
 * binding only when every one is present. For included layouts, it passes the found view to the
 * nested binding's bind, so callers reach the inner views through fields such as countLayout. The
 * inflate overloads create the tree and pass its root to bind.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class FragmentInlineCommentThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not the included View itself; call getRoot on it to reach the
   * included view.
   */
  @NonNull
  public final ViewInlineCommentCountHeaderBinding countLayout;

  @NonNull
  public final ViewInlineCommentCountHeaderWithResolveBinding countLayoutWithResolve;

  @NonNull
  public final ViewInlineCommentLoadErrorBinding errorLayout;

  @NonNull
  public final CardView handle;

  @NonNull
  public final RecyclerView inlineCommentRv;

  @NonNull
  public final ViewInlineCommentResolveErrorBinding layoutResolveError;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ViewInlineCommentResolvedBinding resolvedLayout;

  @NonNull
  public final View stickyDivider;

  @NonNull
  public final View topOutline;

  private FragmentInlineCommentThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewInlineCommentCountHeaderBinding countLayout,
      @NonNull ViewInlineCommentCountHeaderWithResolveBinding countLayoutWithResolve,
      @NonNull ViewInlineCommentLoadErrorBinding errorLayout,
      @NonNull CardView handle, @NonNull RecyclerView inlineCommentRv,
      @NonNull ViewInlineCommentResolveErrorBinding layoutResolveError,
      @NonNull ProgressBar loadingPb,
      @NonNull ViewInlineCommentResolvedBinding resolvedLayout, @NonNull View stickyDivider,
      @NonNull View topOutline) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.countLayoutWithResolve = countLayoutWithResolve;
    this.errorLayout = errorLayout;
    this.handle = handle;
    this.inlineCommentRv = inlineCommentRv;
    this.layoutResolveError = layoutResolveError;
    this.loadingPb = loadingPb;
    this.resolvedLayout = resolvedLayout;
    this.stickyDivider = stickyDivider;
    this.topOutline = topOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInlineCommentThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the result is a detached
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInlineCommentThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the new layout rather than parent, so bind
    // receives the inflated view; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_inline_comment_thread, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInlineCommentThreadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.count_layout;
      View countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once by its own binding's bind, before the next sibling is
      // looked up, so whatever that call does with a bad include happens before later siblings are
      // checked.
      ViewInlineCommentCountHeaderBinding binding_countLayout = ViewInlineCommentCountHeaderBinding.bind(countLayout);

      id = R.id.count_layout_with_resolve;
      View countLayoutWithResolve = rootView.findViewById(id);
      if (countLayoutWithResolve == null) {
        break missingId;
      }
      ViewInlineCommentCountHeaderWithResolveBinding binding_countLayoutWithResolve = ViewInlineCommentCountHeaderWithResolveBinding.bind(countLayoutWithResolve);

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      ViewInlineCommentLoadErrorBinding binding_errorLayout = ViewInlineCommentLoadErrorBinding.bind(errorLayout);

      id = R.id.handle;
      // Typed lookups rely on findViewById's generic return: a view with this id but of another
      // class throws ClassCastException at the assignment instead of taking the missing-view path.
      CardView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inline_comment_rv;
      RecyclerView inlineCommentRv = rootView.findViewById(id);
      if (inlineCommentRv == null) {
        break missingId;
      }

      id = R.id.layout_resolve_error;
      View layoutResolveError = rootView.findViewById(id);
      if (layoutResolveError == null) {
        break missingId;
      }
      ViewInlineCommentResolveErrorBinding binding_layoutResolveError = ViewInlineCommentResolveErrorBinding.bind(layoutResolveError);

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.resolved_layout;
      View resolvedLayout = rootView.findViewById(id);
      if (resolvedLayout == null) {
        break missingId;
      }
      ViewInlineCommentResolvedBinding binding_resolvedLayout = ViewInlineCommentResolvedBinding.bind(resolvedLayout);

      id = R.id.sticky_divider;
      View stickyDivider = rootView.findViewById(id);
      if (stickyDivider == null) {
        break missingId;
      }

      id = R.id.top_outline;
      View topOutline = rootView.findViewById(id);
      if (topOutline == null) {
        break missingId;
      }

      // The five nested bindings are passed in place of the raw included views; the cast of
      // rootView is the only type check on the root.
      return new FragmentInlineCommentThreadBinding((ConstraintLayout) rootView,
          binding_countLayout, binding_countLayoutWithResolve, binding_errorLayout, handle, inlineCommentRv,
          binding_layoutResolveError, loadingPb, binding_resolvedLayout, stickyDivider, topOutline);
    }
    // Reached only through break, with id set to the lookup that returned null; e.g. a missing
    // top_outline is reported only after the nine earlier children were found and all five nested
    // binds have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
