/*
 * Gives typed access to fragment_notifications_list, whose root is itself a NotificationListView
 * with no required children. bind needs no lookups, so it only checks for null and wraps the root.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.ui.home.content.notification.NotificationListView;

/**
 * A view binding class for fragment_notifications_list.xml.
 */
@SuppressWarnings("all")
public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final NotificationListView rootView;

  @NonNull
  public final NotificationListView notificationListV;

  private FragmentNotificationsListBinding(@NonNull NotificationListView rootView,
      @NonNull NotificationListView notificationListV) {
    this.rootView = rootView;
    this.notificationListV = notificationListV;
  }

  @Override
  @NonNull
  public NotificationListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException for a null root, because the NonNull
    // annotation is not enforced by the compiler.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields receive the same root object; a root of any other type throws ClassCastException
    // here.
    return new FragmentNotificationsListBinding((NotificationListView) rootView,
      (NotificationListView) rootView);
  }
}
