/*
 * Integer resource identifier for the profile item list height in landscape.
 */
package com.atlassian.mobilekit.module.profiles;

public final class R$dimen {
  public static final int mk_profile_item_list_height_landscape = 2131165709;
}
