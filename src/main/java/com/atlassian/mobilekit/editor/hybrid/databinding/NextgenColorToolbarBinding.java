/*
 * Binds the nextgen_color_toolbar layout, exposing two TooltipImageView buttons, a title TextView
 * and a TextColorPickerRecyclerView. inflate inserts the layout's views directly into the given
 * parent and then binds that parent, so getRoot returns the parent. bind checks four IDs in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;
import com.atlassian.mobilekit.module.editor.toolbar.TooltipImageView;

import java.util.Objects;

public final class NextgenColorToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipImageView colorBackButton;

  @NonNull
  public final TooltipImageView colorCloseButton;

  @NonNull
  public final TextView colorToolbarTitle;

  @NonNull
  public final TextColorPickerRecyclerView textColorPickerRecyclerView;

  private NextgenColorToolbarBinding(@NonNull View rootView,
      @NonNull TooltipImageView colorBackButton, @NonNull TooltipImageView colorCloseButton,
      @NonNull TextView colorToolbarTitle,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView) {
    this.rootView = rootView;
    this.colorBackButton = colorBackButton;
    this.colorCloseButton = colorCloseButton;
    this.colorToolbarTitle = colorToolbarTitle;
    this.textColorPickerRecyclerView = textColorPickerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenColorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on null because the two-argument inflate attaches the new views only to a
    // non-null parent, and bind searches that parent next.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.nextgen_color_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static NextgenColorToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break exits with the first missing view's ID;
    // if only colorToolbarTitle is absent, the back and close buttons are found first and the
    // message names colorToolbarTitle.
    missingId: {
      id = R.id.colorBackButton;
      TooltipImageView colorBackButton = rootView.findViewById(id);
      if (colorBackButton == null) {
        break missingId;
      }

      id = R.id.colorCloseButton;
      TooltipImageView colorCloseButton = rootView.findViewById(id);
      if (colorCloseButton == null) {
        break missingId;
      }

      id = R.id.colorToolbarTitle;
      TextView colorToolbarTitle = rootView.findViewById(id);
      if (colorToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textColorPickerRecyclerView;
      // The generic findViewById casts to the declared type, so a view with this ID that is not a
      // TextColorPickerRecyclerView throws ClassCastException instead of the missing-ID error.
      TextColorPickerRecyclerView textColorPickerRecyclerView = rootView.findViewById(id);
      if (textColorPickerRecyclerView == null) {
        break missingId;
      }

      return new NextgenColorToolbarBinding(rootView, colorBackButton, colorCloseButton,
          colorToolbarTitle, textColorPickerRecyclerView);
    }
    // Reached only via a break; the numeric ID becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
