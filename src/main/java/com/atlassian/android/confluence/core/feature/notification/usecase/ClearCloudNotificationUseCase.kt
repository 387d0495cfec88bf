package com.atlassian.android.confluence.core.feature.notification.usecase

import com.atlassian.android.confluence.core.common.arch.UseCase

/** Clears the cloud notification cache */
interface ClearCloudNotificationUseCase : UseCase<UseCase.None, Unit>
