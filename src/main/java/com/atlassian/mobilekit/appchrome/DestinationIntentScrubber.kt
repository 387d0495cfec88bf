package com.atlassian.mobilekit.appchrome

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A helper class for making an intent to relaunch a given Activity in a fallback scenario
 */
class DestinationIntentScrubber {
    /**
     * Copies the Activity's launching intent, so its action, data and extras carry over to the
     * relaunch.
     */
    fun makeIntentForRelaunch(sourceActivity: AppCompatActivity, savedInstanceState: Bundle?): Intent = Intent(sourceActivity.intent).apply {
        removeCategory(Intent.CATEGORY_LAUNCHER)
        // An explicit component pins the relaunch to the source Activity's own class.
        component = ComponentName(sourceActivity, sourceActivity::class.java)
    }
}
