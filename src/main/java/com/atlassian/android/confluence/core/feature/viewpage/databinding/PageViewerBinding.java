/*
 * Binds the four views of one page viewer entry: the avatar, the name and two text fields for last
 * viewed and view count. Unlike an inflate that returns a new root, inflate here adds the layout's
 * contents directly into the given parent and then runs bind on that parent, so getRoot returns
 * the parent itself. bind checks each id in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.atlassian.android.confluence.core.feature.viewpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.viewpage.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class PageViewerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final SecureTextView authorTv;

  @NonNull
  public final TextView lastViewedTv;

  @NonNull
  public final TextView viewCountTv;

  /**
   * The root is a plain View, since bind accepts any view under which all four lookups succeed.
   */
  private PageViewerBinding(@NonNull View rootView, @NonNull AvatarView authorIv,
      @NonNull SecureTextView authorTv, @NonNull TextView lastViewedTv,
      @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.authorTv = authorTv;
    this.lastViewedTv = lastViewedTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
    // explicitly, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When given a parent this way, LayoutInflater attaches the inflated views to it, so the
    // lookups in bind search the parent's subtree.
    inflater.inflate(R.layout.page_viewer, parent);
    return bind(parent);
  }

  @NonNull
  public static PageViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.author_iv;
      AvatarView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.author_tv;
      SecureTextView authorTv = rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.last_viewed_tv;
      TextView lastViewedTv = rootView.findViewById(id);
      if (lastViewedTv == null) {
        break missingId;
      }

      id = R.id.view_count_tv;
      TextView viewCountTv = rootView.findViewById(id);
      if (viewCountTv == null) {
        break missingId;
      }

      return new PageViewerBinding(rootView, authorIv, authorTv, lastViewedTv, viewCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
