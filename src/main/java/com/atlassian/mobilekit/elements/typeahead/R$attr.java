/*
 * Holds one integer Android theme attribute ID for the typeahead module.
 */
package com.atlassian.mobilekit.elements.typeahead;

public final class R$attr {
  public static final int typeaheadPickerBackground = 2130970053;
}
