/*
 * Makes the String from MobilekitUserServices.localAccountId() injectable through a Factory whose
 * get() forwards to the static localAccountId helper.
 */
package com.atlassian.android.confluence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitUserServices_LocalAccountIdFactory implements Factory<String> {
  private final MobilekitUserServices module;

  public MobilekitUserServices_LocalAccountIdFactory(MobilekitUserServices module) {
    this.module = module;
  }

  @Override
  public String get() {
    return localAccountId(module);
  }

  public static MobilekitUserServices_LocalAccountIdFactory create(MobilekitUserServices module) {
    return new MobilekitUserServices_LocalAccountIdFactory(module);
  }

  public static String localAccountId(MobilekitUserServices instance) {
    // Only a null id is rejected, via NullPointerException; the string's content is not checked.
    return Preconditions.checkNotNullFromProvides(instance.localAccountId());
  }
}
