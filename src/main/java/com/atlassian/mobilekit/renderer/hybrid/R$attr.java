/*
 * Holds the attribute resource ID for the themeName theme attribute.
 */
package com.atlassian.mobilekit.renderer.hybrid;

public final class R$attr {
  public static final int themeName = 2130969985;
}
