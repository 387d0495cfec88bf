/*
 * Holds typed references to the views of the fragment_theme layout: three
 * SettingsItemRadioButtonView items, a description TextView, an AppBarLayout and a
 * PaddingCorrectionToolbar. The inflate overloads build the layout and pass the root to bind. bind
 * looks up each child by ID, stops at the first one absent, and otherwise constructs the binding.
 * The root must be a CoordinatorLayout; it is stored twice, once privately for getRoot and once as
 * the public rootV.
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
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemRadioButtonView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SettingsItemRadioButtonView darkThemeBtn;

  @NonNull
  public final SettingsItemRadioButtonView lightThemeBtn;

  /**
   * Refers to the same object as rootView, not to a child, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final SettingsItemRadioButtonView systemThemeBtn;

  @NonNull
  public final TextView themeBetaDescriptionLabel;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  /**
   * rootView and rootV receive the same reference from bind.
   */
  private FragmentThemeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsItemRadioButtonView darkThemeBtn,
      @NonNull SettingsItemRadioButtonView lightThemeBtn, @NonNull CoordinatorLayout rootV,
      @NonNull SettingsItemRadioButtonView systemThemeBtn,
      @NonNull TextView themeBetaDescriptionLabel, @NonNull AppBarLayout titleAbl,
      @NonNull PaddingCorrectionToolbar titleTb) {
    this.rootView = rootView;
    this.darkThemeBtn = darkThemeBtn;
    this.lightThemeBtn = lightThemeBtn;
    this.rootV = rootV;
    this.systemThemeBtn = systemThemeBtn;
    this.themeBetaDescriptionLabel = themeBetaDescriptionLabel;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens through addView, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Checks run dark, light, system, description, app bar, toolbar, and only the first absent
    // view in that order is named.
    missingId: {
      id = R.id.dark_theme_btn;
      SettingsItemRadioButtonView darkThemeBtn = rootView.findViewById(id);
      if (darkThemeBtn == null) {
        break missingId;
      }

      id = R.id.light_theme_btn;
      SettingsItemRadioButtonView lightThemeBtn = rootView.findViewById(id);
      if (lightThemeBtn == null) {
        break missingId;
      }

      // The cast takes place before the remaining lookups, so a root that is not a
      // CoordinatorLayout throws a ClassCastException here, after dark_theme_btn and
      // light_theme_btn were found.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.system_theme_btn;
      SettingsItemRadioButtonView systemThemeBtn = rootView.findViewById(id);
      if (systemThemeBtn == null) {
        break missingId;
      }

      id = R.id.theme_beta_description_label;
      TextView themeBetaDescriptionLabel = rootView.findViewById(id);
      if (themeBetaDescriptionLabel == null) {
        break missingId;
      }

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

      // This cast cannot fail, because the same reference was already cast successfully for rootV.
      return new FragmentThemeBinding((CoordinatorLayout) rootView, darkThemeBtn, lightThemeBtn,
          rootV, systemThemeBtn, themeBetaDescriptionLabel, titleAbl, titleTb);
    }
    // The block is left only by a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
