/*
 * Holds integer Android theme attribute IDs for the shared module. An attribute ID is resolved
 * against the current theme, so the value behind it can differ from theme to theme.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$attr {
  public static final int rendererCodeThemeComment = 2130969684;

  public static final int rendererCodeThemeKeyword = 2130969685;

  public static final int rendererCodeThemeLiteral = 2130969686;

  public static final int rendererCodeThemeOther = 2130969687;

  public static final int rendererCodeThemeString = 2130969688;

  public static final int rendererCodeThemeType = 2130969689;

  public static final int themeName = 2130969985;
}
