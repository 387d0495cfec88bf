/*
 * Binds view_notification, a layout inflated straight into a caller-supplied parent that then
 * serves as the root. inflate attaches the layout's views to parent and passes parent to bind,
 * which finds six required children in a fixed order: author avatar, bottom text, expand text,
 * group container, title text and type image. The first one missing stops the lookups and is
 * reported by resource name.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.view.NotificationGroupContainerView;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

/**
 * A view binding class for view_notification.xml.
 */
@SuppressWarnings("all")
public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final NotificationGroupContainerView groupContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeIv;

  private ViewNotificationBinding(@NonNull View rootView, @NonNull AvatarView authorIv,
      @NonNull TextView bottomTv, @NonNull TextView expandTv,
      @NonNull NotificationGroupContainerView groupContainer, @NonNull TextView titleTv,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.bottomTv = bottomTv;
    this.expandTv = expandTv;
    this.groupContainer = groupContainer;
    this.titleTv = titleTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the views are attached into it and it is bound as the root; a
    // null one fails here rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent's
    // tree for them rather than a separate root.
    inflater.inflate(R.layout.view_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // All six ids come from the core module's R; each lookup overwrites id before checking, so
      // id always names the latest attempt.
      id = com.atlassian.android.confluence.core.R.id.author_iv;
      AvatarView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.bottom_tv;
      TextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.expand_tv;
      TextView expandTv = rootView.findViewById(id);
      if (expandTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.group_container;
      NotificationGroupContainerView groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, with the parent itself as the root.
      return new ViewNotificationBinding(rootView, authorIv, bottomTv, expandTv, groupContainer, titleTv, typeIv);
    }
    // Reached only via break, so id is the first absent view; for example, a missing title view
    // reports title_tv even if type_iv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
