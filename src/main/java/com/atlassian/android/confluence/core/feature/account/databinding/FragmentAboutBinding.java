/*
 * Binds the about screen's layout to typed view fields so callers need no id lookups of their own.
 * The inflate methods build the tree from the fragment_about layout, attach it to a parent only
 * when asked, and hand the root to bind. bind looks up four text views, the app bar and the
 * toolbar by id in alphabetical order of their id names. It throws on the first one it cannot
 * find, so any binding it returns has every field set. The root is exposed twice, through getRoot
 * and as rootV, and both are the same CoordinatorLayout object.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar;
import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind passes the same object into rootV.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutAttributionTv;

  @NonNull
  public final TextView aboutCopyrightTv;

  @NonNull
  public final TextView aboutPrivacyPolicyTv;

  @NonNull
  public final TextView aboutUserAgreementTv;

  /**
   * The same instance as rootView. bind takes it by casting the root, not by an id lookup, so it
   * can never be missing on its own.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutAttributionTv, @NonNull TextView aboutCopyrightTv,
      @NonNull TextView aboutPrivacyPolicyTv, @NonNull TextView aboutUserAgreementTv,
      @NonNull CoordinatorLayout rootV, @NonNull AppBarLayout titleAbl,
      @NonNull PaddingCorrectionToolbar titleTb) {
    this.rootView = rootView;
    this.aboutAttributionTv = aboutAttributionTv;
    this.aboutCopyrightTv = aboutCopyrightTv;
    this.aboutPrivacyPolicyTv = aboutPrivacyPolicyTv;
    this.aboutUserAgreementTv = aboutUserAgreementTv;
    this.rootV = rootV;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater itself never attaches; parent only supplies layout
    // params. When attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.about_attribution_tv;
      TextView aboutAttributionTv = rootView.findViewById(id);
      if (aboutAttributionTv == null) {
        break missingId;
      }

      id = R.id.about_copyright_tv;
      TextView aboutCopyrightTv = rootView.findViewById(id);
      if (aboutCopyrightTv == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_tv;
      TextView aboutPrivacyPolicyTv = rootView.findViewById(id);
      if (aboutPrivacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.about_user_agreement_tv;
      TextView aboutUserAgreementTv = rootView.findViewById(id);
      if (aboutUserAgreementTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, but only after the four text views were found.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_tb;
      PaddingCorrectionToolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      return new FragmentAboutBinding((CoordinatorLayout) rootView, aboutAttributionTv,
          aboutCopyrightTv, aboutPrivacyPolicyTv, aboutUserAgreementTv, rootV, titleAbl, titleTb);
    }
    // id still holds the failed lookup, which is the first view not found. For example, if
    // about_copyright_tv is absent, the message names it even though about_attribution_tv was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
