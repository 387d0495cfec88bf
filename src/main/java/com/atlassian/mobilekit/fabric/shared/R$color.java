/*
 * Holds integer Android color resource IDs for the shared module. Each one is a key that Resources
 * resolves to an actual color, not a color value itself.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$color {
  public static final int G400 = 2131099699;

  public static final int N40a = 2131099720;

  public static final int N70 = 2131099729;

  public static final int N800 = 2131099734;

  public static final int P300 = 2131099743;

  public static final int R400 = 2131099751;

  public static final int T300 = 2131099759;

  public static final int Y400 = 2131099767;

  public static final int dark_theme_web_default_text = 2131099903;
}
