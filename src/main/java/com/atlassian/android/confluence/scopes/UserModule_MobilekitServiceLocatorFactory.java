/*
 * Supplies MobilekitApplicationServices for injection by calling
 * UserModule.mobilekitServiceLocator on the module given at construction. It takes no other
 * dependencies, and each get() call asks the module again rather than reusing an earlier result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.android.confluence.MobilekitApplicationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_MobilekitServiceLocatorFactory implements Factory<MobilekitApplicationServices> {
  private final UserModule module;

  public UserModule_MobilekitServiceLocatorFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public MobilekitApplicationServices get() {
    return mobilekitServiceLocator(module);
  }

  public static UserModule_MobilekitServiceLocatorFactory create(UserModule module) {
    return new UserModule_MobilekitServiceLocatorFactory(module);
  }

  public static MobilekitApplicationServices mobilekitServiceLocator(UserModule instance) {
    // A null from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.mobilekitServiceLocator());
  }
}
