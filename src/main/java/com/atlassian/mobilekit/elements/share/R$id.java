/*
 * Holds integer Android view ID constants for the share module. Because they are static final
 * ints, code can compare them directly or use them as switch labels when matching a view or item
 * by ID.
 */
package com.atlassian.mobilekit.elements.share;

public final class R$id {
  public static final int action_done = 2131427433;

  public static final int action_share_sheet = 2131427455;

  public static final int alertMessage = 2131427508;

  public static final int loadingIndicator = 2131428181;

  public static final int messageText = 2131428256;

  public static final int multiSelectView = 2131428297;

  public static final int noResultsImage = 2131428316;

  public static final int noResultsLayout = 2131428317;

  public static final int noResultsText = 2131428318;

  public static final int overlaySheet = 2131428363;

  public static final int recyclerView = 2131428470;

  public static final int suggestionsLoading = 2131428690;

  public static final int toolbar = 2131428767;
}
