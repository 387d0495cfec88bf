/*
 * Integer resource identifiers for the profile layouts: the dialog and fragment containers, the
 * list item, the shimmer box, and the content, error and loading views.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$layout {
  public static final int mk_profile_dialog_container = 2131624138;

  public static final int mk_profile_fragment_container = 2131624139;

  public static final int mk_profile_item_view = 2131624140;

  public static final int mk_profile_shimmer_box = 2131624141;

  public static final int profile_dialog_content = 2131624194;

  public static final int profile_dialog_error = 2131624195;

  public static final int profile_loading_view = 2131624199;
}
