/*
 * Supplies the RoomDbNameProvider binding by passing an AuthenticatedRoomDbNameProvider from its
 * provider to the module's provide method.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.di;

import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDbNameProvider;
import com.atlassian.android.confluence.core.common.internal.data.db.RoomDbNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory implements Factory<RoomDbNameProvider> {
  private final AuthenticatedRoomInternalModule module;

  /**
   * Read only inside get(), so constructing the factory builds no name provider.
   */
  private final Provider<AuthenticatedRoomDbNameProvider> implProvider;

  public AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory(AuthenticatedRoomInternalModule module,
      Provider<AuthenticatedRoomDbNameProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RoomDbNameProvider get() {
    // Runs the module method on every call; this factory itself caches nothing.
    return provideAuthenticatedRoomDbNameProvider(module, implProvider.get());
  }

  public static AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory create(AuthenticatedRoomInternalModule module,
      Provider<AuthenticatedRoomDbNameProvider> implProvider) {
    return new AuthenticatedRoomInternalModule_ProvideAuthenticatedRoomDbNameProviderFactory(module, implProvider);
  }

  /**
   * Static form that takes both arguments directly, skipping the providers.
   */
  public static RoomDbNameProvider provideAuthenticatedRoomDbNameProvider(AuthenticatedRoomInternalModule instance,
      AuthenticatedRoomDbNameProvider impl) {
    // A null from the module method throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRoomDbNameProvider(impl));
  }
}
