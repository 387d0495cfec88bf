/*
 * Binds the toolbar_textstyle_popup layout, a FrameLayout whose only required child is a ViewStub,
 * so the text style toolbar inside it can be inflated later on demand. inflate builds the tree and
 * defers to bind, which either finds the stub or throws naming its ID.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

/**
 * A view binding class for the views in layout toolbar_textstyle_popup.
 */
public final class ToolbarTextstylePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself; once ViewStub.inflate runs, the stub is removed from the hierarchy, and
   * this field then no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub textStyleToolbar;

  private ToolbarTextstylePopupBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub textStyleToolbar) {
    this.rootView = rootView;
    this.textStyleToolbar = textStyleToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextstylePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextstylePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_textstyle_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextstylePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.textStyleToolbar;
      ViewStub textStyleToolbar = rootView.findViewById(id);
      if (textStyleToolbar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; binding a view of another type throws
      // ClassCastException.
      return new ToolbarTextstylePopupBinding((FrameLayout) rootView, textStyleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
