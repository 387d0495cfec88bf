/*
 * Fills the dependency fields of a LocationActivity from six Dagger providers. The constructor or
 * create only stores the providers; each injectMembers call then asks every provider for a value.
 * The first five values go to the static setters of BaseMvpActivity_MembersInjector, and the
 * activity's own tree navigation controller is set last. The injector keeps only final provider
 * references and no per-activity state, so one injector can fill any number of activities.
 */
package com.atlassian.android.confluence.core.common.ui.location;

import com.atlassian.android.confluence.core.common.config.GlobalConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.tree.TreeNavigationController;
import com.atlassian.android.processor.ErrorProcessor;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<GlobalConfig> globalConfigProvider;

  private final Provider<ErrorProcessor> errorProcessorProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<TreeNavigationController> treeNavigationControllerProvider;

  /**
   * Parameters are positional, and create forwards them in exactly this order; each type appears
   * once, so a mix-up fails to compile.
   */
  public LocationActivity_MembersInjector(
      Provider<GlobalConfig> globalConfigProvider, Provider<ErrorProcessor> errorProcessorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider) {
    this.globalConfigProvider = globalConfigProvider;
    this.errorProcessorProvider = errorProcessorProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.treeNavigationControllerProvider = treeNavigationControllerProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<GlobalConfig> globalConfigProvider, Provider<ErrorProcessor> errorProcessorProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<TreeNavigationController> treeNavigationControllerProvider) {
    return new LocationActivity_MembersInjector(globalConfigProvider, errorProcessorProvider,
        errorDispatcherProvider, messageDelegateProvider, maybeLogoutUseCaseProvider,
        treeNavigationControllerProvider);
  }

  /**
   * Base-class fields are filled before the activity's own field. No value is checked for null
   * here. If any get() throws, the fields set before it keep their new values and the later ones
   * stay as they were.
   */
  @Override
  public void injectMembers(LocationActivity instance) {
    BaseMvpActivity_MembersInjector.injectGlobalConfig(instance, globalConfigProvider.get());
    BaseMvpActivity_MembersInjector.injectErrorProcessor(instance, errorProcessorProvider.get());
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance,
        maybeLogoutUseCaseProvider.get());
    injectTreeNavigationController(instance, treeNavigationControllerProvider.get());
  }

  /**
   * Public and static so a caller can set just this one field without an injector. The direct
   * assignment compiles only because LocationActivity is in this package and its field is not
   * private.
   */
  public static void injectTreeNavigationController(LocationActivity instance,
      TreeNavigationController treeNavigationController) {
    instance.treeNavigationController = treeNavigationController;
  }
}
