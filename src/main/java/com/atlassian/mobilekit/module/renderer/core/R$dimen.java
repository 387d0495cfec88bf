/*
 * Holds dimension resource IDs for the plate icon size, icon padding, small padding and top
 * padding.
 */
package com.atlassian.mobilekit.module.renderer.core;

public final class R$dimen {
  public static final int plate_ic_size = 2131166027;

  public static final int plate_icon_padding = 2131166028;

  public static final int plate_padding_small = 2131166032;

  public static final int plate_padding_top = 2131166033;
}
