/*
 * A use case that takes a DeletePageRequest and returns nothing, so callers cannot observe
 * completion.
 */
package com.atlassian.android.confluence.core.feature.delete.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

interface DeleteLocalPageUseCase : UseCase<DeletePageRequest, Unit>
