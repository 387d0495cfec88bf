/*
 * Binds the colour settings panel: its close button, opacity seek bar, opacity indicator,
 * percentage text and colour picker list. bind finds each view by id inside the view it is given,
 * stops at the first one that is missing, and throws a NullPointerException that names that id.
 * ActivityDrawingBinding calls it on the color_settings view, so this panel's children are checked
 * as part of binding the whole screen.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.fabric.toolbar.TextColorPickerRecyclerView;
import com.atlassian.mobilekit.mediaservices.drawing.R;
import com.atlassian.mobilekit.mediaservices.drawing.widget.OpacityIndicator;

public final class ColorSettingsBinding implements ViewBinding {
  /**
   * The panel's root view; bind casts the view it is given to ConstraintLayout, so the panel must
   * use one as its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeColorSettings;

  @NonNull
  public final SeekBar opacityBar;

  @NonNull
  public final OpacityIndicator opacityIndicator;

  @NonNull
  public final TextView opacityPercentage;

  @NonNull
  public final TextColorPickerRecyclerView textColorPickerRecyclerView;

  /**
   * The opacity options container and the toolbar divider are required arguments but are not
   * stored.
   */
  private ColorSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeColorSettings, @NonNull SeekBar opacityBar,
      @NonNull OpacityIndicator opacityIndicator,
      @NonNull ConstraintLayout opacityOptionsContainer, @NonNull TextView opacityPercentage,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.closeColorSettings = closeColorSettings;
    this.opacityBar = opacityBar;
    this.opacityIndicator = opacityIndicator;
    this.opacityPercentage = opacityPercentage;
    this.textColorPickerRecyclerView = textColorPickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the id of the current one, so the error
      // names the first view that is absent.
      id = R.id.close_color_settings;
      AppCompatImageButton closeColorSettings = rootView.findViewById(id);
      if (closeColorSettings == null) {
        break missingId;
      }

      id = R.id.opacity_bar;
      SeekBar opacityBar = rootView.findViewById(id);
      if (opacityBar == null) {
        break missingId;
      }

      id = R.id.opacity_indicator;
      OpacityIndicator opacityIndicator = rootView.findViewById(id);
      if (opacityIndicator == null) {
        break missingId;
      }

      id = R.id.opacity_options_container;
      ConstraintLayout opacityOptionsContainer = rootView.findViewById(id);
      if (opacityOptionsContainer == null) {
        break missingId;
      }

      id = R.id.opacity_percentage;
      TextView opacityPercentage = rootView.findViewById(id);
      if (opacityPercentage == null) {
        break missingId;
      }

      id = R.id.textColorPickerRecyclerView;
      TextColorPickerRecyclerView textColorPickerRecyclerView = rootView.findViewById(id);
      if (textColorPickerRecyclerView == null) {
        break missingId;
      }

      // The activity binding and the other panel bindings look up the same id; here findViewById
      // searches only the subtree under this panel's root.
      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed.
      return new ColorSettingsBinding((ConstraintLayout) rootView, closeColorSettings, opacityBar,
          opacityIndicator, opacityOptionsContainer, opacityPercentage, textColorPickerRecyclerView,
          toolbarDivider);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
