/*
 * Handles a user-requested logout: it starts timing the login-view task, runs the logout use case,
 * then returns LogoutExecuted to the settings loop.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType

class LogoutEffectHandler(
  private val logoutUseCase: LogoutUseCase,
  private val confluenceApdexTracker: ConfluenceSessionApdexTracker
) : EffectHandler<SettingsEffect.PerformLogout, SettingsEvent> {

  override suspend fun handle(effect: SettingsEffect.PerformLogout): SettingsEvent {
    // Starting the tracker before execute means the VIEW_LOGIN timing includes the time logout
    // takes. The event is returned only after execute completes.
    confluenceApdexTracker.start(ConfluenceSessionApdexTracker.Task.VIEW_LOGIN)
    logoutUseCase.execute(UserLogoutType.UserRequested)
    return SettingsEvent.LogoutExecuted
  }
}
