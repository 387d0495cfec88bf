/*
 * Binds the pen settings panel: five brush-size buttons and a close button. bind looks up eight
 * views in order, including a brush-size container and a divider that must exist but are not kept
 * as fields. On the first lookup that returns null, it leaves the labelled block and throws a
 * NullPointerException with that view's resource name. ActivityDrawingBinding calls bind on the
 * pen_settings view while binding the drawing screen, so a fault in this panel makes that whole
 * bind fail.
 */
package com.atlassian.mobilekit.mediaservices.drawing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.mediaservices.drawing.R;

public final class PenSettingsBinding implements ViewBinding {
  /**
   * Root of the panel; bind casts its argument to ConstraintLayout, so the panel's root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each size button has its own field, numbered 1 to 5 to match its id; nothing here groups them
   * into a list or array.
   */
  @NonNull
  public final AppCompatImageButton brushSize1Button;

  @NonNull
  public final AppCompatImageButton brushSize2Button;

  @NonNull
  public final AppCompatImageButton brushSize3Button;

  @NonNull
  public final AppCompatImageButton brushSize4Button;

  @NonNull
  public final AppCompatImageButton brushSize5Button;

  @NonNull
  public final AppCompatImageButton closeImageSettings;

  /**
   * Of the nine arguments, brushSizes and toolbarDivider are not stored; they take part only in
   * bind's presence check.
   */
  private PenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton brushSize1Button,
      @NonNull AppCompatImageButton brushSize2Button,
      @NonNull AppCompatImageButton brushSize3Button,
      @NonNull AppCompatImageButton brushSize4Button,
      @NonNull AppCompatImageButton brushSize5Button, @NonNull LinearLayout brushSizes,
      @NonNull AppCompatImageButton closeImageSettings, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.brushSize1Button = brushSize1Button;
    this.brushSize2Button = brushSize2Button;
    this.brushSize3Button = brushSize3Button;
    this.brushSize4Button = brushSize4Button;
    this.brushSize5Button = brushSize5Button;
    this.closeImageSettings = closeImageSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so the failure message can name it. For example, if
      // brush_size_3_button is missing, buttons 1 and 2 are found, the block breaks, and the
      // message ends with id/brush_size_3_button.
      id = R.id.brush_size_1_button;
      AppCompatImageButton brushSize1Button = rootView.findViewById(id);
      if (brushSize1Button == null) {
        break missingId;
      }

      id = R.id.brush_size_2_button;
      AppCompatImageButton brushSize2Button = rootView.findViewById(id);
      if (brushSize2Button == null) {
        break missingId;
      }

      id = R.id.brush_size_3_button;
      AppCompatImageButton brushSize3Button = rootView.findViewById(id);
      if (brushSize3Button == null) {
        break missingId;
      }

      id = R.id.brush_size_4_button;
      AppCompatImageButton brushSize4Button = rootView.findViewById(id);
      if (brushSize4Button == null) {
        break missingId;
      }

      id = R.id.brush_size_5_button;
      AppCompatImageButton brushSize5Button = rootView.findViewById(id);
      if (brushSize5Button == null) {
        break missingId;
      }

      // The container is looked up after its five buttons, so a missing button is reported before
      // a missing container.
      id = R.id.brush_sizes;
      LinearLayout brushSizes = rootView.findViewById(id);
      if (brushSizes == null) {
        break missingId;
      }

      id = R.id.close_image_settings;
      AppCompatImageButton closeImageSettings = rootView.findViewById(id);
      if (closeImageSettings == null) {
        break missingId;
      }

      // findViewById searches only this panel's subtree, so this finds the divider inside the pen
      // panel even though other bindings use the same id.
      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast to ConstraintLayout is the last step
      // before the binding is returned.
      return new PenSettingsBinding((ConstraintLayout) rootView, brushSize1Button, brushSize2Button,
          brushSize3Button, brushSize4Button, brushSize5Button, brushSizes, closeImageSettings,
          toolbarDivider);
    }
    // Only a break reaches this line; getResourceName turns the failing int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
