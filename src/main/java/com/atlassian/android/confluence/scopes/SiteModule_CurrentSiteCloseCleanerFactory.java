/*
 * Supplies the Cleaner for site close reasons, typed Cleaner<CloseReason<SiteCloseType>>, by
 * passing a LoginStateSiteCloseCleaner to the site module's currentSiteCloseCleaner method. The
 * provider is resolved inside get() on each call, then the static method makes the module call and
 * rejects a null result.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.plugin.auth.login.LoginStateSiteCloseCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SiteModule_CurrentSiteCloseCleanerFactory implements Factory<Cleaner<CloseReason<SiteCloseType>>> {
  private final SiteModule module;

  /**
   * Resolved per get() call rather than held as a ready value.
   */
  private final Provider<LoginStateSiteCloseCleaner> cleanerProvider;

  public SiteModule_CurrentSiteCloseCleanerFactory(SiteModule module,
      Provider<LoginStateSiteCloseCleaner> cleanerProvider) {
    this.module = module;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public Cleaner<CloseReason<SiteCloseType>> get() {
    return currentSiteCloseCleaner(module, cleanerProvider.get());
  }

  public static SiteModule_CurrentSiteCloseCleanerFactory create(SiteModule module,
      Provider<LoginStateSiteCloseCleaner> cleanerProvider) {
    return new SiteModule_CurrentSiteCloseCleanerFactory(module, cleanerProvider);
  }

  public static Cleaner<CloseReason<SiteCloseType>> currentSiteCloseCleaner(SiteModule instance,
      LoginStateSiteCloseCleaner cleaner) {
    // NullPointerException if the module returns null for the cleaner.
    return Preconditions.checkNotNullFromProvides(instance.currentSiteCloseCleaner(cleaner));
  }
}
