/*
 * Defines the preference file name and the Fabric renderer key, which is typed with the boxed
 * Boolean class.
 */
@file:JvmName("FabricPrefsKt")

package com.atlassian.android.confluence.core.feature.account.fabric.preferences

import com.atlassian.mobilekit.module.datakit.Key

const val FABRIC_PREFS = "ConfluenceFabricPrefs"
internal val FABRIC_RENDERER_ENABLED_KEY = Key(identifier = "isFabricRendererEnabled", type = Boolean::class.javaObjectType)
