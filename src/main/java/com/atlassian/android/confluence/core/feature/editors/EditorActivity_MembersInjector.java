/*
 * Assigns an EditorActivity's apdex tracker, error handler and message delegate fields from three
 * providers. A caller builds the injector with create or the constructor, then calls injectMembers
 * on an activity that already exists. Each provider is asked once per injectMembers call. The
 * static inject methods let other code set one field on its own without an injector.
 */
package com.atlassian.android.confluence.core.feature.editors;

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.arch.lce.LceErrorHandler;
import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditorActivity_MembersInjector implements MembersInjector<EditorActivity> {
    private final Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider;

    private final Provider<LceErrorHandler> errorHandlerProvider;

    private final Provider<MessageDelegate> messageDelegateProvider;

    public EditorActivity_MembersInjector(
        Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
        Provider<LceErrorHandler> errorHandlerProvider,
        Provider<MessageDelegate> messageDelegateProvider) {
        this.confluenceApdexTrackerProvider = confluenceApdexTrackerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.messageDelegateProvider = messageDelegateProvider;
    }

    public static MembersInjector<EditorActivity> create(
        Provider<ConfluenceSessionApdexTracker> confluenceApdexTrackerProvider,
        Provider<LceErrorHandler> errorHandlerProvider,
        Provider<MessageDelegate> messageDelegateProvider) {
        return new EditorActivity_MembersInjector(
            confluenceApdexTrackerProvider, errorHandlerProvider, messageDelegateProvider);
    }

    @Override
    public void injectMembers(EditorActivity instance) {
        // Providers are read here, at injection time, not in the constructor, so the injector
        // holds only providers and no values. The order is tracker, error handler, then message
        // delegate.
        injectConfluenceApdexTracker(instance, confluenceApdexTrackerProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectMessageDelegate(instance, messageDelegateProvider.get());
    }

    public static void injectConfluenceApdexTracker(
        EditorActivity instance,
        ConfluenceSessionApdexTracker confluenceApdexTracker) {
        // Sets the field directly, with no null check, so a null argument leaves the field null.
        // The field has to be visible to this package for this assignment to compile.
        instance.confluenceApdexTracker = confluenceApdexTracker;
    }

    public static void injectErrorHandler(
        EditorActivity instance, LceErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectMessageDelegate(
        EditorActivity instance, MessageDelegate messageDelegate) {
        instance.messageDelegate = messageDelegate;
    }
}
