/*
 * Binds view_page_popup_list_item, inflated straight into a caller-supplied parent that becomes
 * the root. bind requires a display-name text view and a user avatar, checked in that order, and
 * throws naming the first one absent.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

/**
 * A view binding class for view_page_popup_list_item.xml.
 */
@SuppressWarnings("all")
public final class ViewPagePopupListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userDisplayNameTv;

  @NonNull
  public final AvatarView userIv;

  private ViewPagePopupListItemBinding(@NonNull View rootView,
      @NonNull TextView userDisplayNameTv, @NonNull AvatarView userIv) {
    this.rootView = rootView;
    this.userDisplayNameTv = userDisplayNameTv;
    this.userIv = userIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagePopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it is both the inflation target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag, a non-null root means the views are attached to parent immediately.
    inflater.inflate(R.layout.view_page_popup_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagePopupListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Both ids come from the core module's R.
      id = com.atlassian.android.confluence.core.R.id.user_display_name_tv;
      TextView userDisplayNameTv = rootView.findViewById(id);
      if (userDisplayNameTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.user_iv;
      AvatarView userIv = rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      return new ViewPagePopupListItemBinding(rootView, userDisplayNameTv, userIv);
    }
    // If user_display_name_tv is absent, the avatar is never looked up, so the message names only
    // the display-name view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
