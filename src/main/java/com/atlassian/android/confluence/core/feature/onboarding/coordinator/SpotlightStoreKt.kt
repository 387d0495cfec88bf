/*
 * Builds Boolean preference keys by appending a name to a fixed prefix; StarredIcon becomes the
 * prefix followed by "StarredIcon".
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

import com.atlassian.mobilekit.module.datakit.Key

private const val KEY_PREFIX = "com.atlassian.android.confluence.core.feature.spotlight."

internal fun keyFrom(screenName: String): Key<Boolean> = Key("$KEY_PREFIX$screenName", Boolean::class)
