/*
 * Supplies a UserResolver by passing an AuthLoginUserResolver to the module's userResolver method.
 * get() obtains the resolver from watcherProvider, then the static helper calls the module and
 * rejects a null return.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.login.AuthLoginUserResolver;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.UserResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_UserResolverFactory implements Factory<UserResolver> {
  private final MobilekitApplicationModule module;

  /**
   * Provides the AuthLoginUserResolver argument; it is requested anew on each get().
   */
  private final Provider<AuthLoginUserResolver> watcherProvider;

  public MobilekitApplicationModule_UserResolverFactory(MobilekitApplicationModule module,
      Provider<AuthLoginUserResolver> watcherProvider) {
    this.module = module;
    this.watcherProvider = watcherProvider;
  }

  @Override
  public UserResolver get() {
    return userResolver(module, watcherProvider.get());
  }

  public static MobilekitApplicationModule_UserResolverFactory create(
      MobilekitApplicationModule module, Provider<AuthLoginUserResolver> watcherProvider) {
    return new MobilekitApplicationModule_UserResolverFactory(module, watcherProvider);
  }

  /**
   * Static so the binding is reachable without a factory; throws NullPointerException when
   * userResolver returns null.
   */
  public static UserResolver userResolver(MobilekitApplicationModule instance,
      AuthLoginUserResolver watcher) {
    return Preconditions.checkNotNullFromProvides(instance.userResolver(watcher));
  }
}
