/*
 * Logs, for each maker, whether its result was used or skipped for the named space. The result is
 * returned unchanged, so a maker can chain this call after its when expression.
 */
@file:JvmName("DescriptionMakersKt")

package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlin.reflect.KClass

private const val TAG = "DescriptionMakers"

internal fun <T : Description> T?.alsoLog(info: DescriptionInfo, descriptionClass: KClass<T>): T? {
    val className = descriptionClass.simpleName
    when (this) {
        // A null space name is printed as the text null in the message.
        null -> Sawyer.unsafe.i(TAG, "Space \"${info.spaceName}\" - skipping description $className")
        else -> Sawyer.unsafe.i(TAG, "Space \"${info.spaceName}\" - using description $className")
    }
    return this
}
