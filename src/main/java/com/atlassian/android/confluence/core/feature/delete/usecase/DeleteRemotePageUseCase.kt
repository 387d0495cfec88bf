/*
 * A use case that takes a page id and returns a Completable reporting the deletion's outcome.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import io.reactivex.Completable

private const val TAG = "DeleteRemotePageUseCase"

interface DeleteRemotePageUseCase : UseCase<Long, Completable>
