/*
 * Declares every side effect the full-page editor's state logic can ask for, as one sealed
 * hierarchy, so a `when` over it can cover each case exhaustively. Nested sealed groups split the
 * effects into page initialization and three analytics experience families (create, edit,
 * publish). Each family has start, success, fail and abort variants that implement the shared
 * experience interfaces. The remaining effects carry draft, publishing, breadcrumb, icon,
 * subscription and link data to whatever handler runs them.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PubSubEffect
import com.atlassian.android.confluence.mobius.analytics.ExperienceAbort
import com.atlassian.android.confluence.mobius.analytics.ExperienceFail
import com.atlassian.android.confluence.mobius.analytics.ExperienceStart
import com.atlassian.android.confluence.mobius.analytics.ExperienceSuccess
import com.atlassian.android.confluence.mobius.logging.Breadcrumb
import com.atlassian.android.confluence.mobius.logging.BreadcrumbEffect

sealed class FullPageEditorEffect {

    /**
     * Each variant carries only the input its case needs. ExistingUnpublishedPage and
     * PublishedPage take narrow `EditPageRequest` subtypes, so a published-page request cannot be
     * passed where an unpublished one is expected.
     */
    sealed class InitializePage : FullPageEditorEffect() {
        data class NewUnpublishedPage(val editPageRequest: EditPageRequest) : InitializePage()
        data class ExistingUnpublishedPage(
            val editUnpublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditUnpublishedPageByIdRequest
        ) :
            InitializePage()

        data class PublishedPage(
            val editPublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditPublishedPageByIdRequest
        ) : InitializePage()

        /**
         * A saved draft is found by its local id string alone, with no `EditPageRequest` involved.
         */
        data class SavedPage(val localDraftId: String) : InitializePage()
    }

    /**
     * In the Fail variant, `error` has no default, and in the Abort variant, `reason` has none.
     * Both sit after defaulted parameters, so callers usually pass them by name. For example,
     * `PageCreateExperienceFail(error = e)` gets `PageCreateExperience()` as its name
     * ("create-page") and an empty attributes map.
     */
    sealed class PageCreateExperienceEffect : FullPageEditorEffect() {
        data class PageCreateExperienceStart(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PageCreateExperienceEffect()

        data class PageCreateExperienceSuccess(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PageCreateExperienceEffect()

        data class PageCreateExperienceFail(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PageCreateExperienceEffect()

        data class PageCreateExperienceAbort(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PageCreateExperienceEffect()
    }

    /**
     * This group has the same shape as the create group but defaults to `PageEditExperience`. A
     * handler can match on `PageEditExperienceEffect` to treat all four together.
     */
    sealed class PageEditExperienceEffect : FullPageEditorEffect() {
        data class PageEditExperienceStart(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PageEditExperienceEffect()

        data class PageEditExperienceSuccess(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PageEditExperienceEffect()

        data class PageEditExperienceFail(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PageEditExperienceEffect()

        data class PageEditExperienceAbort(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PageEditExperienceEffect()
    }

    /**
     * This group mirrors the other two families with `PagePublishExperience` as the default name.
     * The abort variant still requires a reason string.
     */
    sealed class PagePublishExperienceEffect : FullPageEditorEffect() {
        data class PagePublishExperienceStart(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PagePublishExperienceEffect()

        data class PagePublishExperienceSuccess(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PagePublishExperienceEffect()

        data class PagePublishExperienceFail(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PagePublishExperienceEffect()

        data class PagePublishExperienceAbort(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PagePublishExperienceEffect()
    }

    /**
     * These are data classes, so two default instances are equal. Two experience effects built
     * with default names and equal attributes therefore compare equal as well.
     */
    data class PageCreateExperience(override val name: String = "create-page") : ExperienceName
    data class PageEditExperience(override val name: String = "edit-page") : ExperienceName
    data class PagePublishExperience(override val name: String = "publish-page") : ExperienceName

    /**
     * The whole editor model is captured when the effect is created. What gets saved is that
     * snapshot, not any later state.
     */
    data class SaveDraftToDisk(val model: FullPageEditorModel) : FullPageEditorEffect()
    /**
     * This carries no data, so a single shared object stands for every request.
     */
    object RefreshDraftFromDisk : FullPageEditorEffect()
    data class PublishPage(val draftPage: DraftPage) : FullPageEditorEffect()

    /**
     * These two are distinct singletons. A handler tells them apart only by identity or type,
     * since neither holds a draft reference.
     */
    object DiscardLocalChanges : FullPageEditorEffect()
    object DeleteLocalAndRemoteDraft : FullPageEditorEffect()

    /**
     * The string form leaves out the breadcrumb value, so logging this effect does not print what
     * it holds.
     */
    data class EditorBreadcrumbEffect(override val breadcrumb: Breadcrumb) : FullPageEditorEffect(), BreadcrumbEffect {
        override fun toString(): String = "EditorBreadcrumbEffect(${"██"})"
    }

    /**
     * The url is nullable, so the handler of this effect must cope with a missing icon address. As
     * above, the string form omits it.
     */
    data class LoadSpaceBreadcrumbIconEffect(val url: String?) : FullPageEditorEffect() {
        override fun toString(): String = "LoadSpaceBreadcrumbIconEffect(${"██"})"
    }

    /**
     * The three Observe effects satisfy `PubSubEffect` through the overridden `draftPage`, so a
     * single handler path can subscribe for any of them. Their string forms omit the draft page.
     */
    data class ObservePageVersionUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageVersionUpdates(${"██"})"
    }

    data class ObservePageLocationUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageLocationUpdates(${"██"})"
    }

    data class ObservePageRestrictionUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageRestrictionUpdates(${"██"})"
    }

    /**
     * The link is kept as a raw string. Any parsing or validation is left to the handler.
     */
    data class HandleLinkClicked(val link: String) : FullPageEditorEffect()
}
