package com.atlassian.android.confluence.core.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of starting the app, as a user opens it: Robolectric creates the application that the manifest
 * names, then the launcher activity runs through its lifecycle. The user's steps come from the system property
 * `steps`, separated by `|`:
 *
 * - `tap:<view id name or text>`
 * - `type:<view id name or hint>=<text>`
 * - `back`
 * - `open:<uri>` (an ACTION_VIEW intent, resolved by the manifest)
 *
 * After the start and after each step it prints the screen's visible texts and saves a PNG under target/start/.
 * Activities that the app starts are brought up in turn, as a device would.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayDeque<ActivityController<out Activity>>()

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        show(launch)
        report("start")
        val steps = System.getProperty("steps").orEmpty().split("|").map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            perform(step)
            report("step ${index + 1}: $step")
        }
    }

    /** The screen that the user sees now, once the app has started what it starts. */
    fun screen(): Activity {
        settle()
        return screens.last().get()
    }

    /** Text of each visible TextView on the screen, in layout order. */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(screen().window.decorView)
        return found
    }

    fun perform(step: String) {
        val verb = step.substringBefore(':')
        val argument = step.substringAfter(':', "")
        when (verb) {
            "tap" -> find(argument).performClick()
            "type" -> {
                val view = find(argument.substringBefore('=')) as? EditText
                    ?: error("'${argument.substringBefore('=')}' is no text field")
                view.requestFocus()
                view.setText(argument.substringAfter('=', ""))
            }
            "back" -> screen().onBackPressed()
            "open" -> show(Intent(Intent.ACTION_VIEW, Uri.parse(argument)).setPackage(app.packageName))
            else -> error("unknown step '$step'")
        }
        settle()
    }

    private fun show(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity of the manifest takes $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent).create()
        // As on a device, an activity that finishes in onCreate is not started; it is only destroyed.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        screens += controller
    }

    /** Runs what is queued on the main thread, then brings up the activities that the app started. */
    private fun settle() {
        repeat(20) {
            // a frame's worth of time, so that posted layout and drawing run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val started = shadowOf(app).nextStartedActivity
            while (screens.isNotEmpty() && screens.last().get().isFinishing) {
                val finished = screens.removeLast()
                if (finished.get().window.decorView.isAttachedToWindow) finished.pause().stop()
                finished.destroy()
            }
            if (started == null) return
            show(started)
        }
    }

    private fun find(key: String): View {
        val root = screen().window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        fun walk(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && (view.text.toString() == key || view.hint?.toString() == key)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: error("no visible view '$key' on ${screen().javaClass.simpleName}")
    }

    private fun report(title: String) {
        val activity = screen()
        println("== $title: ${activity.javaClass.name}")
        texts().forEach { println("   $it") }
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        // lays the window out at its size before drawing, as a frame on a device would
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        val file = File(dir, "${title.substringBefore(':').replace(' ', '-')}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screen saved to $file)")
    }
}
