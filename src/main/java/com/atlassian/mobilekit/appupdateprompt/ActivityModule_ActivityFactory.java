package com.atlassian.mobilekit.appupdateprompt;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  public static Activity activity(ActivityModule instance) {
    // Throws NullPointerException if the module returns a null Activity.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
