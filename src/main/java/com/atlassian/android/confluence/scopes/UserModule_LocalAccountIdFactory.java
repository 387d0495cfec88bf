/*
 * Supplies the local account id String straight from UserModule.localAccountId(), which takes no
 * inputs. get() delegates to the static localAccountId method and calls the module each time.
 */
package com.atlassian.android.confluence.scopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserModule_LocalAccountIdFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_LocalAccountIdFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return localAccountId(module);
  }

  public static UserModule_LocalAccountIdFactory create(UserModule module) {
    return new UserModule_LocalAccountIdFactory(module);
  }

  public static String localAccountId(UserModule instance) {
    // Only a null id is rejected here, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.localAccountId());
  }
}
