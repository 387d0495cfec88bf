/*
 * Binds the CommentsEventLogger interface type by passing a DefaultCommentsEventLogger from the
 * injected Provider to CommentsModule.provideCommentsEventLogger and returning the result. get()
 * resolves the concrete implementation first. The static method then calls the module and rejects
 * null.
 */
package com.atlassian.android.confluence.core.feature.comments.di;

import com.atlassian.android.confluence.core.feature.comments.analytics.CommentsEventLogger;
import com.atlassian.android.confluence.core.feature.comments.analytics.DefaultCommentsEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideCommentsEventLoggerFactory implements Factory<CommentsEventLogger> {
  private final CommentsModule module;

  /**
   * Supplies the concrete logger, for example from DefaultCommentsEventLogger_Factory, which
   * builds one from a ConnieUserTracker.
   */
  private final Provider<DefaultCommentsEventLogger> implProvider;

  public CommentsModule_ProvideCommentsEventLoggerFactory(CommentsModule module,
                                                          Provider<DefaultCommentsEventLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CommentsEventLogger get() {
    return provideCommentsEventLogger(module, implProvider.get());
  }

  public static CommentsModule_ProvideCommentsEventLoggerFactory create(CommentsModule module,
                                                                        Provider<DefaultCommentsEventLogger> implProvider) {
    return new CommentsModule_ProvideCommentsEventLoggerFactory(module, implProvider);
  }

  public static CommentsEventLogger provideCommentsEventLogger(CommentsModule instance,
                                                               DefaultCommentsEventLogger impl) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers of CommentsEventLogger never receive null.
    return Preconditions.checkNotNull(instance.provideCommentsEventLogger(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
