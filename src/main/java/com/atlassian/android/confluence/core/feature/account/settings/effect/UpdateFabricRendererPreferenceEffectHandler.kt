/*
 * Stores the Fabric renderer toggle from the effect in FabricPrefs, then returns the same value in
 * a FabricRendererPreferenceUpdated event.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler

class UpdateFabricRendererPreferenceEffectHandler(
    private val fabricPrefs: FabricPrefs
) : EffectHandler<SettingsEffect.UpdateFabricRendererPreference, SettingsEvent> {

    override suspend fun handle(effect: SettingsEffect.UpdateFabricRendererPreference): SettingsEvent {
        // The preference is written before the event is built, so the event reports a value that
        // is already stored.
        fabricPrefs.isFabricRendererEnabled = effect.enabled
        return SettingsEvent.FabricRendererPreferenceUpdated(effect.enabled)
    }
}
