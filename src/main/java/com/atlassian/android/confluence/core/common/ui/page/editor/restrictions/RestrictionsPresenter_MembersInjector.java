/*
 * Fills the injected fields of a RestrictionsPresenter after it has been constructed.
 * injectMembers reads each provider once per call. It first passes values to the base presenter
 * injectors for the schedulers, error dispatcher and disposers, then to the
 * authenticated-presenter injector for the user tracker, and last to this class's three static
 * setters for fields declared on RestrictionsPresenter itself. The static setters write
 * package-visible fields directly, so they can also be called on their own.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount;
import com.atlassian.android.confluence.core.common.internal.store.Store;
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider;
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RestrictionsPresenter_MembersInjector implements MembersInjector<RestrictionsPresenter> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  private final Provider<ConnieAccount> accountProvider;

  private final Provider<Store<UserContext>> userContextStoreProvider;

  private final Provider<DraftProvider> draftProvider;

  /**
   * Supplies the value that injectAccountProvider stores in the presenter's accountProvider field.
   */
  private final Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public RestrictionsPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<Store<UserContext>> userContextStoreProvider,
      Provider<DraftProvider> draftProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.accountProvider = accountProvider;
    this.userContextStoreProvider = userContextStoreProvider;
    this.draftProvider = draftProvider;
    this.signedInAuthAccountProvider = signedInAuthAccountProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RestrictionsPresenter> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<ConnieAccount> accountProvider,
      Provider<Store<UserContext>> userContextStoreProvider,
      Provider<DraftProvider> draftProvider,
      Provider<SignedInAuthAccountProvider> signedInAuthAccountProvider) {
    return new RestrictionsPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, errorDispatcherProvider, disposerProvider, disposableDisposerProvider, userTrackerProvider, accountProvider, userContextStoreProvider, draftProvider, signedInAuthAccountProvider);
  }

  /**
   * Each call reads every provider afresh, so two presenters may get the same objects or different
   * ones depending on how each binding is scoped. The instance must already exist, because this
   * method only assigns fields.
   */
  @Override
  public void injectMembers(RestrictionsPresenter instance) {
    // Inherited fields are set before the presenter's own. The io, main and computation schedulers
    // share the Scheduler type and are told apart only by the provider each one comes from.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker belongs to the authenticated presenter layer and is set through that
    // layer's injector, not directly.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    injectUserContextStore(instance, userContextStoreProvider.get());
    injectDraftProvider(instance, draftProvider.get());
    // The presenter's accountProvider field receives the SignedInAuthAccountProvider, not a
    // ConnieAccount.
    injectAccountProvider(instance, signedInAuthAccountProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must be visible within this package, and no null
   * check is made on the value.
   */
  public static void injectUserContextStore(RestrictionsPresenter instance,
      Store<UserContext> userContextStore) {
    instance.userContextStore = userContextStore;
  }

  /**
   * Overwrites any earlier value, so calling it twice keeps only the last draft provider.
   */
  public static void injectDraftProvider(RestrictionsPresenter instance,
      DraftProvider draftProvider) {
    instance.draftProvider = draftProvider;
  }

  public static void injectAccountProvider(RestrictionsPresenter instance,
      SignedInAuthAccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }
}
