/*
 * Dagger members injector for UpdateRequiredActivity. injectMembers takes a presenter from
 * presenterProvider and assigns it straight to the Activity's field.
 */
package com.atlassian.mobilekit.appupdateprompt.prompt;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateRequiredActivity_MembersInjector implements MembersInjector<UpdateRequiredActivity> {
  private final Provider<UpdateRequiredPresenter> presenterProvider;

  public UpdateRequiredActivity_MembersInjector(Provider<UpdateRequiredPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateRequiredActivity> create(
      Provider<UpdateRequiredPresenter> presenterProvider) {
    return new UpdateRequiredActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateRequiredActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateRequiredActivity instance,
      UpdateRequiredPresenter presenter) {
    // Direct field write, so the field must stay a non-private lateinit; any earlier value is
    // replaced.
    instance.presenter = presenter;
  }
}
