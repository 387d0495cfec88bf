/*
 * Supplies a NotificationExperience to the dependency graph by calling
 * AccountModule.provideNotificationExperienceState, which takes no arguments. Both get() and the
 * static helper route through the same null-checked call.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationExperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideNotificationExperienceStateFactory implements Factory<NotificationExperience> {
  private final AccountModule module;

  public AccountModule_ProvideNotificationExperienceStateFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public NotificationExperience get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideNotificationExperienceState(module);
  }

  public static AccountModule_ProvideNotificationExperienceStateFactory create(AccountModule module) {
    return new AccountModule_ProvideNotificationExperienceStateFactory(module);
  }

  public static NotificationExperience provideNotificationExperienceState(AccountModule instance) {
    // A null result from the module fails right here with a NullPointerException and does not
    // reach the caller.
    return Preconditions.checkNotNull(instance.provideNotificationExperienceState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
