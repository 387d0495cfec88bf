/*
 * Forced-update screen. onCreate injects the presenter, inflates activity_forced_update and
 * attaches the presenter to a view over the content root. Back moves the task to the background
 * instead of leaving this screen.
 */
package com.atlassian.mobilekit.appupdateprompt.prompt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.appupdateprompt.ActivityModule
import com.atlassian.mobilekit.appupdateprompt.AppUpdatePromptContainer
import com.atlassian.mobilekit.appupdateprompt.R
import javax.inject.Inject

class UpdateRequiredActivity : AppCompatActivity() {

    @Inject
    internal lateinit var presenter: UpdateRequiredPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before attach below, because presenter is lateinit and throws if read before
        // injection.
        AppUpdatePromptContainer.component.activityComponent(ActivityModule(this)).inject(this)
        setContentView(R.layout.activity_forced_update)
        presenter.attach(UpdateRequireViewImpl(findViewById(android.R.id.content)))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
