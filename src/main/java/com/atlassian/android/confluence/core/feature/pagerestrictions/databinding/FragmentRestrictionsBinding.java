/*
 * View binding for the restrictions screen layout. inflate builds the layout and passes its root
 * to bind, which finds each child by ID in a fixed order and throws naming the first one missing;
 * the found views are exposed as public final fields for the screen's code. The root must be a
 * LinearLayout, since bind casts it for both the root and restrictionsRootV.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.core.feature.pagerestrictions.R;
import com.atlassian.android.confluence.core.feature.pagerestrictions.view.RestrictionItemView;

/**
 * A view binding for the fragment_restrictions.xml layout.
 */
public final class FragmentRestrictionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); it is the same object as
   * restrictionsRootV.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessLl;

  @NonNull
  public final View disabledOverlayV;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final MessageView errorV;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final LinearLayout noPermissionLl;

  @NonNull
  public final RestrictionItemView noRestriction;

  @NonNull
  public final RestrictionItemView privateRestriction;

  @NonNull
  public final TextView restrictionsDisabledMessage;

  @NonNull
  public final FrameLayout restrictionsLl;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout restrictionsRootV;

  @NonNull
  public final Toolbar titleTb;

  @NonNull
  public final RecyclerView userRv;

  private FragmentRestrictionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessLl, @NonNull View disabledOverlayV, @NonNull TextView doneTv,
      @NonNull MessageView errorV, @NonNull ProgressBar loadingPb,
      @NonNull LinearLayout noPermissionLl, @NonNull RestrictionItemView noRestriction,
      @NonNull RestrictionItemView privateRestriction,
      @NonNull TextView restrictionsDisabledMessage, @NonNull FrameLayout restrictionsLl,
      @NonNull LinearLayout restrictionsRootV, @NonNull Toolbar titleTb,
      @NonNull RecyclerView userRv) {
    this.rootView = rootView;
    this.accessLl = accessLl;
    this.disabledOverlayV = disabledOverlayV;
    this.doneTv = doneTv;
    this.errorV = errorV;
    this.loadingPb = loadingPb;
    this.noPermissionLl = noPermissionLl;
    this.noRestriction = noRestriction;
    this.privateRestriction = privateRestriction;
    this.restrictionsDisabledMessage = restrictionsDisabledMessage;
    this.restrictionsLl = restrictionsLl;
    this.restrictionsRootV = restrictionsRootV;
    this.titleTb = titleTb;
    this.userRv = userRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so root stays the layout's own
    // root (inflating with attach true would return parent instead); attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order; id always holds the ID being tried, so on failure it names the
   * view that was not found.
   */
  @NonNull
  public static FragmentRestrictionsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks to the throw below with id still set. For example,
    // if done_tv is missing, access_ll and disabled_overlay_v are found, id is R.id.done_tv, and
    // the message names that resource.
    missingId: {
      id = R.id.access_ll;
      LinearLayout accessLl = rootView.findViewById(id);
      if (accessLl == null) {
        break missingId;
      }

      id = R.id.disabled_overlay_v;
      View disabledOverlayV = rootView.findViewById(id);
      if (disabledOverlayV == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = rootView.findViewById(id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.error_v;
      MessageView errorV = rootView.findViewById(id);
      if (errorV == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.no_permission_ll;
      LinearLayout noPermissionLl = rootView.findViewById(id);
      if (noPermissionLl == null) {
        break missingId;
      }

      id = R.id.no_restriction;
      RestrictionItemView noRestriction = rootView.findViewById(id);
      if (noRestriction == null) {
        break missingId;
      }

      id = R.id.private_restriction;
      RestrictionItemView privateRestriction = rootView.findViewById(id);
      if (privateRestriction == null) {
        break missingId;
      }

      id = R.id.restrictions_disabled_message;
      TextView restrictionsDisabledMessage = rootView.findViewById(id);
      if (restrictionsDisabledMessage == null) {
        break missingId;
      }

      id = R.id.restrictions_ll;
      FrameLayout restrictionsLl = rootView.findViewById(id);
      if (restrictionsLl == null) {
        break missingId;
      }

      // Casts the root rather than searching; a root that is not a LinearLayout throws
      // ClassCastException here, before title_tb and user_rv are checked.
      LinearLayout restrictionsRootV = (LinearLayout) rootView;

      id = R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      id = R.id.user_rv;
      RecyclerView userRv = rootView.findViewById(id);
      if (userRv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView is cast again for the private root
      // field.
      return new FragmentRestrictionsBinding((LinearLayout) rootView, accessLl, disabledOverlayV,
          doneTv, errorV, loadingPb, noPermissionLl, noRestriction, privateRestriction,
          restrictionsDisabledMessage, restrictionsLl, restrictionsRootV, titleTb, userRv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
