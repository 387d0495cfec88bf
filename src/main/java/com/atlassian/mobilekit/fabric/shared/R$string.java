/*
 * Holds integer Android string resource IDs for the shared module. Each is a lookup key that
 * Resources or Context.getString resolves to text, so the text can vary by locale.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$string {
  public static final int ak_theme_name_dark = 2132017228;

  public static final int editor_fullpage_style_toolbar_text_color_dark_gray = 2132017634;

  public static final int editor_fullpage_style_toolbar_text_color_green = 2132017635;

  public static final int editor_fullpage_style_toolbar_text_color_light_gray = 2132017636;

  public static final int editor_fullpage_style_toolbar_text_color_purple = 2132017637;

  public static final int editor_fullpage_style_toolbar_text_color_red = 2132017638;

  public static final int editor_fullpage_style_toolbar_text_color_silver = 2132017639;

  public static final int editor_fullpage_style_toolbar_text_color_teal = 2132017640;

  public static final int editor_fullpage_style_toolbar_text_color_yellow = 2132017641;
}
