/*
 * Holds one integer Android layout resource ID for the share module.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$layout {
  public static final int share_view = 2131624295;
}
