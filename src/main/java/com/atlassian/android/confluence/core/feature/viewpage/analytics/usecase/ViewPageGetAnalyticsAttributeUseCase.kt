package com.atlassian.android.confluence.core.feature.viewpage.analytics.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.RendererType
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui.PageBodyStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Gives the attributes that every view page event carries: the page id, its content type and the
 * renderer that shows its body. Waits for the page id and for metadata that knows the content type.
 */
class ViewPageGetAnalyticsAttributeUseCase(
    private val metadataStore: MetadataStore,
    private val pageIdProvider: PageIdProvider,
    private val pageBodyStore: PageBodyStore
) : UseCase<UseCase.None, Single<PageEvent.PageBaseEvent>> {

    override fun execute(params: UseCase.None): Single<PageEvent.PageBaseEvent> =
        Single.zip(
            pageIdProvider.pageIdSingle,
            metadataStore.stream().filter { it.contentType != null }.firstOrError(),
            BiFunction { pageId, metadata ->
                PageEvent.PageBaseEvent(pageId, metadata.contentType!!, RendererType.fromPageBodyStore(pageBodyStore))
            }
        )

    fun execute(): Single<PageEvent.PageBaseEvent> = execute(UseCase.None)
}
