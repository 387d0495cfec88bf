/*
 * Binds view_macro_view, a layout inflated straight into a caller-supplied parent, so the parent
 * becomes the binding's root. inflate adds the layout's views to parent and then binds parent,
 * requiring a SecureWebView among them.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView;

/**
 * A view binding class for view_macro_view.xml.
 */
@SuppressWarnings("all")
public final class ViewMacroViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureWebView webview;

  private ViewMacroViewBinding(@NonNull View rootView, @NonNull SecureWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMacroViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no standalone inflate overload; a parent is mandatory, and a null one fails here
    // with a named NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why parent, not the return value, is bound.
    inflater.inflate(R.layout.view_macro_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMacroViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.webview;
      SecureWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any parent passed to inflate or bind can serve as the
      // root.
      return new ViewMacroViewBinding(rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
