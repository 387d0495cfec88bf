/*
 * Holds one integer Android style resource ID for the shared module.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$style {
  public static final int AtlasKit_FullScreenDialog = 2132082748;
}
