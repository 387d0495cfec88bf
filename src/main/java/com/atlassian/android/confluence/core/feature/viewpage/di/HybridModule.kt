/*
 * Dagger module that supplies the hybrid renderer's macro pieces: one Apollo-backed macro client
 * per view page scope, and two promise handlers that are unscoped and so built fresh on each
 * injection. Both handlers get the I/O and main schedulers, a CompositeDisposables and the error
 * dispatcher; the macro handler fetches through the scoped client, while the config handler reads
 * the page id from PageIdProvider. The class and its methods are open, so a subclass can replace
 * any binding.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.ApolloMacroClient
import com.atlassian.android.confluence.core.feature.viewpage.network.macro.DefaultApolloMacroClient
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
open class HybridModule {

  /**
   * Scoped to ViewPageScope, so every handler built in one view page component reuses the same
   * client and its ApolloClient.
   */
  @Provides
  @ViewPageScope
  open fun provideApolloMacroClient(apolloClient: ApolloClient): ApolloMacroClient {
    return DefaultApolloMacroClient(apolloClient)
  }

  @Provides
  open fun provideHybridRendererMacroPromiseHandler(
    errorDispatcher: ErrorDispatcher,
    macroClient: ApolloMacroClient,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    compositeDisposables: CompositeDisposables
  ): HybridRendererMacroPromiseHandler {
    return HybridRendererMacroPromiseHandler(
      macroClient, errorDispatcher, ioScheduler, mainScheduler, compositeDisposables)
  }

  @Provides
  open fun provideHybridRendererConfigPromiseHandler(
    pageIdProvider: PageIdProvider,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    compositeDisposables: CompositeDisposables,
    errorDispatcher: ErrorDispatcher
  ): HybridRendererConfigMacroPromiseHandler {
    // The argument order differs from this method's parameter list; it follows the handler's
    // constructor, with the schedulers last.
    return HybridRendererConfigMacroPromiseHandler(
      pageIdProvider, compositeDisposables, errorDispatcher, ioScheduler, mainScheduler)
  }
}
