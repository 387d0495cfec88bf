/*
 * Binds the eraser settings panel. bind finds the brush-size row, the clear-page button, the close
 * button, the pixel-eraser button and the divider by id. It keeps only the three buttons as
 * fields. The first missing view ends the lookups and triggers a NullPointerException naming its
 * id. ActivityDrawingBinding calls bind on the eraser_settings view.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.mediaservices.drawing.R;

public final class EraserSettingsBinding implements ViewBinding {
  /**
   * Root of the panel; bind casts its argument to ConstraintLayout, so the panel's root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearPageButton;

  @NonNull
  public final AppCompatImageButton closeEraserSettings;

  @NonNull
  public final Button pixelEraserButton;

  /**
   * brushSizes and toolbarDivider are accepted only so that bind requires them to exist; neither
   * is stored.
   */
  private EraserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brushSizes, @NonNull Button clearPageButton,
      @NonNull AppCompatImageButton closeEraserSettings, @NonNull Button pixelEraserButton,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.clearPageButton = clearPageButton;
    this.closeEraserSettings = closeEraserSettings;
    this.pixelEraserButton = pixelEraserButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EraserSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The brush_sizes id is also looked up by PenSettingsBinding, but each search is limited to
      // the subtree under its own panel's root.
      id = R.id.brush_sizes;
      LinearLayout brushSizes = rootView.findViewById(id);
      if (brushSizes == null) {
        break missingId;
      }

      id = R.id.clear_page_button;
      Button clearPageButton = rootView.findViewById(id);
      if (clearPageButton == null) {
        break missingId;
      }

      id = R.id.close_eraser_settings;
      AppCompatImageButton closeEraserSettings = rootView.findViewById(id);
      if (closeEraserSettings == null) {
        break missingId;
      }

      id = R.id.pixel_eraser_button;
      Button pixelEraserButton = rootView.findViewById(id);
      if (pixelEraserButton == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; otherwise control leaves the labelled block
      // early.
      return new EraserSettingsBinding((ConstraintLayout) rootView, brushSizes, clearPageButton,
          closeEraserSettings, pixelEraserButton, toolbarDivider);
    }
    // id still holds the failed lookup, so the message names the first view that is absent, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
