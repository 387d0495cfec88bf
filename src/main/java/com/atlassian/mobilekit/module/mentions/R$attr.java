/*
 * Integer resource identifier for a theme attribute used by the mentions module.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$attr {
  public static final int contentCoreTextCallout = 2130968895;
}
