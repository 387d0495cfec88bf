package com.atlassian.android.confluence.core.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of starting the app, as a user opens it: the stand-in server (stubs/server) starts, Robolectric
 * creates the application that the manifest names, then the launcher activity runs through its lifecycle. The
 * user's steps come from the system property `steps`, separated by `|`:
 *
 * - `tap:<view id name or text>`
 * - `tap:<view id name>@<text>`: the view of that id in the list item (or other group) that shows the text
 * - `type:<view id name or hint>=<text>`
 * - `back`
 * - `wait:<seconds>`: the app's clock moves on (a snackbar times out)
 * - `open:<uri>` (an ACTION_VIEW intent, resolved by the manifest)
 *
 * After the start and after each step it prints the screen's visible texts and saves a PNG under target/start/.
 * Activities that the app starts are brought up in turn, as a device would; an https address that the app opens
 * outside itself goes to the host's browser, which loads it from the stand-in and hands a redirect to the app's own
 * scheme back to the app.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    private val app get() = RuntimeEnvironment.getApplication()

    /** An activity on the screen stack, and who started it for a result. */
    private class Screen(
        val controller: ActivityController<out Activity>,
        val caller: Screen?,
        val requestCode: Int,
        val request: Intent
    ) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val screens = ArrayDeque<Screen>()
    private var toasts = 0

    @Test
    fun run() {
        launch()
        report("start")
        val steps = System.getProperty("steps").orEmpty().split("|").map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            perform(step)
            report("step ${index + 1}: $step")
        }
    }

    @After
    fun end() = processEnds()

    /** Opens the app from the launcher, with a browser installed on the device. */
    fun launch() {
        // `-Dlog=true` prints the app's log
        if (System.getProperty("log") == "true") ShadowLog.stream = System.out
        installBrowser()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        show(launch, null, -1)
        settle()
    }

    /**
     * Signs in from the start as a user does: "Log in", the sign-in in the host's browser, then [site] where the
     * account has more than one.
     */
    fun signIn(site: String) {
        launch()
        perform("tap:Log in")
        if (screen().javaClass.simpleName == "SelectSitesActivity") perform("tap:$site")
    }

    /** The screen that the user sees now, once the app has started what it starts. */
    fun screen(): Activity {
        settle()
        return screens.last().activity
    }

    /** Text of each visible TextView on the screen (not scrolled out of the window, as a pager's other pages), in layout order. */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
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
            "tap" -> tap(if ('@' in argument) findIn(argument.substringAfter('@'), argument.substringBefore('@')) else find(argument))
            "type" -> {
                val view = find(argument.substringBefore('=')) as? EditText
                    ?: error("'${argument.substringBefore('=')}' is no text field")
                view.requestFocus()
                view.setText(argument.substringAfter('=', ""))
            }
            "back" -> screen().onBackPressed()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(argument.toLong()))
            "open" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(argument)).setPackage(app.packageName))
            else -> error("unknown step '$step'")
        }
        settle()
    }

    /** A tap lands on the view, or on the nearest ancestor that takes clicks (a list item's row). */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    /**
     * An intent for the app from outside (a link, the browser's redirect): to the activity that the manifest's
     * filter names; an instance already on the stack whose launch mode takes it gets it in onNewIntent.
     */
    fun deliver(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity of the manifest takes $intent")
        val existing = screens.lastOrNull { it.activity.javaClass.name == info.name && !it.activity.isFinishing }
        val launchMode = app.packageManager.getActivityInfo(ComponentName(info.packageName, info.name), 0).launchMode
        val reuses = existing != null && when (launchMode) {
            ActivityInfo.LAUNCH_SINGLE_TASK, ActivityInfo.LAUNCH_SINGLE_INSTANCE -> true
            ActivityInfo.LAUNCH_SINGLE_TOP -> existing === screens.last()
            else -> false
        }
        if (!reuses) {
            show(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1)
        } else {
            // the activities above it are cleared, as for a single-task activity brought to the front
            while (screens.last() !== existing) {
                val above = screens.removeLast()
                above.activity.finish()
                close(above)
            }
            existing!!.controller.newIntent(intent)
            resume(existing)
        }
        settle()
    }

    private fun show(intent: Intent, caller: Screen?, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity of the manifest takes $intent")
        screens.lastOrNull()?.let { below -> if (!below.activity.isFinishing) pause(below) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent).create()
        // As on a device, an activity that finishes in onCreate is not started; it is only destroyed.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        screens += Screen(controller, caller, requestCode, intent)
    }

    private fun pause(screen: Screen) {
        if (screen.stopped) return
        screen.controller.pause().stop()
        screen.stopped = true
    }

    private fun resume(screen: Screen) {
        if (!screen.stopped) return
        screen.controller.restart().resume()
        screen.stopped = false
    }

    /**
     * Runs what is queued on the main thread and brings up the activities that the app started, until the app is
     * quiet: nothing started, nothing queued, and no call at the stand-in for a moment (the app's background work
     * runs on its own threads, in real time).
     */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 30_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            // a frame's worth of time, so that posted layout and drawing run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            var changed = false
            while (screens.isNotEmpty() && screens.last().activity.isFinishing) {
                close(screens.removeLast())
                changed = true
            }
            val top = screens.lastOrNull()
            // each start is recorded twice, with and without its request code: both are taken
            val started = top?.let { shadowOf(it.activity).nextStartedActivityForResult }
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) {
                changed = true
                if (isBrowsing(intent)) browse(intent.data!!) else show(intent, top, started?.requestCode ?: -1)
            } else if (top != null && top.stopped && !top.activity.isFinishing) {
                resume(top)
                changed = true
            }
            val now = System.currentTimeMillis()
            if (changed || !StandIn.quietFor(QUIET_MILLIS)) quietSince = now
            else if (now - quietSince >= QUIET_MILLIS) return
            Thread.sleep(5)
        }
    }

    /** Closes a finished activity and hands its result to the activity that asked for it. */
    private fun close(screen: Screen) {
        val shadow = shadowOf(screen.activity)
        if (screen.activity.window.decorView.isAttachedToWindow && !screen.stopped) screen.controller.pause().stop()
        screen.controller.destroy()
        val caller = screen.caller
        if (caller != null && screen.requestCode >= 0 && caller in screens) {
            shadowOf(caller.activity).receiveResult(screen.request, shadow.resultCode, shadow.resultIntent)
        }
    }

    private fun isBrowsing(intent: Intent): Boolean {
        val scheme = intent.data?.scheme
        val outside = intent.component?.packageName.let { it == null || it != app.packageName } &&
            intent.`package` != app.packageName
        return intent.action == Intent.ACTION_VIEW && outside && (scheme == "https" || scheme == "http")
    }

    /**
     * The host's browser: loads the address from the stand-in (through the proxy that the JVM's settings name),
     * follows its redirects and hands a redirect to the app's own scheme back to the app. Any other end is printed,
     * and the user comes back to the app.
     */
    private fun browse(address: Uri) {
        screens.lastOrNull()?.let { pause(it) }
        val client = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()
        var url = address.toString()
        repeat(10) {
            println("   (browser) GET $url")
            val response = runCatching { client.newCall(Request.Builder().url(url).build()).execute() }
                .getOrElse { e -> println("   (browser) $url: ${e.message}"); return }
            response.use {
                val location = it.header("Location")
                if (it.isRedirect && location != null) {
                    val next = Uri.parse(location)
                    if (next.scheme == "https" || next.scheme == "http") {
                        url = it.request.url.resolve(location).toString()
                    } else {
                        println("   (browser) back to the app: $location")
                        deliver(Intent(Intent.ACTION_VIEW, next).setPackage(app.packageName)
                            .addCategory(Intent.CATEGORY_BROWSABLE))
                        return
                    }
                } else {
                    println("   (browser) ${it.code}: ${it.body?.string().orEmpty().take(200)}")
                    return
                }
            }
        }
    }

    /** A browser app on the device: an exported activity that takes VIEW of http and https links. */
    private fun installBrowser() {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName(BROWSER, "$BROWSER.Browser")
        val activity = ActivityInfo().apply {
            name = component.className
            packageName = BROWSER
            exported = true
            enabled = true
            applicationInfo = ApplicationInfo().apply { packageName = BROWSER; enabled = true }
        }
        pm.installPackage(PackageInfo().apply {
            packageName = BROWSER
            applicationInfo = activity.applicationInfo
        })
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private fun find(key: String): View {
        val root = screen().window.decorView
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        fun walk(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && (view.text.toString() == key || view.hint?.toString() == key)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: error("no visible view '$key' on ${screen().javaClass.simpleName}")
    }

    /** The view of id [idName] in the nearest group around the view that shows [text] (a list item's button). */
    private fun findIn(text: String, idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName).takeIf { it != 0 } ?: error("no id '$idName'")
        var group: View? = find(text)
        while (group != null) {
            group.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            group = group.parent as? View
        }
        error("no visible '$idName' around '$text' on ${screen().javaClass.simpleName}")
    }

    fun report(title: String) {
        val activity = screen()
        println("== $title: ${activity.javaClass.name}")
        ShadowToast.getTextOfLatestToast()?.let { if (ShadowToast.shownToastCount() > toasts) println("   (toast) $it") }
        toasts = ShadowToast.shownToastCount()
        if (System.getProperty("log") == "true" && activity is FragmentActivity) {
            fun walk(manager: FragmentManager, indent: String) {
                manager.fragments.forEach { println("$indent[${it.javaClass.name}${if (it.isVisible) "" else " (hidden)"}]"); walk(it.childFragmentManager, "$indent  ") }
            }
            walk(activity.supportFragmentManager, "   ")
        }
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

    companion object {
        private const val BROWSER = "org.example.browser"
        private const val QUIET_MILLIS = 400L

        /** The stand-in starts before Robolectric creates the application, so that its first calls reach it. */
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()

        /**
         * The app's process ends after each test, as on a device: Firebase's apps, which outlive Robolectric's
         * application in static state, go with it, so that the next test's application can initialise them again.
         */
        @JvmStatic
        fun processEnds() = FirebaseApp.clearInstancesForTest()
    }
}
