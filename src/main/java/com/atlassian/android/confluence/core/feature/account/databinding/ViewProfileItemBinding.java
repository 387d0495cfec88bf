/*
 * Binds the profile row layout, whose views are added straight into a caller-supplied parent, and
 * exposes the five child views as fields. inflate adds the layout's contents to the parent and
 * then binds that parent, so getRoot returns the caller's container, not a new view. bind checks
 * the children in a fixed order and throws for the first one it cannot find, naming it by resource
 * name.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;

public final class ViewProfileItemBinding implements ViewBinding {
  /**
   * Holds whichever view was passed to bind; after inflate this is the caller's parent group,
   * which the binding does not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LozengeView betaLozengeView;

  @NonNull
  public final ConstraintLayout profileItemConstraintLayout;

  @NonNull
  public final TextView settingDescriptionTv;

  @NonNull
  public final ImageView settingItemIv;

  @NonNull
  public final TextView settingTitleTv;

  private ViewProfileItemBinding(@NonNull View rootView, @NonNull LozengeView betaLozengeView,
      @NonNull ConstraintLayout profileItemConstraintLayout,
      @NonNull TextView settingDescriptionTv, @NonNull ImageView settingItemIv,
      @NonNull TextView settingTitleTv) {
    this.rootView = rootView;
    this.betaLozengeView = betaLozengeView;
    this.profileItemConstraintLayout = profileItemConstraintLayout;
    this.settingDescriptionTv = settingDescriptionTv;
    this.settingItemIv = settingItemIv;
    this.settingTitleTv = settingTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time. This check reports the failure
    // under the name "parent" instead of letting it surface inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent, so the children become
    // descendants of parent; binding parent is what lets findViewById reach them.
    inflater.inflate(R.layout.view_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both the lozenge and the title are missing, only
      // beta_lozenge_view is reported, because the first failed check breaks out before the others
      // run.
      id = R.id.beta_lozenge_view;
      LozengeView betaLozengeView = rootView.findViewById(id);
      if (betaLozengeView == null) {
        break missingId;
      }

      id = R.id.profile_item_constraint_layout;
      ConstraintLayout profileItemConstraintLayout = rootView.findViewById(id);
      if (profileItemConstraintLayout == null) {
        break missingId;
      }

      id = R.id.setting_description_tv;
      TextView settingDescriptionTv = rootView.findViewById(id);
      if (settingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.setting_item_iv;
      ImageView settingItemIv = rootView.findViewById(id);
      if (settingItemIv == null) {
        break missingId;
      }

      id = R.id.setting_title_tv;
      TextView settingTitleTv = rootView.findViewById(id);
      if (settingTitleTv == null) {
        break missingId;
      }

      // Unlike the language row, no cast is made here, so any View type can serve as root as long
      // as all five ids exist beneath it.
      return new ViewProfileItemBinding(rootView, betaLozengeView, profileItemConstraintLayout,
          settingDescriptionTv, settingItemIv, settingTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
