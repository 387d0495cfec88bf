/*
 * Sets the errorHandler and messageDelegate fields of an LceAwareActivity from two Dagger
 * providers. injectMembers takes one value from each provider, the error handler first, and writes
 * each value through a static setter. Either setter can also be called directly to set a single
 * field. The setters write the fields directly, so those fields must not be private to
 * LceAwareActivity.
 */
package com.atlassian.android.confluence.core.common.arch.lce;

import com.atlassian.android.confluence.core.common.arch.viewmodel.ObservableViewModel;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.mobilekit.appchrome.Identifiable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The five type parameters mirror those of LceAwareActivity, so one injector works for every
 * parameterization. They take no part in the injection itself.
 */
public final class LceAwareActivity_MembersInjector<ScopeT extends Identifiable, ReturnT, Model, Action, VM extends ObservableViewModel<Model, Action>> implements MembersInjector<LceAwareActivity<ScopeT, ReturnT, Model, Action, VM>> {
  private final Provider<LceErrorHandler> errorHandlerProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  public LceAwareActivity_MembersInjector(Provider<LceErrorHandler> errorHandlerProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.messageDelegateProvider = messageDelegateProvider;
  }

  public static <ScopeT extends Identifiable, ReturnT, Model, Action, VM extends ObservableViewModel<Model, Action>> MembersInjector<LceAwareActivity<ScopeT, ReturnT, Model, Action, VM>> create(
      Provider<LceErrorHandler> errorHandlerProvider,
      Provider<MessageDelegate> messageDelegateProvider) {
    return new LceAwareActivity_MembersInjector<ScopeT, ReturnT, Model, Action, VM>(errorHandlerProvider, messageDelegateProvider);
  }

  @Override
  public void injectMembers(LceAwareActivity<ScopeT, ReturnT, Model, Action, VM> instance) {
    // Each call draws fresh values from both providers and overwrites whatever the fields hold
    // without any check, so a second call to injectMembers replaces both values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMessageDelegate(instance, messageDelegateProvider.get());
  }

  public static <ScopeT extends Identifiable, ReturnT, Model, Action, VM extends ObservableViewModel<Model, Action>> void injectErrorHandler(
      LceAwareActivity<ScopeT, ReturnT, Model, Action, VM> instance, LceErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static <ScopeT extends Identifiable, ReturnT, Model, Action, VM extends ObservableViewModel<Model, Action>> void injectMessageDelegate(
      LceAwareActivity<ScopeT, ReturnT, Model, Action, VM> instance,
      MessageDelegate messageDelegate) {
    instance.messageDelegate = messageDelegate;
  }
}
