package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * This is a pass-through activity that forwards the incoming intent's action, data and extras
 * to VerifyEmailActivity in a new, cleared task.
 */
class VerifyEmailDispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        passThrough()
    }

    private fun passThrough() {
        val action = intent.action
        val uri = intent.data

        val verifyEmailIntent = Intent(action, uri, this, VerifyEmailActivity::class.java).apply {
            // Extras are optional, so they are copied only when the incoming intent has some.
            if (intent.extras != null) {
                putExtras(intent.extras!!)
            }

            // CLEAR_TASK only applies together with NEW_TASK. The existing task is dropped so
            // VerifyEmailActivity becomes its root.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(verifyEmailIntent)
        // Finish at once so this pass-through leaves no screen behind.
        finish()
    }
}
