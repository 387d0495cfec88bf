/*
 * Supplies the ShareLauncher by handing a ViewDelegate to ShareModule.provideShareLauncher. get
 * resolves the delegate on each call, and the static provideShareLauncher wraps the module call in
 * a null check that throws a NullPointerException. The presenter factory takes a ShareLauncher
 * among its inputs.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.di;

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate;
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.ShareLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareLauncherFactory implements Factory<ShareLauncher> {
  private final ShareModule module;

  private final Provider<ViewDelegate> viewDelegateProvider;

  public ShareModule_ProvideShareLauncherFactory(ShareModule module,
      Provider<ViewDelegate> viewDelegateProvider) {
    this.module = module;
    this.viewDelegateProvider = viewDelegateProvider;
  }

  @Override
  public ShareLauncher get() {
    return provideShareLauncher(module, viewDelegateProvider.get());
  }

  public static ShareModule_ProvideShareLauncherFactory create(ShareModule module,
      Provider<ViewDelegate> viewDelegateProvider) {
    return new ShareModule_ProvideShareLauncherFactory(module, viewDelegateProvider);
  }

  public static ShareLauncher provideShareLauncher(ShareModule instance,
      ViewDelegate viewDelegate) {
    // This method is static, so it can be called with an already resolved ViewDelegate and no
    // factory instance; the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideShareLauncher(viewDelegate));
  }
}
