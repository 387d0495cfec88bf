/*
 * Provides ApplicationNightModeThemer by routing a DefaultApplicationNightModeThemer from its
 * provider through ConfluenceModule.provideApplicationNightModeThemer. get() resolves the themer
 * and delegates to the static method, which wraps the module result in a non-null check.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer;
import com.atlassian.android.confluence.core.common.ui.darkmode.DefaultApplicationNightModeThemer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ProvideApplicationNightModeThemerFactory
    implements Factory<ApplicationNightModeThemer> {
  private final ConfluenceModule module;

  /**
   * Resolved on every get(); whether calls share one themer depends on this provider, since the
   * factory stores none.
   */
  private final Provider<DefaultApplicationNightModeThemer> themerProvider;

  public ConfluenceModule_ProvideApplicationNightModeThemerFactory(ConfluenceModule module,
      Provider<DefaultApplicationNightModeThemer> themerProvider) {
    this.module = module;
    this.themerProvider = themerProvider;
  }

  @Override
  public ApplicationNightModeThemer get() {
    return provideApplicationNightModeThemer(module, themerProvider.get());
  }

  public static ConfluenceModule_ProvideApplicationNightModeThemerFactory create(ConfluenceModule module,
      Provider<DefaultApplicationNightModeThemer> themerProvider) {
    return new ConfluenceModule_ProvideApplicationNightModeThemerFactory(module, themerProvider);
  }

  public static ApplicationNightModeThemer provideApplicationNightModeThemer(ConfluenceModule instance,
      DefaultApplicationNightModeThemer themer) {
    // Throws NullPointerException if the module returns null; the themer argument is passed
    // through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationNightModeThemer(themer));
  }
}
