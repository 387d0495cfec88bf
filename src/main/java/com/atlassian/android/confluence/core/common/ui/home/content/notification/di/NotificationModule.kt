/*
 * Supplies the notification graph's bindings, mapping concrete Default* implementations to their
 * interface types and building the comment provider and fetcher by hand with the Io and Main
 * schedulers. Bindings marked @NotificationScope yield one instance per component, which is how
 * the page-id provider, event relay, renderer provider and disposables container are shared by
 * everything injected from that component. Unscoped bindings run again for each injection.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultNativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.DefaultRendererFactory
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NativeRendererProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentFetcher
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationCommentProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.NotificationPageIdProvider
import com.atlassian.android.confluence.core.common.ui.home.content.notification.comment.RendererFactory
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.comments.provider.CommentsDataProvider
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.NotificationAnalyticsDelegate
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageBodyProvider
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.toAnalyticsContextProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

@Module
open class NotificationModule {

    @NotificationScope
    @Provides
    open fun provideNotificationPageIdProvider() =
        NotificationPageIdProvider()

    /**
     * This binding is unscoped, but it returns the scoped NotificationPageIdProvider, so anything
     * asking for a ContentIdProvider gets the same instance that is injected as
     * NotificationPageIdProvider.
     */
    @Provides
    open fun contentIdProvider(provider: NotificationPageIdProvider): ContentIdProvider =
        provider

    /**
     * Unscoped, so each injection builds a new context provider from the user tracker, keyed by
     * the notifications screen name.
     */
    @Provides
    open fun provideAnalyticsContextProvider(
        atlassianUserTracking: AtlassianUserTracking
    ): AnalyticsContextProvider =
        atlassianUserTracking.userScreenTracker(Screen.NotificationsScreen.name).toAnalyticsContextProvider()

    /**
     * Scoped, so this is the same instance that
     * NotificationComponent.notificationRendererProvider() returns.
     */
    @NotificationScope
    @Provides
    open fun provideNativeRendererProvider(impl: DefaultNativeRendererProvider): NativeRendererProvider {
        return impl
    }

    /**
     * This binding is unscoped, so it does not by itself share one factory across injection
     * points.
     */
    @Provides
    open fun provideRendererFactory(impl: DefaultRendererFactory): RendererFactory {
        return impl
    }

    /**
     * Built by hand with the component's single CompositeDisposables from
     * provideCompositeDisposables and with the Io and Main schedulers. The argument order must
     * match the constructor.
     */
    @NotificationScope
    @Provides
    open fun provideNotificationCommentProvider(
        notificationProvider: NotificationProvider,
        commentsDataProvider: CommentsDataProvider,
        compositeDisposables: CompositeDisposables,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler
    ): NotificationCommentProvider =
        NotificationCommentProvider(
            notificationProvider,
            commentsDataProvider,
            compositeDisposables,
            ioScheduler,
            mainScheduler
        )

    /**
     * Takes the scoped NotificationEventProvider, so the fetcher works with the same expand-event
     * relay that the list views use.
     */
    @NotificationScope
    @Provides
    open fun provideNotificationCommentFetcher(
        notificationEventProvider: NotificationEventProvider,
        notificationAnalyticsDelegate: NotificationAnalyticsDelegate,
        pageBodyProvider: PageBodyProvider,
        commentsDataProvider: CommentsDataProvider,
        errorDispatcher: ErrorDispatcher,
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler
    ): NotificationCommentFetcher {
        return NotificationCommentFetcher(
            notificationEventProvider,
            notificationAnalyticsDelegate,
            pageBodyProvider,
            commentsDataProvider,
            errorDispatcher,
            ioScheduler,
            mainScheduler
        )
    }

    /**
     * DefaultNotificationEventProvider carries no scope of its own, so this scope is what makes
     * every injection point share one relay. Without it, each point would get a separate relay and
     * expand events would not reach the other views.
     */
    @NotificationScope
    @Provides
    open fun provideNotificationEventProvider(impl: DefaultNotificationEventProvider): NotificationEventProvider {
        return impl
    }

    /**
     * One container per component, which is handed to the comment provider.
     */
    @NotificationScope
    @Provides
    open fun provideCompositeDisposables(): CompositeDisposables = CompositeDisposables()
}
