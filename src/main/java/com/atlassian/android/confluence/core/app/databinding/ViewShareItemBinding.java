/*
 * Binds a share list item layout by finding the user's display name text, avatar, and avatar
 * background under a root view. inflate attaches the layout to a parent and binds that parent,
 * while bind can be applied directly to an existing item view. The three lookups run in a fixed
 * order, and the first one that returns null ends binding with a NullPointerException naming that
 * ID.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

import java.util.Objects;

public final class ViewShareItemBinding implements ViewBinding {
  /**
   * The view that bind searched. After inflate, this is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shareUserDisplayName;

  @NonNull
  public final AvatarView shareUserIcon;

  /**
   * The frame found under the avatar background ID. It is looked up separately from the avatar
   * view itself.
   */
  @NonNull
  public final FrameLayout shareUserIconBackground;

  private ViewShareItemBinding(@NonNull View rootView, @NonNull TextView shareUserDisplayName,
      @NonNull AvatarView shareUserIcon, @NonNull FrameLayout shareUserIconBackground) {
    this.rootView = rootView;
    this.shareUserDisplayName = shareUserDisplayName;
    this.shareUserIcon = shareUserIcon;
    this.shareUserIconBackground = shareUserIconBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" when no parent is given. Inflating without a root would
    // leave the item unattached, and bind would not find its children.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_share_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as display name, then icon, then background. With the name present but the icon
    // missing, the error names share_user_icon, and the background is never checked.
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.share_user_display_name;
      TextView shareUserDisplayName = rootView.findViewById(id);
      if (shareUserDisplayName == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.share_user_icon;
      AvatarView shareUserIcon = rootView.findViewById(id);
      if (shareUserIcon == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.share_user_icon_background;
      FrameLayout shareUserIconBackground = rootView.findViewById(id);
      if (shareUserIconBackground == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ViewShareItemBinding(rootView, shareUserDisplayName, shareUserIcon,
          shareUserIconBackground);
    }
    // id holds the last ID tried, which is the one that failed, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
