/*
 * Bundles the dao that supplies and deletes dirty registrations with the factory that builds an
 * unregister client for each registration URL.
 */
package com.atlassian.android.confluence.core.push.usecase

import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory

class DirtyPushRegistrationCleanerUseCaseDeps(
    val dao: CoroutinePushRegistrationEntityDao,
    val unregistrationClientFactory: RestPushUnregisterClientFactory
)
