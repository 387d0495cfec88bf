/*
 * Wraps the inflated style_toolbar layout, whose root is a ConstraintLayout, and gives typed
 * references to its list and indent toggle buttons. Callers either use inflate, which builds the
 * view tree from the layout resource and then hands it to bind, or call bind on a tree they
 * already have. bind looks up every required child by ID in a fixed order. It either returns a new
 * binding or throws naming the first ID it could not find, and the fields of a returned binding
 * are final.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextStyleSpinner;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;

/**
 * A view binding class for the views in layout style_toolbar.
 */
public final class StyleToolbarBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, so callers add this view to a container to
   * show the toolbar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView styleToolbarActionBulletList;

  @NonNull
  public final CheckableImageView styleToolbarActionIndent;

  @NonNull
  public final CheckableImageView styleToolbarActionOrderList;

  @NonNull
  public final CheckableImageView styleToolbarActionOutdent;

  /**
   * Called only from bind after every lookup has returned a view, which is what lets the public
   * fields be marked NonNull.
   */
  private StyleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextStyleSpinner blockTypes,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull ConstraintLayout styleToolbarRootView,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView,
      @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still builds layout params from
    // parent, and inflate returns the layout's own root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.style_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any missing view breaks out of this block with id still holding the ID that failed, and only
    // a complete set of lookups reaches the return inside it. For example, if blockTypes is found
    // but styleToolbarActionIndent is not, the block exits at the third lookup and the error names
    // styleToolbarActionIndent, even if later views are also absent.
    missingId: {
      id = R.id.blockTypes;
      TextStyleSpinner blockTypes = rootView.findViewById(id);
      if (blockTypes == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionBulletList;
      CheckableImageView styleToolbarActionBulletList = rootView.findViewById(id);
      if (styleToolbarActionBulletList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionIndent;
      CheckableImageView styleToolbarActionIndent = rootView.findViewById(id);
      if (styleToolbarActionIndent == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOrderList;
      CheckableImageView styleToolbarActionOrderList = rootView.findViewById(id);
      if (styleToolbarActionOrderList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOutdent;
      CheckableImageView styleToolbarActionOutdent = rootView.findViewById(id);
      if (styleToolbarActionOutdent == null) {
        break missingId;
      }

      // The root view is used as styleToolbarRootView directly rather than searched for; the cast
      // throws ClassCastException if the bound root is not a ConstraintLayout.
      ConstraintLayout styleToolbarRootView = (ConstraintLayout) rootView;

      id = R.id.textColorPickerRecyclerView;
      TextColorPickerRecyclerView textColorPickerRecyclerView = rootView.findViewById(id);
      if (textColorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalDividerList;
      View verticalDividerList = rootView.findViewById(id);
      if (verticalDividerList == null) {
        break missingId;
      }

      return new StyleToolbarBinding((ConstraintLayout) rootView, blockTypes,
          styleToolbarActionBulletList, styleToolbarActionIndent, styleToolbarActionOrderList,
          styleToolbarActionOutdent, styleToolbarRootView, textColorPickerRecyclerView,
          verticalDividerList);
    }
    // Reached only through a break above; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
