/*
 * Supplies the PushExperienceDelegate binding. It takes a DefaultPushExperienceDelegate from its
 * provider and passes it to the unauthenticated module, which returns what is bound under the
 * interface type. A null result is rejected.
 */
package com.atlassian.android.confluence.core.push.di.unauthenticated;

import com.atlassian.android.confluence.core.push.DefaultPushExperienceDelegate;
import com.atlassian.android.confluence.core.push.PushExperienceDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvidePushExperienceDelegateFactory implements Factory<PushExperienceDelegate> {
  private final PushNotificationModule module;

  /**
   * Resolved on each get call rather than at construction, so this provider's scoping decides
   * whether the delegate is shared.
   */
  private final Provider<DefaultPushExperienceDelegate> implProvider;

  public PushNotificationModule_ProvidePushExperienceDelegateFactory(PushNotificationModule module,
      Provider<DefaultPushExperienceDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PushExperienceDelegate get() {
    return providePushExperienceDelegate(module, implProvider.get());
  }

  public static PushNotificationModule_ProvidePushExperienceDelegateFactory create(
      PushNotificationModule module, Provider<DefaultPushExperienceDelegate> implProvider) {
    return new PushNotificationModule_ProvidePushExperienceDelegateFactory(module, implProvider);
  }

  public static PushExperienceDelegate providePushExperienceDelegate(PushNotificationModule module,
      DefaultPushExperienceDelegate impl) {
    // A null from the module triggers a NullPointerException here, so dependents never see a null
    // delegate.
    return Preconditions.checkNotNullFromProvides(module.providePushExperienceDelegate(impl));
  }
}
