/*
 * Supplies the Cleaner run for a site's CloseReason<SiteCloseType>, obtained from
 * SiteModule.siteConfigsCleaner() given a SiteConfigsCleaner. get() fetches the SiteConfigsCleaner
 * from its Provider and routes it through the static siteConfigsCleaner method, where the module
 * call and the null check happen. create() is only a constructor shortcut.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.Cleaner;
import com.atlassian.mobilekit.appchrome.CloseReason;
import com.atlassian.mobilekit.appchrome.plugin.auth.SiteConfigsCleaner;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SiteModule_SiteConfigsCleanerFactory implements Factory<Cleaner<CloseReason<SiteCloseType>>> {
  private final SiteModule module;

  private final Provider<SiteConfigsCleaner> cleanerProvider;

  public SiteModule_SiteConfigsCleanerFactory(SiteModule module,
      Provider<SiteConfigsCleaner> cleanerProvider) {
    this.module = module;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public Cleaner<CloseReason<SiteCloseType>> get() {
    // No result is stored, so each get() produces whatever the module returns for a freshly
    // requested cleaner.
    return siteConfigsCleaner(module, cleanerProvider.get());
  }

  public static SiteModule_SiteConfigsCleanerFactory create(SiteModule module,
      Provider<SiteConfigsCleaner> cleanerProvider) {
    return new SiteModule_SiteConfigsCleanerFactory(module, cleanerProvider);
  }

  public static Cleaner<CloseReason<SiteCloseType>> siteConfigsCleaner(SiteModule instance,
      SiteConfigsCleaner cleaner) {
    return Preconditions.checkNotNullFromProvides(instance.siteConfigsCleaner(cleaner));
  }
}
