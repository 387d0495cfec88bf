/*
 * Turns one load effect into a single settings event that carries both a profile icon and a site
 * icon. Both images are fetched at the same time on the IO dispatcher inside coroutineScope, and
 * the event is built only after both finish. If either child throws, the scope cancels the other.
 * Each loader sizes a square bitmap from a dimension resource and applies a circular or
 * rounded-corner transformation. On an error result it falls back to a bundled drawable and logs
 * the failure unless it is a network or logout error.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import android.content.Context
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.feature.account.R
import com.atlassian.android.confluence.core.feature.account.settings.state.Icon
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private const val TAG = "LoadProfileAndSiteImageEffectHandler"

private const val CORNER_RADIUS = 10

class LoadProfileAndSiteImageEffectHandler(
  private val context: Context,
  private val imageLoader: ImageLoader
) : EffectHandler<SettingsEffect.LoadProfileAndSiteImage, SettingsEvent> {

  override suspend fun handle(effect: SettingsEffect.LoadProfileAndSiteImage): SettingsEvent = coroutineScope {
    // Both loads start before either is awaited, so the wait is about as long as the slower load,
    // not the sum of the two.
    val profileIcon = async(Dispatchers.IO) { loadProfileIcon(effect.profileIconUrl) }
    val siteIcon = async(Dispatchers.IO) { loadSiteIcon(effect.siteUrl) }

    SettingsEvent.ProfileAndSiteImageAvailable(profileIcon.await(), siteIcon.await())
  }

  private fun loadProfileIcon(url: String?): Icon {
    return when (url) {
      // A null URL skips the loader entirely and gives the default avatar, with nothing logged.
      null -> Icon.DefaultRes(R.drawable.ic_user_avatar_default)
      else -> {
        val resources = context.resources
        // The same pixel size is used for width and height, so the requested bitmap is square.
        val iconSize = resources.getDimensionPixelSize(R.dimen.settings_profile_tuple_icon_size)
        val imageResult = imageLoader.load(
          context,
          ImageModel.URL(url),
          transformation = Transformation.Circular
        ).asBitmap(iconSize, iconSize)

        when (imageResult) {
          is Result.Success -> Icon.LoadedBitmap(imageResult.value)
          is Result.Error -> {
            // Only the nested cause is checked; if it is null nothing is logged. The default
            // avatar is returned either way.
            imageResult.cause.cause?.logIfNotNetworkAndAuthenticationError("failed to load profile icon")
            Icon.DefaultRes(R.drawable.ic_user_avatar_default)
          }
        }
      }
    }
  }

  /**
   * The site URL is non-null, so the site icon always goes through the loader.
   */
  private fun loadSiteIcon(url: String): Icon {
    val resources = context.resources
    val iconSize = resources.getDimensionPixelSize(R.dimen.settings_site_tuple_icon_size)
    val result = imageLoader.load(
      context,
      ImageModel.URL(url),
      transformation = Transformation.RoundedCorners(CORNER_RADIUS)
    ).asBitmap(iconSize, iconSize)

    return when (result) {
      is Result.Success -> Icon.LoadedBitmap(result.value)
      is Result.Error -> {
        result.cause.cause?.logIfNotNetworkAndAuthenticationError("failed to load site icon")
        // The site fallback uses a different drawable from the profile fallback.
        Icon.DefaultRes(R.drawable.auth_site_icon)
      }
    }
  }

  // Glide wraps the real failures, so each nested cause is checked on its own
  private fun Throwable.logIfNotNetworkAndAuthenticationError(message: String) { when (this) {
    is GlideException -> causes.forEach { it.logIfNotNetworkAndAuthenticationError(message) }
    else -> {
      // Network and logout failures are skipped. Each other leaf cause is logged separately, so a
      // GlideException with three causes can produce up to three entries.
      if (!this.isNetworkError() && !this.isLogoutError()) {
        Sawyer.safe.wtf(TAG, this, message)
      }
    }
  } }
}
