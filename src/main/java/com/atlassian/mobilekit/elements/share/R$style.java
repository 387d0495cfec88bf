/*
 * Holds one integer Android style resource ID for the share module.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$style {
  public static final int ShareDialog = 2132083259;
}
