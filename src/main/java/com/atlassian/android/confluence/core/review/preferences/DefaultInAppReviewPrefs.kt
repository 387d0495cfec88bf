package com.atlassian.android.confluence.core.review.preferences

import android.app.Application
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefsKeys.lastSeenInAppReviewKey
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefsKeys.seenInAppReviewKey
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefsKeys.versionsUsedKey
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate
import org.joda.time.DateTime

/**
 * Stores values used in the logic for showing the in-app review
 */
class DefaultInAppReviewPrefs(private val preferenceStore: PreferenceStore, private val context: Application) :
    InAppReviewPrefs {

    override var seenInAppReview by preferenceStoreDelegate(seenInAppReviewKey, preferenceStore, false)
    /**
     * When nothing is stored, the default is the time this object was constructed, not the time of
     * the read.
     */
    override var lastSeenInAppReview by preferenceStoreDelegate(lastSeenInAppReviewKey, preferenceStore, DateTime.now().millis)
    private var versionsUsed by preferenceStoreDelegate(versionsUsedKey, preferenceStore)

    /**
     * Records the current build number in the stored list of used versions while that list holds at most two
     * entries.
     *
     * @return the stored, comma separated list of used versions.
     */
    override fun appVersionsUsed(): String? {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // These two times differ only once the app has been updated after its first install.
        val appUpdated = packageInfo.lastUpdateTime != packageInfo.firstInstallTime
        // A missing stored value gives an empty list.
        val versions = versionsUsed?.split(",")?.map { it.trim() }?.toMutableList() ?: mutableListOf()
        // Integer division, so 213110 / 1000 records 213.
        val buildNumber = "213110".toInt() / BUILD_NUMBER_FACTOR
        if (appUpdated && versions.isEmpty()) {
            // The app was updated since install but nothing was recorded yet, so the previous build number
            // is recorded as well.
            versions.add((buildNumber - 1).toString())
        }

        // With three or more entries the stored list is returned unchanged, so no further versions
        // are recorded.
        if (versions.size > 2) return versionsUsed

        versions.add(buildNumber.toString())
        // distinct keeps repeated calls on the same build from adding it again. Example: "212,
        // 213".
        versionsUsed = versions.distinct().joinToString()

        return versionsUsed
    }

    override fun <T> remove(key: Key<T>) {
        preferenceStore.remove(key)
    }
}
