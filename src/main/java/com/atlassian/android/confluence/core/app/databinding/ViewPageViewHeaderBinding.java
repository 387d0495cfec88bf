/*
 * Wraps an already inflated page header layout: it finds each required child view by ID and keeps
 * typed references to them in public final fields. Callers either use inflate, which inflates the
 * layout into a parent and then binds that parent, or call bind directly on a view that already
 * contains the layout. Binding is all-or-nothing. The lookups run in a fixed order, and the first
 * ID that cannot be found stops the process with a NullPointerException that names the missing
 * resource. The external collaborators banner is not stored as a plain view: it is wrapped in its
 * own binding, so its children are checked as part of this same pass.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.external.android.ui.RightFadingEdgeHorizontalScrollView;
import com.atlassian.android.confluence.core.feature.onboarding.overlay.InlineSpotlightView;
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.ViewExternalCollaboratorsBannerBinding;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.core.views.ShimmerBoxView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

/**
 * Instances exist only through bind, so every field below is set from a successful lookup and none
 * is null after construction.
 */
public final class ViewPageViewHeaderBinding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the parent
   * container, not the top element of the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout authorAvatarContainer;

  @NonNull
  public final FrameLayout authorContainer;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final ShimmerBoxView authorShimmer;

  @NonNull
  public final SecureTextView authorTv;

  @NonNull
  public final RightFadingEdgeHorizontalScrollView breadcrumbSv;

  @NonNull
  public final TextView breadcrumbTv;

  /**
   * A nested binding rather than a view. bind builds it from the view found under the banner's ID.
   */
  @NonNull
  public final ViewExternalCollaboratorsBannerBinding externalCollaboratorsBannerView;

  @NonNull
  public final TextView lastModifiedTv;

  @NonNull
  public final InlineSpotlightView onboardingView;

  @NonNull
  public final LinearLayout pageAnalyticsContainer;

  @NonNull
  public final TextView pageAnalyticsTv;

  @NonNull
  public final ImageView restrictionIv;

  @NonNull
  public final ShimmerFrameLayout shimmerAvatar;

  @NonNull
  public final ImageView titleEmoji;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final ShimmerBoxView titleShimmer;

  @NonNull
  public final SecureTextView titleTv;

  /**
   * Private so that no caller can skip the lookups in bind. It only stores its arguments, in the
   * same order bind passes them.
   */
  private ViewPageViewHeaderBinding(@NonNull View rootView,
      @NonNull FrameLayout authorAvatarContainer, @NonNull FrameLayout authorContainer,
      @NonNull AvatarView authorIv, @NonNull ShimmerBoxView authorShimmer,
      @NonNull SecureTextView authorTv, @NonNull RightFadingEdgeHorizontalScrollView breadcrumbSv,
      @NonNull TextView breadcrumbTv,
      @NonNull ViewExternalCollaboratorsBannerBinding externalCollaboratorsBannerView,
      @NonNull TextView lastModifiedTv, @NonNull InlineSpotlightView onboardingView,
      @NonNull LinearLayout pageAnalyticsContainer, @NonNull TextView pageAnalyticsTv,
      @NonNull ImageView restrictionIv, @NonNull ShimmerFrameLayout shimmerAvatar,
      @NonNull ImageView titleEmoji, @NonNull LinearLayout titleLl,
      @NonNull ShimmerBoxView titleShimmer, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.authorAvatarContainer = authorAvatarContainer;
    this.authorContainer = authorContainer;
    this.authorIv = authorIv;
    this.authorShimmer = authorShimmer;
    this.authorTv = authorTv;
    this.breadcrumbSv = breadcrumbSv;
    this.breadcrumbTv = breadcrumbTv;
    this.externalCollaboratorsBannerView = externalCollaboratorsBannerView;
    this.lastModifiedTv = lastModifiedTv;
    this.onboardingView = onboardingView;
    this.pageAnalyticsContainer = pageAnalyticsContainer;
    this.pageAnalyticsTv = pageAnalyticsTv;
    this.restrictionIv = restrictionIv;
    this.shimmerAvatar = shimmerAvatar;
    this.titleEmoji = titleEmoji;
    this.titleLl = titleLl;
    this.titleShimmer = titleShimmer;
    this.titleTv = titleTv;
  }

  /**
   * Returns the view given to bind. After inflate, this is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent". With a null root the inflater would not attach the
    // layout, and bind would then have nothing to search.
    Objects.requireNonNull(parent, "parent");
    // Because a root is passed, the inflater attaches the inflated views to parent. The returned
    // view is ignored, and the search below runs over the parent's whole subtree.
    inflater.inflate(R.layout.view_page_view_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageViewHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a failed lookup it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path. Only a pass where all 18 lookups succeed reaches the return.
    missingId: {
      id = R.id.author_avatar_container;
      FrameLayout authorAvatarContainer = rootView.findViewById(id);
      if (authorAvatarContainer == null) {
        break missingId;
      }

      id = R.id.author_container;
      FrameLayout authorContainer = rootView.findViewById(id);
      if (authorContainer == null) {
        break missingId;
      }

      // This ID comes from the core module's R class, while most others come from the app module's
      // R. Both resolve to the same kind of integer ID for findViewById.
      id = com.atlassian.android.confluence.core.R.id.author_iv;
      AvatarView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.author_shimmer;
      ShimmerBoxView authorShimmer = rootView.findViewById(id);
      if (authorShimmer == null) {
        break missingId;
      }

      id = R.id.author_tv;
      SecureTextView authorTv = rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.breadcrumb_sv;
      RightFadingEdgeHorizontalScrollView breadcrumbSv = rootView.findViewById(id);
      if (breadcrumbSv == null) {
        break missingId;
      }

      id = R.id.breadcrumb_tv;
      TextView breadcrumbTv = rootView.findViewById(id);
      if (breadcrumbTv == null) {
        break missingId;
      }

      id = R.id.external_collaborators_banner_view;
      View externalCollaboratorsBannerView = rootView.findViewById(id);
      if (externalCollaboratorsBannerView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the banner view and can throw its own
      // missing-view exception before the checks below run.
      ViewExternalCollaboratorsBannerBinding binding_externalCollaboratorsBannerView = ViewExternalCollaboratorsBannerBinding.bind(externalCollaboratorsBannerView);

      id = R.id.last_modified_tv;
      TextView lastModifiedTv = rootView.findViewById(id);
      if (lastModifiedTv == null) {
        break missingId;
      }

      id = R.id.onboarding_view;
      InlineSpotlightView onboardingView = rootView.findViewById(id);
      if (onboardingView == null) {
        break missingId;
      }

      id = R.id.page_analytics_container;
      LinearLayout pageAnalyticsContainer = rootView.findViewById(id);
      if (pageAnalyticsContainer == null) {
        break missingId;
      }

      id = R.id.page_analytics_tv;
      TextView pageAnalyticsTv = rootView.findViewById(id);
      if (pageAnalyticsTv == null) {
        break missingId;
      }

      id = R.id.restriction_iv;
      ImageView restrictionIv = rootView.findViewById(id);
      if (restrictionIv == null) {
        break missingId;
      }

      id = R.id.shimmer_avatar;
      ShimmerFrameLayout shimmerAvatar = rootView.findViewById(id);
      if (shimmerAvatar == null) {
        break missingId;
      }

      id = R.id.title_emoji;
      ImageView titleEmoji = rootView.findViewById(id);
      if (titleEmoji == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_shimmer;
      ShimmerBoxView titleShimmer = rootView.findViewById(id);
      if (titleShimmer == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tv;
      SecureTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order, because several parameters share a type, such as the two FrameLayouts and
      // the several TextViews.
      return new ViewPageViewHeaderBinding(rootView, authorAvatarContainer, authorContainer,
          authorIv, authorShimmer, authorTv, breadcrumbSv, breadcrumbTv,
          binding_externalCollaboratorsBannerView, lastModifiedTv, onboardingView,
          pageAnalyticsContainer, pageAnalyticsTv, restrictionIv, shimmerAvatar, titleEmoji, titleLl,
          titleShimmer, titleTv);
    }
    // Turns the integer ID into its resource name. For example, if only breadcrumb_tv is absent,
    // id still holds that value here, and the name ends in "id/breadcrumb_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a layout that lacks a required child, and the message
    // includes the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
