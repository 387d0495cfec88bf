/*
 * Serializes ConfigMacroData to JSON, creating a fresh Gson instance on each call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

import com.google.gson.Gson

fun ConfigMacroData.toJson(): String = Gson().toJson(this)
