/*
 * Holds integer Android dimension resource IDs for the shared module's color picker.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$dimen {
  public static final int color_picker_corner_radius = 2131165423;

  public static final int color_picker_item_height = 2131165424;

  public static final int color_picker_item_padding = 2131165425;
}
