/*
 * Looks up a dependency-injection component that a Context publishes as a system service keyed by
 * this class's fully qualified name.
 */
package com.atlassian.android.confluence.core.di.service;

import android.content.Context;

public class DaggerService {
  public static final String SERVICE_NAME = DaggerService.class.getName();


  /**
   * The cast to T is unchecked, so a mismatched type only fails at the caller's assignment.
   */
  @SuppressWarnings("unchecked")
  public static <T> T getDaggerComponent(Context context) {
    return (T) context.getSystemService(SERVICE_NAME);
  }
}
