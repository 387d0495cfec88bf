/*
 * Binds the web view placeholder layout. inflate builds the view tree unattached and hands it to
 * bind. bind finds the one required text view by id and wraps it together with the
 * ConstraintLayout root.
 */
package com.atlassian.mobilekit.hybrid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.hybrid.core.R;

public final class WebViewPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView webViewPlaceholderNoWebViewFoundText;

  private WebViewPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView webViewPlaceholderNoWebViewFoundText) {
    this.rootView = rootView;
    this.webViewPlaceholderNoWebViewFoundText = webViewPlaceholderNoWebViewFoundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.web_view_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and reach the throw below,
    // which names the missing id's resource.
    missingId: {
      id = R.id.webViewPlaceholderNoWebViewFoundText;
      TextView webViewPlaceholderNoWebViewFoundText = rootView.findViewById(id);
      if (webViewPlaceholderNoWebViewFoundText == null) {
        break missingId;
      }

      // The cast needs this layout's root to be a ConstraintLayout.
      return new WebViewPlaceholderBinding((ConstraintLayout) rootView, webViewPlaceholderNoWebViewFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
