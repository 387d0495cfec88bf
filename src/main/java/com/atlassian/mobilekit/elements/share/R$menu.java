/*
 * Holds one integer Android menu resource ID, the kind a MenuInflater takes.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$menu {
  public static final int menu_share = 2131689490;
}
