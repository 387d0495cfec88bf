/*
 * Fetches the space icon for a breadcrumb URL and reports it as a SpaceBreadcrumbIconAvailable
 * event. Failures are swallowed without an event.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent.SpaceBreadcrumbIconAvailable
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class LoadSpaceBreadcrumbIconEffectHandler(
    private val spaceBreadcrumbIconProvider: SpaceBreadcrumbIconProvider
) : ErrorCatchingEffectHandler<LoadSpaceBreadcrumbIconEffect, FullPageEditorEvent>() {

    /**
     * The icon comes straight from the provider for effect.url and is passed along without a check
     * for null or a fallback.
     */
    override suspend fun onHandle(effect: LoadSpaceBreadcrumbIconEffect): FullPageEditorEvent {
        return SpaceBreadcrumbIconAvailable(spaceBreadcrumbIconProvider.getSpaceIcon(effect.url))
    }

    /**
     * Returning null means a failed icon load produces no event, is not logged and is not sent to
     * an error handler.
     */
    override fun onException(t: Throwable, effect: LoadSpaceBreadcrumbIconEffect): FullPageEditorEvent? {
        return null
    }
}
