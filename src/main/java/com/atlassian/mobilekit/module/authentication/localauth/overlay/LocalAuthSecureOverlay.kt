/*
 * Registers for every activity's lifecycle callbacks and sets FLAG_SECURE on each window as it
 * pauses, so its content is blocked from screenshots and non-secure displays. On resume it clears
 * the flag again, unless the window already had it before the pause. activityMap carries that
 * earlier state from pause to resume. Nothing happens until start is called, and stop unregisters
 * and forgets every recorded state.
 */
package com.atlassian.mobilekit.module.authentication.localauth.overlay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager

class LocalAuthSecureOverlay( private val application: Application):
        Application.ActivityLifecycleCallbacks{

    /**
     * Keyed by class name, so two live instances of one activity class share an entry and the
     * latest pause wins.
     */
    internal var activityMap: MutableMap<String, Boolean> = mutableMapOf()

    fun start(){
        application.registerActivityLifecycleCallbacks(this)
    }

    fun stop(){
        application.unregisterActivityLifecycleCallbacks(this)
        activityMap.clear()
    }

    override fun onActivityPaused(activity: Activity) {
        val secure = isSecure(activity)
        activityMap[activity.javaClass.name] = secure
        if (!secure) {
            activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Null for an activity not paused since start or since stop cleared the map; its flags are
        // then left untouched.
        val secure = activityMap[activity.javaClass.name]
        secure?.let{
            // The window was secure before this overlay touched it, so the flag stays.
            if(it){
                return
            }
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun isSecure(activity: Activity):Boolean{
        val window = activity.window
        return (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
    }
}
