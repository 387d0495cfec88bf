/*
 * Describes the ways the page editor can be opened, as one sealed, Parcelable request type that
 * can be written to a Parcel and rebuilt from it. Every variant carries a content type, a location
 * context, a content status and a body format. The create variants default these to a draft page
 * in ADF format. Each variant adds its own data: a space key, a parent id, a body, a draft id, or
 * a remote page id and collaboration service.
 */
package com.atlassian.android.confluence.core.feature.editpage

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

import kotlinx.android.parcel.Parcelize

/**
 * Being sealed, all subtypes are declared in this file, so a when over EditPageRequest can be
 * exhaustive without an else branch, and adding a subtype makes those branches fail to compile
 * until they handle it.
 */
sealed class EditPageRequest : Parcelable {
    abstract val contentType: ContentType
    abstract val context: DraftMetadata.ContentLocationContext
    abstract val contentStatus: ContentStatus
    abstract val pageBodyFormat: PageBodyFormat

    /**
     * Built with no arguments, it yields a DRAFT PAGE in the GLOBAL context with an ADF body.
     */
    @Parcelize
    data class CreateRequest(
        override val contentType: ContentType = ContentType.PAGE,
        override val context: DraftMetadata.ContentLocationContext =
            DraftMetadata.ContentLocationContext.GLOBAL,
        override val contentStatus: ContentStatus = ContentStatus.DRAFT,
        override val pageBodyFormat: PageBodyFormat = PageBodyFormat.ADF
    ) : EditPageRequest()

    /**
     * Only this variant carries a space key, and its context defaults to SPACE rather than GLOBAL.
     */
    @Parcelize
    data class CreateInSpaceRequest(
        val spaceKey: String,
        override val contentType: ContentType = ContentType.PAGE,
        override val context: DraftMetadata.ContentLocationContext =
            DraftMetadata.ContentLocationContext.SPACE,
        override val contentStatus: ContentStatus = ContentStatus.DRAFT,
        override val pageBodyFormat: PageBodyFormat = PageBodyFormat.ADF
    ) : EditPageRequest()

    /**
     * Its context defaults to PAGE, alongside the parent id it holds.
     */
    @Parcelize
    data class CreateWithParentPageRequest(
        val parentId: Long,
        override val contentType: ContentType = ContentType.PAGE,
        override val context: DraftMetadata.ContentLocationContext =
            DraftMetadata.ContentLocationContext.PAGE,
        override val contentStatus: ContentStatus = ContentStatus.DRAFT,
        override val pageBodyFormat: PageBodyFormat = PageBodyFormat.ADF
    ) : EditPageRequest()

    /**
     * It carries the initial body as a raw String, and isFromShare is false unless set.
     */
    @Parcelize
    data class CreateWithBodyRequest(
        val body: String,
        val isFromShare: Boolean = false,
        override val contentType: ContentType = ContentType.PAGE,
        override val context: DraftMetadata.ContentLocationContext =
            DraftMetadata.ContentLocationContext.GLOBAL,
        override val contentStatus: ContentStatus = ContentStatus.DRAFT,
        override val pageBodyFormat: PageBodyFormat = PageBodyFormat.ADF
    ) : EditPageRequest() {
        // This replaces the generated toString so the body value is never interpolated and a fixed
        // placeholder stands in its place. The other fields print in their usual form. equals and
        // hashCode still compare body.
        override fun toString(): String {
            return "CreateWithBodyRequest(body=██," +
                " isFromShare=$isFromShare," +
                " contentType=$contentType," +
                " context=$context," +
                " contentStatus=$contentStatus," +
                " pageBodyFormat=$pageBodyFormat)"
        }
    }

    /**
     * contentType and contentStatus have no defaults here, so callers must pass both along with
     * the draft id.
     */
    @Parcelize
    data class RestoreFromCrashRequest(
        val draftId: String,
        val handleNavOnPageEdited: Boolean = false,
        override val contentType: ContentType,
        override val contentStatus: ContentStatus,
        override val context: DraftMetadata.ContentLocationContext =
            DraftMetadata.ContentLocationContext.PAGE,
        override val pageBodyFormat: PageBodyFormat = PageBodyFormat.ADF
    ) : EditPageRequest()

    /**
     * Both subtypes expose remotePageId and collabService, so code can read these from either one
     * through this nested sealed type.
     */
    sealed class EditExistingPageRequest : EditPageRequest() {
        abstract val remotePageId: Long
        abstract val collabService: CollabServiceType

        /**
         * Status defaults to CURRENT, and unlike the create variants pageBodyFormat has no default
         * and must be supplied.
         */
        @Parcelize
        data class EditPublishedPageByIdRequest(
            override val remotePageId: Long,
            override val collabService: CollabServiceType,
            override val contentType: ContentType,
            override val context: DraftMetadata.ContentLocationContext =
                DraftMetadata.ContentLocationContext.PAGE,
            override val contentStatus: ContentStatus = ContentStatus.CURRENT,
            override val pageBodyFormat: PageBodyFormat
        ) : EditExistingPageRequest()

        /**
         * Its fields match the published variant, and its status defaults to DRAFT instead of
         * CURRENT.
         */
        @Parcelize
        data class EditUnpublishedPageByIdRequest(
            override val remotePageId: Long,
            override val collabService: CollabServiceType,
            override val contentType: ContentType,
            override val context: DraftMetadata.ContentLocationContext =
                DraftMetadata.ContentLocationContext.PAGE,
            override val contentStatus: ContentStatus = ContentStatus.DRAFT,
            override val pageBodyFormat: PageBodyFormat
        ) : EditExistingPageRequest()
    }
}
