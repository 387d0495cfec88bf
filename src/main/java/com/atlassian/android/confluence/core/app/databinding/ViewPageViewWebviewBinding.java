/*
 * Binds the web view page layout by finding a web view and a progress bar under a root view and
 * storing them in final fields. inflate attaches the layout to the given parent and binds that
 * parent, and bind can also be called on a view that already holds the layout. A missing child
 * ends binding with a NullPointerException naming its resource ID.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView;

import java.util.Objects;

public final class ViewPageViewWebviewBinding implements ViewBinding {
  /**
   * The searched root. When inflate was used, this is the parent, not the layout's own top view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureWebView contentWv;

  @NonNull
  public final ProgressBar loadingPb;

  private ViewPageViewWebviewBinding(@NonNull View rootView, @NonNull SecureWebView contentWv,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.contentWv = contentWv;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front. Without a root, the inflated views would not be
    // attached, and the lookups would run against nothing.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_page_view_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageViewWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The web view is checked before the progress bar. If both are absent, the error reports
      // content_wv.
      id = com.atlassian.android.confluence.core.R.id.content_wv;
      SecureWebView contentWv = rootView.findViewById(id);
      if (contentWv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      // Both lookups succeeded, so both fields are non-null.
      return new ViewPageViewWebviewBinding(rootView, contentWv, loadingPb);
    }
    // Looks up the name of the ID that failed, which is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
