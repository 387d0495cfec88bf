package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

import java.util.Objects;

/**
 * Binding for view_spaces_list_item. All four views are required, and the root is the parent
 * inflated into or the view given to bind.
 */
public final class ViewSpacesListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevronIc;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final AvatarView iconIv;

  @NonNull
  public final TextView spaceNameTv;

  private ViewSpacesListItemBinding(@NonNull View rootView, @NonNull ImageView chevronIc,
      @NonNull FrameLayout iconFl, @NonNull AvatarView iconIv, @NonNull TextView spaceNameTv) {
    this.rootView = rootView;
    this.chevronIc = chevronIc;
    this.iconFl = iconFl;
    this.iconIv = iconIv;
    this.spaceNameTv = spaceNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View View} for {@link ViewSpacesListItemBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewSpacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout into parent. Parent becomes the binding root, so getRoot() does not
    // return the layout's own top view.
    inflater.inflate(R.layout.view_spaces_list_item, parent);
    // Lookups cover all of parent. A view already there with one of these ids may be bound instead
    // of the newly added one.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewSpacesListItemBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron_ic;
      ImageView chevronIc = view.findViewById(id);
      if (chevronIc == null) {
        break missingId;
      }

      id = R.id.icon_fl;
      FrameLayout iconFl = view.findViewById(id);
      if (iconFl == null) {
        break missingId;
      }

      // icon_fl and icon_iv are looked up separately, so neither is required to contain the other.
      id = R.id.icon_iv;
      AvatarView iconIv = view.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.space_name_tv;
      TextView spaceNameTv = view.findViewById(id);
      if (spaceNameTv == null) {
        break missingId;
      }

      return new ViewSpacesListItemBinding(view, chevronIc, iconFl, iconIv, spaceNameTv);
    }
    // id holds the first lookup that failed, and the views after it are never searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
