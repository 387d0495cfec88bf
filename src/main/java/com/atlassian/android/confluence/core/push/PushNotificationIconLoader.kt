package com.atlassian.android.confluence.core.push

import android.content.Context
import android.graphics.Bitmap
import com.atlassian.android.confluence.core.notification.loadNotificationIcon as loadIcon
import kotlinx.coroutines.rx2.await

/**
 * Loads the large icon of a push notification. A missing icon URL loads the default avatar.
 */
class PushNotificationIconLoader {

    /**
     * Fails with the loading error when neither the icon nor the default avatar can be loaded.
     */
    suspend fun loadNotificationIcon(context: Context, iconUrl: String?): Bitmap =
        checkNotNull(loadIcon(context, iconUrl.orEmpty()).await()) { "No notification icon was loaded" }
}
