/*
 * Typed access to the expand_view layout. inflate builds the view tree and then calls bind, which
 * finds the title TextView and the nested NativeRendererView by id and fails at once if either is
 * missing. bind also casts the root to LinearLayout without checking, so it accepts only views
 * built from a layout whose root is a LinearLayout.
 */
package com.atlassian.mobilekit.renderer.nativerenderer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;
import com.atlassian.mobilekit.renderer.nativerenderer.R;

public final class ExpandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeRendererView expandChildRenderer;

  @NonNull
  public final TextView expandViewTitle;

  /**
   * Private, so instances come only from bind, which has already checked both views.
   */
  private ExpandViewBinding(@NonNull LinearLayout rootView,
      @NonNull NativeRendererView expandChildRenderer, @NonNull TextView expandViewTitle) {
    this.rootView = rootView;
    this.expandChildRenderer = expandChildRenderer;
    this.expandViewTitle = expandViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params for the root; the manual
    // addView then attaches it. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, so the code after the block can name it. A full match returns from inside the block.
    missingId: {
      id = R.id.expandChildRenderer;
      NativeRendererView expandChildRenderer = (NativeRendererView) rootView.findViewById(id);
      if (expandChildRenderer == null) {
        break missingId;
      }

      id = R.id.expandViewTitle;
      TextView expandViewTitle = (TextView) rootView.findViewById(id);
      if (expandViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ExpandViewBinding((LinearLayout) rootView, expandChildRenderer, expandViewTitle);
    }
    // Turns the id into its resource name for the message. A layout without expandViewTitle, for
    // example, fails with that view's resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
