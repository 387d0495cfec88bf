/*
 * Maps an HTTP publish failure to a PublishPageResult; DefaultDraftPublishProvider calls it after
 * its isHttpError check.
 */
@file:JvmName("DraftPublishProviderKt")

package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.error.extension.isConflictError
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.android.confluence.core.common.error.extension.isPermissionError
import com.atlassian.android.confluence.core.common.error.extension.isTooManyRequestsError

/**
 * The checks run in order and the first match wins, so an error that met two predicates would get
 * the earlier type. Anything unmatched is kept inside UnknownError.
 */
internal fun mapErrorToResult(throwable: Throwable): PublishPageResult =
    when {
        throwable.isContentNotFoundError() -> PublishPageResult.HandledError.ContentNotFoundError
        throwable.isConflictError() -> PublishPageResult.HandledError.ConflictError
        throwable.isPermissionError() -> PublishPageResult.HandledError.PermissionError
        throwable.isTooManyRequestsError() -> PublishPageResult.HandledError.TooManyRequestsError
        else -> PublishPageResult.UnknownError(throwable)
    }
