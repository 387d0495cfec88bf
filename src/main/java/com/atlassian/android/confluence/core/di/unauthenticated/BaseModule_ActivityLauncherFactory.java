/*
 * Binds the ActivityLauncher interface for the dependency graph: get() pulls a
 * DefaultActivityLauncher from implProvider and passes it to BaseModule.activityLauncher, whose
 * result is returned under the interface type.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.external.android.activity.ActivityLauncher;
import com.atlassian.android.confluence.core.common.external.android.activity.DefaultActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ActivityLauncherFactory implements Factory<ActivityLauncher> {

  private final BaseModule module;

  /**
   * Supplies the concrete launcher; it is asked once per get(), so whether each call gets a new
   * instance depends on this provider's scoping.
   */
  private final Provider<DefaultActivityLauncher> implProvider;

  public BaseModule_ActivityLauncherFactory(
      BaseModule module, Provider<DefaultActivityLauncher> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActivityLauncher get() {
    return activityLauncher(module, implProvider.get());
  }

  public static BaseModule_ActivityLauncherFactory create(
      BaseModule module, Provider<DefaultActivityLauncher> implProvider) {
    return new BaseModule_ActivityLauncherFactory(module, implProvider);
  }

  /**
   * Static form lets a component bind the launcher without building a factory; a null from the
   * module throws a NullPointerException rather than being injected.
   */
  public static ActivityLauncher activityLauncher(
      BaseModule module, DefaultActivityLauncher impl) {
    return Preconditions.checkNotNullFromProvides(module.activityLauncher(impl));
  }
}
