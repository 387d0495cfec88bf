package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagDataAdapter
import com.atlassian.mobilekit.module.featureflags.store.EvaluationReasonAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson that reads the flag service's answers and writes the flags' evaluation reasons to the stores.
 */
internal object FeatureFlagGsonFactory {
    fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(FeatureFlagData::class.java, FeatureFlagDataAdapter())
        .registerTypeHierarchyAdapter(EvaluationReason::class.java, EvaluationReasonAdapter())
        .create()
}
