/*
 * Bundles the coordinator asked to register and the preferences whose notification counter the
 * worker reads and updates.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences

internal class PushRegistrationWorkerUseCaseDeps(
    val coordinator: PushRegistrationCoordinator,
    val preferences: PushRegistrationPreferences
)
