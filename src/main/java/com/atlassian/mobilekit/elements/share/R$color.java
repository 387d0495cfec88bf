/*
 * Holds integer Android color resource IDs for this share module.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$color {
  public static final int N0 = 2131099703;

  public static final int menu_item_tint = 2131100083;
}
