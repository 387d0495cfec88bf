/*
 * Turns device locale-change broadcasts into a cold Flow of the current locale list. Each
 * collection registers its own receiver, which pushes the configuration's locales on every locale
 * change. Nothing is emitted until the first change arrives. Cancelling the collector closes the
 * channel, and awaitClose then unregisters the receiver.
 */
package com.atlassian.android.confluence.core.feature.account.language

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DefaultDeviceLanguageFlowProvider(
    private val context: Context
) : DeviceLanguageFlowProvider {

    @ExperimentalCoroutinesApi
    override fun deviceLanguageFlow(): Flow<LocaleListCompat> {
        return callbackFlow<LocaleListCompat> {
            val onLanguageChangeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Reads locales through the context passed to onReceive, which shadows the
                    // provider's context.
                    offer(ConfigurationCompat.getLocales(context.resources.configuration))
                }
            }
            context.registerReceiver(
                onLanguageChangeReceiver,
                IntentFilter(Intent.ACTION_LOCALE_CHANGED)
            )

            // Only called when the channel is closed
            awaitClose {
                context.unregisterReceiver(onLanguageChangeReceiver)
            }
        }
    }
}
