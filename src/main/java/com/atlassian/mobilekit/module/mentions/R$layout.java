/*
 * Integer resource identifier for the mention typeahead item layout.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$layout {
  public static final int mention_typeahead_item = 2131624133;
}
