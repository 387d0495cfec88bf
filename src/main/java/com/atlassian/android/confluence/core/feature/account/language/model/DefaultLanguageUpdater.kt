/*
 * Mobius update function for the language settings screen: it maps the current LanguageState and
 * each LanguageEvent to a Next holding an optional new state plus a set of effects. Back, up and
 * item clicks leave the state untouched and only emit navigation, settings or analytics effects. A
 * LanguagesAvailable event swaps in a whole new state. An external language change rewrites the
 * selection only once languages are loaded.
 */
package com.atlassian.android.confluence.core.feature.account.language.model

import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageAnalyticsEffect.LanguageChangedExternallyTrack
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageAnalyticsEffect.LanguageItemClickedUi
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageAnalyticsEffect.LanguagesLoadedTrack
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageEffect
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect.NavigateBack
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect.NavigateUp
import com.atlassian.android.confluence.core.feature.account.language.effect.LanguageViewEffect.OpenDeviceLanguageSettings
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent.BackPressed
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent.LanguageChangedExternally
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent.LanguageSelected
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent.LanguagesAvailable
import com.atlassian.android.confluence.core.feature.account.language.event.LanguageEvent.UpPressed
import com.atlassian.android.confluence.core.feature.account.language.model.LanguageState.LoadedLanguages
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

class DefaultLanguageUpdater : Update<LanguageState, LanguageEvent, LanguageEffect> {

    /**
     * The when is an expression with no else branch, so it must cover every LanguageEvent subtype,
     * and a new subtype will not compile until it is handled here. LanguageSelected does not
     * change the model's selection; here only LanguageChangedExternally or a fresh
     * LanguagesAvailable state changes it.
     */
    override fun update(
        model: LanguageState,
        event: LanguageEvent
    ): Next<LanguageState, LanguageEffect> = when (event) {
        is BackPressed -> dispatch<LanguageState, LanguageEffect>(
            setOf(NavigateBack)
        )
        is UpPressed -> dispatch(setOf(NavigateUp))
        is LanguagesAvailable -> next<LanguageState, LanguageEffect>(
            event.languages,
            setOf(LanguagesLoadedTrack(event.languages.selectedLanguage))
        )
        is LanguageSelected -> dispatch(
            setOf(LanguageItemClickedUi(event.language), OpenDeviceLanguageSettings)
        )
        is LanguageChangedExternally -> event.updateLanguageIfRequired(model)
    }

    /**
     * Three cases: loaded and different, loaded and equal, or not loaded. An event that arrives
     * before LoadedLanguages exists is dropped with noChange, so no analytics are sent for it.
     */
    private fun LanguageChangedExternally.updateLanguageIfRequired(model: LanguageState): Next<LanguageState, LanguageEffect> {
        return when {
            // For example, with German selected and an event for Japanese, the model becomes a
            // copy with Japanese selected and the track effect carries true.
            model is LoadedLanguages && model.selectedLanguage != language -> next(
                model.copy(selectedLanguage = language),
                setOf(
                    LanguageChangedExternallyTrack(true, language)
                )
            )
            // The language already matches, so the model stays as it is and the effect still
            // records the external change, with false.
            model is LoadedLanguages -> dispatch(
                setOf(
                    LanguageChangedExternallyTrack(false, language)
                )
            )
            else -> noChange()
        }
    }
}
