/*
 * Tests that the comments updater reports the create-comment apdex as a success once a posted
 * comment shows up in an emitted list. Three events are chained through the updater. The model is
 * carried forward with modelOrElse, so an event that returns no model keeps the previous one.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.updater

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker.Task
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.model.ApdexAction
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.state.CommentListState
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.ContentContainer
import java.lang.reflect.Proxy
import org.joda.time.Instant
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultPageCommentsUpdaterTest {

    // Every site flag off; the updater reads only whether comments use one editor.
    private val siteConfig = Proxy.newProxyInstance(SiteConfig::class.java.classLoader, arrayOf(SiteConfig::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as SiteConfig

    /**
     * Built with the proxy config, which answers every Boolean getter with false and every other
     * call with null.
     */
    private val updater = DefaultPageCommentsUpdater(siteConfig, false)

    @Test
    fun aPostedCommentFinishesTheCreateCommentApdexOnceTheListShowsIt() {
        // Footer comment with id 7 on container 2002. Its id matches the "7" that the post-success
        // event reports.
        val comment = PageComment(
            7L, ContentContainer(2002L, ContentType.PAGE), null, null, false, "{}", Author("Ada Lovelace", "", "557058:ada"),
            0, false, CommentType.FOOTER, null, Instant(0L), true, true
        )
        // Starts from an empty loaded list in New mode.
        var model = PageCommentState(commentsState = CommentListState.LoadComments(emptyList()), commentMode = CommentMode.New)

        // Posting starts the flow.
        model = updater.update(model, PageCommentEvent.PostComment("Tag after the notes.")).modelOrElse(model)
        // Success reports the new comment's id as a string.
        model = updater.update(model, CreateCommentEvent.PostCommentSuccessful("7")).modelOrElse(model)
        // This emission is the first list that holds comment 7, so this is where the apdex success
        // is expected.
        val shown = updater.update(model, PageCommentEvent.PageCommentsEmitted(PagedCollection(listOf(comment), true, null)))

        // Checked with membership rather than equality, so other effects may come with it.
        assertTrue(PageCommentEffect.ApdexEffect(ApdexAction.ApdexSuccess(Task.CREATE_COMMENT)) in shown.effects())
    }
}
