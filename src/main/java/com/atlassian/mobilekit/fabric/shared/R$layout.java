/*
 * Holds integer Android layout resource IDs for the shared module, usable with a LayoutInflater.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$layout {
  public static final int default_item_type_layout = 2131624038;

  public static final int recycler_view_item_error = 2131624280;

  public static final int recycler_view_item_loading = 2131624281;
}
