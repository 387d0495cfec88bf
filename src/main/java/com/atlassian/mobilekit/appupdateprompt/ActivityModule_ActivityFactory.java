/*
 * A Dagger factory that supplies the Activity held by an ActivityModule. It passes that value
 * through a null check before handing it out.
 */
package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  /**
   * get() delegates here. Being static, it also serves callers without a factory instance.
   * checkNotNullFromProvides throws if instance.activity() returns null.
   */
  public static Activity activity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
