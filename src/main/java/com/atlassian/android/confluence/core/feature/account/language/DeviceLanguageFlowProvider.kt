/*
 * Contract for observing device locale changes as a Flow.
 */
package com.atlassian.android.confluence.core.feature.account.language

import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.Flow

interface DeviceLanguageFlowProvider {

    fun deviceLanguageFlow(): Flow<LocaleListCompat>
}
