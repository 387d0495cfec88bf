/*
 * Wraps the multilevel page-tree layout, whose root is a ViewAnimator (a container that shows one
 * child at a time), and exposes its error, loading, list and banner views as typed fields. The
 * inflate overloads create the tree and hand it to bind. Bind looks the views up in a fixed order,
 * wraps the nested banner in its own binding and returns a holder with final fields. The first
 * view not found aborts the whole bind with an exception naming it.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class FragmentMultilevelPageTreeBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final MessageView fragmentListErrorV;

  @NonNull
  public final ProgressBar fragmentListLoadingPb;

  @NonNull
  public final RecyclerView pageTree;

  @NonNull
  public final ConstraintLayout pageTreeBannerAndContentContainer;

  /**
   * Held as the banner's own binding object rather than a bare view, so callers go through that
   * binding to reach the banner.
   */
  @NonNull
  public final ViewExternalCollaboratorsBannerBinding pageTreeExternalCollaboratorsBanner;

  /**
   * Refers to the same object as the private root; the layout's root doubles as the animator, so
   * getRoot() and this field return one view.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  private FragmentMultilevelPageTreeBinding(@NonNull ViewAnimator rootView,
      @NonNull MessageView fragmentListErrorV, @NonNull ProgressBar fragmentListLoadingPb,
      @NonNull RecyclerView pageTree,
      @NonNull ConstraintLayout pageTreeBannerAndContentContainer,
      @NonNull ViewExternalCollaboratorsBannerBinding pageTreeExternalCollaboratorsBanner,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.fragmentListErrorV = fragmentListErrorV;
    this.fragmentListLoadingPb = fragmentListLoadingPb;
    this.pageTree = pageTree;
    this.pageTreeBannerAndContentContainer = pageTreeBannerAndContentContainer;
    this.pageTreeExternalCollaboratorsBanner = pageTreeExternalCollaboratorsBanner;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultilevelPageTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilevelPageTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_multilevel_page_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultilevelPageTreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each failure breaks out with id still set to the view
    // just sought, so only the first missing view is reported. For example, if both
    // fragment_list_loading_pb and page_tree are absent, the message names
    // fragment_list_loading_pb.
    missingId: {
      id = R.id.fragment_list_error_v;
      MessageView fragmentListErrorV = rootView.findViewById(id);
      if (fragmentListErrorV == null) {
        break missingId;
      }

      id = R.id.fragment_list_loading_pb;
      ProgressBar fragmentListLoadingPb = rootView.findViewById(id);
      if (fragmentListLoadingPb == null) {
        break missingId;
      }

      id = R.id.page_tree;
      RecyclerView pageTree = rootView.findViewById(id);
      if (pageTree == null) {
        break missingId;
      }

      id = R.id.page_tree_banner_and_content_container;
      ConstraintLayout pageTreeBannerAndContentContainer = rootView.findViewById(id);
      if (pageTreeBannerAndContentContainer == null) {
        break missingId;
      }

      id = R.id.page_tree_external_collaborators_banner;
      // Found as a plain View first so that a missing banner produces the same missing-view
      // message; only once it exists is it handed to the banner binding's bind.
      View pageTreeExternalCollaboratorsBanner = rootView.findViewById(id);
      if (pageTreeExternalCollaboratorsBanner == null) {
        break missingId;
      }
      ViewExternalCollaboratorsBannerBinding binding_pageTreeExternalCollaboratorsBanner = ViewExternalCollaboratorsBannerBinding.bind(pageTreeExternalCollaboratorsBanner);

      // No lookup is needed because the animator is the root itself; the cast fails with
      // ClassCastException if the layout's root is some other type.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      return new FragmentMultilevelPageTreeBinding((ViewAnimator) rootView, fragmentListErrorV,
          fragmentListLoadingPb, pageTree, pageTreeBannerAndContentContainer,
          binding_pageTreeExternalCollaboratorsBanner, viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
