/*
 * Holds integer Android dimension resource IDs for the typeahead module.
 */
package com.atlassian.mobilekit.elements.typeahead;

public final class R$dimen {
  public static final int typeahead_default_popup_height = 2131166148;

  public static final int typeahead_popup_window_elevation = 2131166149;
}
