/*
 * Supplies the site ScopeHandle to Dagger by delegating to SiteModule.scopeHandle(). get()
 * forwards to the static scopeHandle method, which can also be called directly, and create() only
 * wraps the module. No value is cached, so every get() calls the module again.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.ScopeHandle;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_ScopeHandleFactory implements Factory<ScopeHandle<InternalSiteComponent, SiteCloseType>> {
  private final SiteModule module;

  public SiteModule_ScopeHandleFactory(SiteModule module) {
    this.module = module;
  }

  @Override
  public ScopeHandle<InternalSiteComponent, SiteCloseType> get() {
    return scopeHandle(module);
  }

  public static SiteModule_ScopeHandleFactory create(SiteModule module) {
    return new SiteModule_ScopeHandleFactory(module);
  }

  public static ScopeHandle<InternalSiteComponent, SiteCloseType> scopeHandle(SiteModule instance) {
    // A null from the module is rejected here with a NullPointerException rather than handed on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.scopeHandle());
  }
}
