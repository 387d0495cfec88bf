/*
 * Binds SiteSelectRequestParser to the module's siteSelectRequestParser result, given a
 * SiteSelectRequestParserImpl. get() obtains the implementation from implProvider and hands it,
 * with the stored module, to the static helper; that helper calls the module and converts a null
 * return into an exception.
 */
package com.atlassian.android.confluence.scopes;

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParser;
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectRequestParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilekitApplicationModule_SiteSelectRequestParserFactory implements Factory<SiteSelectRequestParser> {
  private final MobilekitApplicationModule module;

  /**
   * Provides the parser implementation; asked for a value on every get().
   */
  private final Provider<SiteSelectRequestParserImpl> implProvider;

  public MobilekitApplicationModule_SiteSelectRequestParserFactory(
      MobilekitApplicationModule module, Provider<SiteSelectRequestParserImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SiteSelectRequestParser get() {
    return siteSelectRequestParser(module, implProvider.get());
  }

  /**
   * Static creator that only forwards both arguments to the constructor.
   */
  public static MobilekitApplicationModule_SiteSelectRequestParserFactory create(
      MobilekitApplicationModule module, Provider<SiteSelectRequestParserImpl> implProvider) {
    return new MobilekitApplicationModule_SiteSelectRequestParserFactory(module, implProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException, so no null parser is injected.
   */
  public static SiteSelectRequestParser siteSelectRequestParser(MobilekitApplicationModule instance,
      SiteSelectRequestParserImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.siteSelectRequestParser(impl));
  }
}
