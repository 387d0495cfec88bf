/*
 * Builds SavedHostFragment instances for Dagger: get draws four constructor arguments from
 * providers, builds the fragment through newInstance, then hands a value from a fifth provider to
 * BaseMvpFragment_MembersInjector.injectMessageDelegate for the new fragment. create wires the
 * five providers once, and they stay fixed for the factory's life. Every get call asks each
 * provider once. As a result, the fragment receives two MessageDelegate values from two separate
 * providers, one through its constructor and one through member injection.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.host;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment_MembersInjector;
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker;
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedHostFragment_Factory implements Factory<SavedHostFragment> {
  private final Provider<SavedHostPresenter> injectedPresenterProvider;

  private final Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider;

  private final Provider<TemporarySavedListComponent.Builder>
      temporarySavedListComponentBuilderProvider;

  /**
   * Supplies the MessageDelegate passed to the SavedHostFragment constructor.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  /**
   * Supplies the MessageDelegate used for member injection after construction; it is a distinct
   * provider even though its type matches messageDelegateProvider.
   */
  private final Provider<MessageDelegate> membersMessageDelegateProvider;

  public SavedHostFragment_Factory(
      Provider<SavedHostPresenter> injectedPresenterProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<TemporarySavedListComponent.Builder> temporarySavedListComponentBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<MessageDelegate> membersMessageDelegateProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
    this.homeScreenTabApdexTrackerProvider = homeScreenTabApdexTrackerProvider;
    this.temporarySavedListComponentBuilderProvider = temporarySavedListComponentBuilderProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.membersMessageDelegateProvider = membersMessageDelegateProvider;
  }

  @Override
  public SavedHostFragment get() {
    // Java evaluates arguments left to right, so the providers are asked in the order presenter,
    // tracker, component builder, delegate.
    SavedHostFragment instance = newInstance(injectedPresenterProvider.get(), homeScreenTabApdexTrackerProvider.get(), temporarySavedListComponentBuilderProvider.get(), messageDelegateProvider.get());
    // Member injection needs the finished instance, so it must come after newInstance; moving it
    // earlier would leave nothing to inject into.
    BaseMvpFragment_MembersInjector.injectMessageDelegate(instance, membersMessageDelegateProvider.get());
    return instance;
  }

  public static SavedHostFragment_Factory create(
      Provider<SavedHostPresenter> injectedPresenterProvider,
      Provider<HomeScreenTabApdexTracker> homeScreenTabApdexTrackerProvider,
      Provider<TemporarySavedListComponent.Builder> temporarySavedListComponentBuilderProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<MessageDelegate> membersMessageDelegateProvider) {
    return new SavedHostFragment_Factory(injectedPresenterProvider, homeScreenTabApdexTrackerProvider, temporarySavedListComponentBuilderProvider, messageDelegateProvider, membersMessageDelegateProvider);
  }

  /**
   * Only calls the constructor and skips member injection, so a fragment built here gets no second
   * MessageDelegate unless the caller injects it.
   */
  public static SavedHostFragment newInstance(SavedHostPresenter injectedPresenter,
      HomeScreenTabApdexTracker homeScreenTabApdexTracker,
      TemporarySavedListComponent.Builder temporarySavedListComponentBuilder,
      MessageDelegate messageDelegate) {
    return new SavedHostFragment(injectedPresenter, homeScreenTabApdexTracker, temporarySavedListComponentBuilder, messageDelegate);
  }
}
