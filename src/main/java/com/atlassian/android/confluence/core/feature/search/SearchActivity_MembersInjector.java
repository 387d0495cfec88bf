/*
 * Fills the injectable fields of a SearchActivity from six stored providers. The constructor and
 * create only keep the providers; no value is fetched until injectMembers runs, which takes one
 * value from each provider and writes it into the activity. The three base-activity fields are set
 * through BaseMvpActivity_MembersInjector before the three search-specific fields, which are set
 * by this class's own static helpers. Those helpers can also be called on their own to set a
 * single field.
 */
package com.atlassian.android.confluence.core.feature.search;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpActivity_MembersInjector;
import com.atlassian.android.confluence.core.feature.search.lifecycle.SearchSessionLifeCycleObserver;
import com.atlassian.android.confluence.core.feature.search.view.SearchConfig;
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; none is
   * checked for null here, so a null provider fails only when injectMembers calls get() on it.
   */
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<LogoutUseCase> maybeLogoutUseCaseProvider;

  private final Provider<SearchConfig> searchConfigProvider;

  private final Provider<SearchSessionLifeCycleObserver> searchSessionLifeCycleObserverProvider;

  private final Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider;

  public SearchActivity_MembersInjector(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<SearchConfig> searchConfigProvider,
      Provider<SearchSessionLifeCycleObserver> searchSessionLifeCycleObserverProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.messageDelegateProvider = messageDelegateProvider;
    this.maybeLogoutUseCaseProvider = maybeLogoutUseCaseProvider;
    this.searchConfigProvider = searchConfigProvider;
    this.searchSessionLifeCycleObserverProvider = searchSessionLifeCycleObserverProvider;
    this.apdexTrackerProvider = apdexTrackerProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface; the six
   * parameters must be passed in the same order the constructor takes them.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<LogoutUseCase> maybeLogoutUseCaseProvider,
      Provider<SearchConfig> searchConfigProvider,
      Provider<SearchSessionLifeCycleObserver> searchSessionLifeCycleObserverProvider,
      Provider<ConfluenceSessionApdexTracker> apdexTrackerProvider) {
    return new SearchActivity_MembersInjector(
        errorDispatcherProvider,
        messageDelegateProvider,
        maybeLogoutUseCaseProvider,
        searchConfigProvider,
        searchSessionLifeCycleObserverProvider,
        apdexTrackerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Base-class fields go first, in the order error dispatcher, message delegate, logout use
    // case, before the SearchActivity fields below; whatever a provider returns is stored as is,
    // including null.
    BaseMvpActivity_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseMvpActivity_MembersInjector.injectMaybeLogoutUseCase(instance, maybeLogoutUseCaseProvider.get());
    injectSearchConfig(instance, searchConfigProvider.get());
    injectSearchSessionLifeCycleObserver(instance, searchSessionLifeCycleObserverProvider.get());
    injectApdexTracker(instance, apdexTrackerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so SearchActivity.searchConfig must
   * stay visible to this package (not private) or this line stops compiling; the same holds for
   * the two helpers below.
   */
  public static void injectSearchConfig(SearchActivity instance, SearchConfig searchConfig) {
    instance.searchConfig = searchConfig;
  }

  public static void injectSearchSessionLifeCycleObserver(SearchActivity instance,
      SearchSessionLifeCycleObserver searchSessionLifeCycleObserver) {
    instance.searchSessionLifeCycleObserver = searchSessionLifeCycleObserver;
  }

  public static void injectApdexTracker(SearchActivity instance,
      ConfluenceSessionApdexTracker apdexTracker) {
    instance.apdexTracker = apdexTracker;
  }
}
