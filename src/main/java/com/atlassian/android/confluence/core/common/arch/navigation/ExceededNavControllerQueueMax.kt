/*
 * Reported non-fatally when a full request queue drops a request; its message names the handler
 * class.
 */
package com.atlassian.android.confluence.core.common.arch.navigation

import kotlin.reflect.KClass

class ExceededNavControllerQueueMax(implementationName: KClass<*>) :
    RuntimeException("${implementationName.simpleName} has exceeded the max number of queued " +
        "navController requests and has dropped a request")
