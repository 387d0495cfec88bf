/*
 * Turns a publish-page effect from the full page editor into one event. It asks the publish
 * provider to publish the effect's draft page and clears all stored drafts on success. Known
 * publish failures become user messages backed by string resources. Unknown failures returned by
 * the provider and exceptions thrown while handling both go through handleError, so they end up as
 * globally handled errors.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftPublishProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishPageResult
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.rx2.await

/**
 * Tag passed to the error handler with every unexpected error reported here.
 */
private const val TAG = "PagePublishEffectHandler"

class PagePublishEffectHandler(
    private val draftPublishProvider: DraftPublishProvider,
    private val draftProvider: DraftProvider,
    @MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<FullPageEditorEffect.PublishPage, FullPageEditorEvent>() {
  override suspend fun onHandle(effect: FullPageEditorEffect.PublishPage): FullPageEditorEvent =
      with(effect.draftPage) {
        // The provider reports most outcomes as a PublishPageResult rather than throwing. Anything
        // thrown here reaches onException instead.
        when (val result = draftPublishProvider.publishPage(this)) {
          is PublishPageResult.Success -> {
            // Drafts are cleared only after a successful publish, so a failed publish leaves them
            // in place.
            draftProvider.clearAllDrafts()
            FullPageEditorEvent.PagePublished
          }
          is PublishPageResult.HandledError -> FullPageEditorEvent.Errors.NeedsUserMessage(UserMessage.FromResource(result.mapErrorToMessage()), fromPublish = true)
          is PublishPageResult.UnknownError -> handleError(result.throwable)
        }
      }

  override fun onException(t: Throwable, effect: FullPageEditorEffect.PublishPage): FullPageEditorEvent =
      handleError(t)

  /**
   * The result of processError is asserted non-null with !!, so a null return would throw here.
   */
  private fun handleError(t: Throwable): FullPageEditorEvent =
      FullPageEditorEvent.Errors.HandledGlobally(errorHandler.processError(t, TAG)!!)
}

/**
 * The when has no else branch, so each new HandledError subclass needs its own string resource
 * here before this compiles.
 */
private fun PublishPageResult.HandledError.mapErrorToMessage(): Int = when (this) {
  is PublishPageResult.HandledError.ConflictError -> R.string.publish_page_conflict_error
  is PublishPageResult.HandledError.ContentNotFoundError -> R.string.error_content_not_found
  is PublishPageResult.HandledError.PermissionError -> R.string.error_no_permission
  is PublishPageResult.HandledError.TooManyRequestsError -> R.string.error_http_too_many_requests
}
