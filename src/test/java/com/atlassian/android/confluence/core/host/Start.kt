package com.atlassian.android.confluence.core.host

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.net.Uri
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.view.DragEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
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
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * The host's part of starting the app, as a user opens it: the stand-in server (stubs/server) starts, Robolectric
 * creates the application that the manifest names, then the launcher activity runs through its lifecycle. The
 * user's steps come from the system property `steps`, separated by `|`:
 *
 * - `tap:<view id name, text or content description>`
 * - `tap:<view id name>@<text>`: the view of that id in the list item (or other group) that shows the text
 * - `type:<view id name or hint>=<text>`
 * - `back`
 * - `scroll:<view id name or text>` (into the window)
 * - `popup:<item title or id>` (an item of the popup menu that the last tap opened)
 * - `picker:<n>` (the n-th button of the popup window over the screen, e.g. a reaction picker's emoji)
 * - `sheet:<n>` (the n-th item of the list in the dialog over the screen, e.g. the emoji picker sheet's emoji)
 * - `longtap:<view id name or text>[@<text>]` (a long press)
 * - `locale:<language tag>` (the device's language changes)
 * - `wait:<seconds>`: the app's clock moves on (a snackbar times out)
 * - `open:<uri>` (an ACTION_VIEW intent, resolved by the manifest)
 * - `send:<text>` (another app shares text: ACTION_SEND text/plain, resolved by the manifest)
 * - `work` (the device's time moves on until the work that the app enqueued is due; WorkManager runs it)
 * - `token:<token>` (Firebase messaging issues a new token: kept in its store, handed to the app's messaging service)
 * - `push:<json of data keys>` (Firebase messaging delivers a message; an object value is sent as its JSON string; without
 *   `registrationId`, the stand-in's registrations of the device's token are named, as the site sends it)
 * - `notification:<text>` (a tap on the posted notification whose title or text holds it)
 * - `action:<title>[=<reply>]` (a tap on a posted notification's action; a reply goes into its RemoteInput)
 * - `dismiss:<text>` (the posted notification swiped away)
 * - `relaunch` (the system has ended the app's activities, its process lives on; the user opens it from the launcher)
 * - `drag:<text>=<text>` (a long press on a list's row, then dropped on the row that shows the other text; `=before:<text>`
 *   or `=after:<text>`: on the gap just before or after that row)
 * - `menu:<item title or id>` (an item of the screen's options menu, in the bar or its overflow, or of a dialog's toolbar)
 * - `pick:<app label>` (in Android's chooser that the app opened, the user picks an app of the device: it gets the
 *   shared intent, and the chooser reports the pick to the app's IntentSender, as Android does)
 * - `js:<interface>.<method>[=<arg>,,<arg>...]` (what a page's script sends: a call of the JavaScript interface
 *   that the app registered on a WebView of the screen; `null` stands for a text argument the script leaves null;
 *   `$file` and `$collection` for the id and collection of the uploaded file that the app last handed the page)
 * - `select:<text>` (the item of a visible spinner that shows the text, picked from its drop-down)
 * - `navigate:<url>` (a page's script navigates its WebView to the url, e.g. a callback scheme: the app's WebViewClient
 *   takes it, as a device's WebView hands it over)
 * - `screenlock` (the device has a screen lock: a PIN), `unlock` (the user gives the device's credential in the
 *   system's prompt), `unlock:wrong` (a wrong one: the prompt stays)
 * - `away:<seconds>` (the user leaves the app for the home screen, the time passes, and comes back to it)
 * - `link:<url>` (a tap on a link of the page in the screen's WebView)
 * - `file:<name>` (in the device's document picker that the app opened, the user picks a file of the device: a small
 *   PNG picture of that name; the picker hands its uri back as the app's activity result)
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

    @After
    fun ends() = processEnds()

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
    fun ended() = processEnds()

    /** Opens the app from the launcher, with a browser installed on the device. */
    fun launch() {
        // `-Dlog=true` prints the app's log
        if (System.getProperty("log") == "true") ShadowLog.stream = System.out
        installBrowser()
        installNotes()
        installFiles()
        online()
        // the device creates the manifest's content providers as the app's process starts (Robolectric: at first use)
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        // animations off, as on a test device (Robolectric's circular reveal never ends)
        android.animation.ValueAnimator.setDurationScale(0f)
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

    /** Text of each visible TextView on the screen (not scrolled out of the window, as a pager's other pages). */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return found
    }

    /** The screen's windows, top first: the dialogs that it shows over the activity, then the activity's own. */
    private fun roots(): List<View> {
        val activity = screen()
        fun activityOf(context: android.content.Context?): Activity? = when (context) {
            is Activity -> context
            is android.content.ContextWrapper -> activityOf(context.baseContext)
            else -> null
        }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && (it.ownerActivity ?: activityOf(it.context)) === activity }
        return popups() + dialogs.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView
    }

    /** The popup windows shown over the screen (a typeahead's list), newest first. */
    private fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it.javaClass.name.contains("PopupDecorView") && it.isShown }.reversed()
    }

    fun perform(step: String) {
        val verb = step.substringBefore(':')
        val argument = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(if ('@' in argument) findIn(argument.substringAfter('@'), argument.substringBefore('@')) else find(argument))
            "popup" -> popupItem(argument)
            "picker" -> pick(argument.toInt())
            "sheet" -> sheetItem(argument.toInt())
            "longtap" -> generateSequence(if ('@' in argument) findIn(argument.substringAfter('@'), argument.substringBefore('@')) else find(argument)) { it.parent as? View }
                .firstOrNull { it.isLongClickable }?.performLongClick() ?: error("nothing takes a long press at '$argument'")
            "type" -> {
                // a text field that wraps its input (a TextInputLayout) takes the text in its EditText
                val view = find(argument.substringBefore('=')).let { it as? EditText ?: editIn(it) }
                    ?: error("'${argument.substringBefore('=')}' is no text field")
                view.requestFocus()
                // chips already in the field (a recipient picked) stay; the typed text goes after them
                val chips = view.text.let { t -> t.getSpans(0, t.length, android.text.style.ReplacementSpan::class.java).maxOfOrNull { t.getSpanEnd(it) } }
                if (chips != null) view.text.replace(chips, view.text.length, argument.substringAfter('=', ""))
                else view.setText(argument.substringAfter('=', ""))
            }
            // a keyboard: each character typed at the cursor, one at a time
            "keys" -> (find(argument.substringBefore('=')).let { it as? EditText ?: editIn(it) } ?: error("'${argument.substringBefore('=')}' is no text field"))
                .let { view -> view.requestFocus(); argument.substringAfter('=', "").forEach { view.text.replace(view.selectionStart, view.selectionEnd, it.toString()) } }
            "back" -> back()
            // brings a view of a scrolled list or page into the window, as a user's swipe does
            "scroll" -> scrollTo(argument).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); collapseAppBars() }
            // the device's language changes in its settings: the locale, then the system's broadcast
            "locale" -> {
                java.util.Locale.setDefault(java.util.Locale.forLanguageTag(argument))
                RuntimeEnvironment.setQualifiers(argument.replace("-", "-r"))
                app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            }
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(argument.toLong()))
            "open" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(argument)).setPackage(app.packageName))
            // another app shares text (ACTION_SEND text/plain), resolved by the manifest
            "send" -> deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, argument).setPackage(app.packageName))
            "work" -> runDueWork()
            "shake" -> shake()
            "token" -> newToken(argument)
            "push" -> push(argument)
            "notification" -> awaitPosted(argument).let {
                it.notification.contentIntent.send()
                // the shade takes away a notification that cancels itself on a tap
                if (it.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications().cancel(it.tag, it.id)
            }
            "action" -> tapAction(argument.substringBefore('='), argument.substringAfter('=', "").takeIf { '=' in argument })
            "dismiss" -> dismiss(posted(argument))
            "menu" -> menu(argument)
            "drag" -> drag(argument.substringBefore('='), argument.substringAfter('='))
            "relaunch" -> {
                while (screens.isNotEmpty()) {
                    val gone = screens.removeLast()
                    if (!gone.stopped) gone.controller.pause().stop()
                    gone.controller.destroy()
                }
                show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
            }
            "navigate" -> navigate(argument)
            "select" -> select(argument)
            "pick" -> pick(argument)
            "screenlock" -> shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).run {
                setIsDeviceSecure(true)
                setIsKeyguardSecure(true)
            }
            "unlock" -> if (argument == "wrong") ShadowBiometricPrompt.failCurrentSessionOnce()
                else ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            "away" -> {
                screens.lastOrNull()?.let { pause(it) }
                // the app hears that it went to the background (ProcessLifecycleOwner waits 700 ms) and its
                // background threads answer, in real time, before the device's clock moves on
                repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(argument.toLong()).minusSeconds(1))
                screens.lastOrNull()?.let { resume(it) }
            }
            // the user taps a link of a page in the screen's WebView: its client may take it, else the WebView loads it
            "link" -> webViews().first().let { web ->
                @Suppress("DEPRECATION")
                if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, argument) != true) web.loadUrl(argument)
            }
            "file" -> pickFile(argument)
            "js" -> callJavascriptInterface(argument.substringBefore('='), argument.substringAfter('=', "")
                .replace("\$file", uploaded["id"].orEmpty()).replace("\$collection", uploaded["collectionName"].orEmpty())
                .split(",,").filter { argument.contains('=') })
            else -> error("unknown step '$step'")
        }
        // what Firebase messaging and the notification shade start runs in the background, with the app's own delays
        settle(if (verb in listOf("token", "push", "action", "dismiss")) BACKGROUND_QUIET_MILLIS else QUIET_MILLIS)
    }

    /**
     * The device's back: to the window in front, a dialog, sheet or popup window over the screen (which its own back
     * handling dismisses), else to the activity.
     */
    private fun back() {
        val front = roots().first()
        if (front === screen().window.decorView) return screen().onBackPressed()
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)
            .forEach { front.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
    }

    /** The device is online: a validated Wi-Fi network, told to the network callbacks (WorkManager's constraints). */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { c -> shadowOf(it).addCapability(c) }
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    /** The token that Firebase messaging issued to this device last (`token:` step). */
    var fcmToken: String? = null
        private set

    /**
     * Firebase messaging issues a new token: it keeps it in its store (so that FirebaseMessaging.getToken() gives
     * it, as on a device) and hands it to the app's messaging service.
     */
    private fun newToken(token: String) {
        val messaging = FirebaseMessaging.getInstance()
        fun method(owner: Class<*>, name: String, vararg types: Class<*>) = owner.getDeclaredMethod(name, *types).apply { isAccessible = true }
        val store = method(FirebaseMessaging::class.java, "getStore", android.content.Context::class.java).invoke(null, app)
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        val sender = method(metadata.javaClass, "getDefaultSenderId", FirebaseApp::class.java).invoke(null, FirebaseApp.getInstance())
        val string = String::class.java
        method(store.javaClass, "saveToken", string, string, string, string).invoke(store,
            method(FirebaseMessaging::class.java, "getSubtype").invoke(messaging), sender, token,
            method(metadata.javaClass, "getAppVersionCode").invoke(metadata))
        fcmToken = token
        toMessagingService(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
    }

    /** Firebase messaging delivers a data message to the app's messaging service. */
    private fun push(json: String) {
        @Suppress("UNCHECKED_CAST")
        val data = standin.gson.fromJson(json, Map::class.java) as Map<String, Any?>
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:${System.nanoTime()}")
        data.forEach { (key, value) -> intent.putExtra(key, value as? String ?: standin.gson.toJson(value)) }
        if ("registrationId" !in data) intent.putExtra("registrationId",
            StandIn.data.rows("pushRegistrations", "token" to fcmToken).joinToString(",") { it["id"].toString() })
        toMessagingService(intent)
    }

    /** Runs the intent in the service that the manifest names for messaging events, on a thread of its own as FCM does. */
    private fun toMessagingService(intent: Intent) {
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).first().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(info.name) as Class<out Service>).create()
        val handler = thread(name = "firebase-messaging") { (controller.get() as FirebaseMessagingService).handleIntent(intent) }
        while (handler.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        controller.destroy()
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java)

    /** Groups whose summary is posted; as the system does, cancelling a summary cancels the group's children. */
    private val summaries = mutableSetOf<String>()

    private fun cancelChildrenOfCancelledSummaries() {
        val active = notifications().activeNotifications
        val posted = active.filter { it.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0 }.mapNotNull { it.notification.group }.toSet()
        (summaries - posted).forEach { group -> active.filter { it.notification.group == group }.forEach { notifications().cancel(it.tag, it.id) } }
        summaries.clear()
        summaries += posted
    }

    /** The posted notifications, as the notification shade shows them: title and text. */
    fun posted(): List<String> = notifications().activeNotifications.map {
        "${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
            it.notification.actions.orEmpty().joinToString("") { a -> " [${a.title}]" }
    }

    /** The posted notification whose title or text holds [text] (the newest first). */
    private fun posted(text: String) = notifications().activeNotifications.sortedByDescending { it.postTime }.firstOrNull {
        listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT)
            .any { key -> it.notification.extras.getCharSequence(key)?.contains(text) == true }
    } ?: error("no posted notification shows '$text'; posted: ${posted()}")

    /** Swiped away in the shade: a group's summary takes its children along; each one's delete intent is sent. */
    private fun dismiss(posted: StatusBarNotification) {
        val summary = posted.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0
        (listOf(posted) + notifications().activeNotifications.filter { summary && it.notification.group == posted.notification.group && it.key != posted.key })
            .forEach { notifications().cancel(it.tag, it.id); it.notification.deleteIntent?.send() }
    }

    /** The posted notification that shows [text], once the app has posted it (its background work runs in real time). */
    private fun awaitPosted(text: String): android.service.notification.StatusBarNotification {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            runCatching { return posted(text) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(50)
        }
        return posted(text)
    }

    /** A tap on a posted notification's action; a reply is put into the action's RemoteInput, as the shade does. */
    private fun tapAction(title: String, reply: String?) {
        val action = notifications().activeNotifications.sortedByDescending { it.postTime }
            .flatMap { it.notification.actions.orEmpty().toList() }.firstOrNull { it.title.toString() == title }
            ?: error("no posted notification has the action '$title'; posted: ${posted()}")
        val fillIn = Intent()
        action.remoteInputs?.takeIf { reply != null }?.let { inputs ->
            RemoteInput.addResultsToIntent(inputs, fillIn, Bundle().apply { inputs.forEach { putCharSequence(it.resultKey, reply) } })
        }
        action.actionIntent.send(app, 0, fillIn)
    }

    /** The user shakes the device: the accelerometer feels it to and fro along x, well above gravity. */
    private fun shake() {
        val manager = app.getSystemService(android.hardware.SensorManager::class.java)
        val sensor = manager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER) ?: error("the device has no accelerometer (-Daccelerometer=true)")
        listOf(30f, -30f, -30f, 30f, 30f).forEach { x ->
            shadowOf(manager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensor).setTimestamp(System.nanoTime()).setValues(floatArrayOf(x, 0f, 9.81f)).build())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90))
        }
    }

    /** Runs a service that the app started (a notification action's), as the device does. */
    private fun runService(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Service>
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /**
     * A drag in a list as the system delivers it: a long press on the row that shows [source] starts it (its local
     * state: what that row's own drag listener holds), every view that listens gets DRAG_STARTED, the drop lands on
     * the row that shows [target] (`before:<text>` / `after:<text>`: the list's row just before or after it, the gap
     * between rows), and every listener gets DRAG_ENDED.
     */
    private fun drag(source: String, target: String) {
        fun listenerOf(view: View): View.OnDragListener? = View::class.java.getDeclaredField("mListenerInfo")
            .apply { isAccessible = true }.get(view)?.let { info ->
                info.javaClass.getDeclaredField("mOnDragListener").apply { isAccessible = true }.get(info) as View.OnDragListener?
            }
        fun listening(view: View): List<View> = listOfNotNull(view.takeIf { it.isShown && listenerOf(it) != null }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { listening(g.getChildAt(it)) } } ?: emptyList())
        // the list's row that shows the text and listens for drags
        fun rowOf(text: String): View = listening(screen().window.decorView).firstOrNull { it.parent is RecyclerView && find(it, text) != null }
            ?: error("no row '$text' that takes drags on ${screen().javaClass.simpleName}")
        val row = rowOf(source)
        val state = listenerOf(row)?.let { it.javaClass.getMethod("getTargetNode").invoke(it) } ?: error("'$source' is not draggable")
        row.performLongClick()
        settle()
        fun event(action: Int) = DragEventBuilder.newBuilder().setAction(action).setLocalState(state).build()
        val listeners = listening(screen().window.decorView)
        listeners.forEach { listenerOf(it)!!.onDrag(it, event(DragEvent.ACTION_DRAG_STARTED)) }
        val drop = rowOf(target.substringAfter(':')).let { at ->
            val list = at.parent as RecyclerView
            when (target.substringBefore(':', "")) {
                "before" -> list.getChildAt(list.indexOfChild(at) - 1)
                "after" -> list.getChildAt(list.indexOfChild(at) + 1)
                else -> at
            }
        }
        listenerOf(drop)?.onDrag(drop, event(DragEvent.ACTION_DROP)) ?: error("no drop target at '$target'")
        listeners.forEach { listenerOf(it)?.onDrag(it, event(DragEvent.ACTION_DRAG_ENDED)) }
    }

    /** The user picks an item of the screen's options menu (as shown: visible and enabled). */
    private fun menu(key: String) {
        val activity = screen()
        activity.invalidateOptionsMenu()
        settle()
        // the menu of the activity's window, or of the toolbar that stands as its action bar
        val menus = mutableListOf<android.view.Menu>()
        shadowOf(activity).optionsMenu?.let { menus += it }
        // a dialog's toolbar (over the activity) first; its items go to their own listeners
        val dialogMenus = mutableListOf<android.view.Menu>()
        fun walk(view: View, into: MutableList<android.view.Menu>) {
            if (view is androidx.appcompat.widget.Toolbar) into += view.menu
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), into)
        }
        roots().filter { it !== activity.window.decorView }.forEach { walk(it, dialogMenus) }
        walk(activity.window.decorView, menus)
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val item = (dialogMenus + menus).flatMap { menu -> (0 until menu.size()).map { menu.getItem(it) } }
            .firstOrNull { it.itemId == id || it.title?.toString() == key }
            ?: error("no menu item '$key' on ${activity.javaClass.simpleName} among " +
                (dialogMenus + menus).flatMap { menu -> (0 until menu.size()).map { "${menu.getItem(it).title}" } })
        check(item.isVisible && item.isEnabled) { "menu item '$key' is ${if (item.isVisible) "disabled" else "hidden"}" }
        val dialogMenu = dialogMenus.firstOrNull { menu -> (0 until menu.size()).any { menu.getItem(it) === item } }
        if (dialogMenu != null) dialogMenu.performIdentifierAction(item.itemId, 0)
        else activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item)
    }

    /**
     * The page's script calls `interface.method(args)`: on the WebView of the screen that has that interface, with
     * the arguments in the method's parameter types (text, numbers, booleans).
     */
    private fun callJavascriptInterface(call: String, args: List<String>) {
        val (name, method) = call.split('.', limit = 2)
        fun walk(view: View): Any? {
            if (view is WebView) shadowOf(view).getJavascriptInterface(name)?.let { return it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        val target = walk(screen().window.decorView) ?: error("no WebView on ${screen().javaClass.simpleName} has '$name'")
        val m = target.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size }
            ?: error("'$name' has no $method of ${args.size} arguments")
        m.invoke(target, *m.parameterTypes.zip(args).map<Pair<Class<*>, String>, Any?> { (type, arg) ->
            when (type) {
                String::class.java -> arg.takeUnless { it == "null" } // the script's null
                Int::class.javaPrimitiveType -> arg.toInt()
                Long::class.javaPrimitiveType -> arg.toLong()
                Boolean::class.javaPrimitiveType -> arg.toBoolean()
                else -> arg
            }
        }.toTypedArray())
    }

    /** The user opens a visible spinner's drop-down and picks the item that shows [text]. */
    private fun select(text: String) {
        fun shows(view: View): Boolean = view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) }
        fun walk(view: View): Boolean {
            if (!view.isShown) return false
            if (view is android.widget.Spinner) {
                val adapter = view.adapter ?: return false
                val position = (0 until adapter.count).firstOrNull { shows(adapter.getDropDownView(it, null, view)) } ?: return false
                view.setSelection(position)
                return true
            }
            return view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }
        }
        check(roots().any { walk(it) }) { "no visible spinner offers '$text' on ${screen().javaClass.simpleName}" }
    }

    /** The page's script navigates: the WebView of the screen hands the url to the app's WebViewClient first. */
    private fun navigate(url: String) {
        val web = webViews().firstOrNull { shadowOf(it).webViewClient != null } ?: error("no WebView with a client on ${screen().javaClass.simpleName}")
        @Suppress("DEPRECATION")
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)) web.loadUrl(url)
    }

    private fun toolbars(): List<Toolbar> {
        val found = mutableListOf<Toolbar>()
        fun walk(view: View) {
            if (view is Toolbar && view.isShown) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // a dialog's toolbar over the screen too
        roots().forEach { walk(it) }
        return found
    }

    /** The visible items of the screen's toolbar menus. */
    fun menuItems(): List<MenuItem> = toolbars().flatMap { bar -> (0 until bar.menu.size()).map { bar.menu.getItem(it) } }
        .filter { it.isVisible }

    /** WebViews of the screen. */
    fun webViews(): List<WebView> = webViewsOf(screen())

    private fun webViewsOf(activity: Activity): List<WebView> {
        val found = mutableListOf<WebView>()
        fun walk(view: View) {
            if (view is WebView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    private val pageLoads = java.util.WeakHashMap<WebView, Any>()

    /** A WebView finishes loading what the app gave it (a document or an address), as on a device; whether any did. */
    private fun finishPageLoads(activity: Activity): Boolean = webViewsOf(activity).map { web ->
        val shadow = shadowOf(web)
        val load = shadow.lastLoadDataWithBaseURL ?: shadow.lastLoadData ?: shadow.lastLoadedUrl?.takeUnless { it.startsWith("javascript:") }
        if (load == null || pageLoads[web] === load) return@map false
        pageLoads[web] = load
        val url = shadow.lastLoadDataWithBaseURL?.historyUrl ?: shadow.lastLoadDataWithBaseURL?.baseUrl ?: shadow.lastLoadedUrl ?: "about:blank"
        shadow.webViewClient?.onPageStarted(web, url, null)
        shadow.webViewClient?.onPageFinished(web, url)
        shadow.webChromeClient?.onProgressChanged(web, 100)
        true
    }.any { it }

    /** The file (id, collectionName, ...) that the app handed an editor page last, once uploaded: `onMediaPicked("upload-end", ...)`. */
    private var uploaded = mapOf<String, String>()

    /** Notes an uploaded file that the app's last script hands a page of the screen; whether it is new. */
    private fun notePickedMedia(activity: Activity): Boolean = webViewsOf(activity).any { web ->
        val script = shadowOf(web).lastEvaluatedJavascript ?: return@any false
        val json = Regex("onMediaPicked\\(\"upload-end\",\"(.*)\"\\)").find(script)?.groupValues?.get(1) ?: return@any false
        @Suppress("UNCHECKED_CAST")
        val file = (standin.gson.fromJson(json.replace("\\\"", "\"").replace("\\\\", "\\"), Map::class.java)["file"] as Map<String, Any?>)
            .mapValues { it.value.toString() }
        (file != uploaded).also { if (it) uploaded = file }
    }

    /** What the app sent to each WebView of the screen: the address or document (less scripts and styles), its last script. */
    private fun printWebViews() = webViews().forEach { web ->
        val shadow = shadowOf(web)
        val document = shadow.lastLoadDataWithBaseURL?.let { "${it.baseUrl}: ${it.data}" } ?: shadow.lastLoadData?.data
        val shown = document?.replace(Regex("(?is)<(script|style)[^>]*>.*?</\\1>"), "")?.replace(Regex("\\s+"), " ")
        shown?.let { println("   (web) ${it.take(600)}") }
        shadow.lastLoadedUrl?.let { println("   (web) loads $it") }
        shadow.lastEvaluatedJavascript?.let { println("   (web script) ${it.take(300)}") }
    }

    /** A tap lands on the view, or on the nearest ancestor that takes clicks (a list item's row). */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) {
            // a row of a list (a dialog's choices) is picked through its list
            (target.parent as? android.widget.AdapterView<*>)?.let { list ->
                val position = list.getPositionForView(target)
                list.performItemClick(target, position, list.getItemIdAtPosition(position))
                return
            }
            target = target.parent as? View
        }
        lastTapped = target ?: view
        (target ?: view).performClick()
    }

    private var lastTapped: View? = null

    /** The n-th (from 1) button of the popup window shown over the screen (a picker's choices), tapped. */
    private fun pick(n: Int) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val popup = views.lastOrNull { it.javaClass.name.contains("PopupDecorView") && it.isShown }
            ?: error("no popup window on ${screen().javaClass.simpleName}")
        val buttons = mutableListOf<View>()
        fun walk(view: View) {
            if (view.isClickable && view.isShown) buttons += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(popup)
        buttons.filter { it !== popup }.getOrNull(n - 1)?.performClick() ?: error("the popup window has no button $n")
    }

    /** The n-th (from 1) item of the first list shown in the topmost dialog window (a bottom sheet's choices), tapped. */
    private fun sheetItem(n: Int) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        fun list(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.isShown }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        val dialog = views.lastOrNull { it.isShown && it !== screen().window.decorView && list(it) != null }
            ?: error("no dialog with a list on ${screen().javaClass.simpleName}")
        list(dialog)!!.getChildAt(n - 1)?.performClick() ?: error("the dialog's list has no item $n")
    }

    /**
     * The user picks an item (by title or id) of the popup menu that the last tap opened: the androidx PopupMenu that
     * the tapped view or one of its ancestors holds.
     */
    private fun popupItem(key: String) {
        val popup = generateSequence(lastTapped) { it.parent as? View }.flatMap { view ->
            generateSequence<Class<*>>(view.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.type == androidx.appcompat.widget.PopupMenu::class.java }
                .mapNotNull { it.isAccessible = true; it.get(view) as? androidx.appcompat.widget.PopupMenu }
        }.firstOrNull() ?: error("the last tap opened no popup menu")
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
            .firstOrNull { it.isVisible && (it.itemId == id || it.title?.toString() == key) }
            ?: error("no item '$key' in the popup menu")
        val listener = androidx.appcompat.widget.PopupMenu::class.java.getDeclaredField("mMenuItemClickListener")
            .apply { isAccessible = true }.get(popup) as androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
        popup.dismiss()
        listener.onMenuItemClick(item)
    }

    /**
     * The device's time moves on until the app's enqueued work is due (a periodic request's period has passed), and
     * WorkManager, as the app configured it (ConfluenceApp is its Configuration.Provider), runs it; the network that
     * it may ask for is there. Waits until none of it runs any more, then prints each one's state.
     */
    @SuppressLint("RestrictedApi")
    private fun runDueWork() {
        val manager = WorkManagerImpl.getInstance(app)
        val specs = manager.workDatabase.workSpecDao()
        // the database is not for the main thread
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().run { try { submit(block).get() } finally { shutdown() } }
        val due = io {
            specs.getAllUnfinishedWork().mapNotNull { specs.getWorkSpec(it) }.filter { it.state == WorkInfo.State.ENQUEUED }
                .onEach { if (it.isPeriodic) specs.setPeriodStartTime(it.id, System.currentTimeMillis() - it.intervalDuration) }
        }
        due.forEach { manager.processor.startWork(it.id) }
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline && due.any { manager.processor.isEnqueued(it.id) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        due.forEach { println("   (work) ${it.input.getString("mobilekit-job-identifier") ?: it.workerClassName}: ${io { specs.getState(it.id) }}") }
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
    private fun settle(quietMillis: Long = QUIET_MILLIS) {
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
            cancelChildrenOfCancelledSummaries()
            // Robolectric hands the newest start first: activities started together (startActivities, a back stack)
            // are brought up in the order that they were started
            val newest = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            startedQueue.addAll(newest.reversed())
            val intent = startedQueue.removeFirstOrNull()
            shadowOf(app).nextStartedService?.let { service ->
                if (service.component?.packageName == app.packageName) runService(service)
                changed = true
            }
            if (intent != null) {
                changed = true
                if (intent.action == Intent.ACTION_CHOOSER) chooser(intent)
                else if (app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName == FILES) {
                    println("   (device) the document picker opens: ${intent.action} ${intent.type}")
                    documents = Triple(top, intent, started?.requestCode ?: -1)
                }
                else if (isBrowsing(intent)) browse(intent.data!!)
                else if (app.packageManager.resolveActivity(intent, 0) == null) println("   (device) opens ${intent.action}: the screen stays")
                else show(intent, top, started?.requestCode ?: -1)
            } else if (top != null && top.stopped && !top.activity.isFinishing) {
                resume(top)
                changed = true
            } else if (top != null && finishPageLoads(top.activity)) {
                changed = true
            } else if (top != null && notePickedMedia(top.activity)) {
                changed = true
            } else if (runDownloads()) {
                changed = true
            }
            val now = System.currentTimeMillis()
            if (changed || !StandIn.quietFor(quietMillis)) quietSince = now
            else if (now - quietSince >= quietMillis) return
            Thread.sleep(5)
        }
    }

    private val downloaded = mutableSetOf<Long>()

    /**
     * The device's download manager: a request that the app enqueued is fetched (with its headers, through the
     * stand-in) into its destination, its status set, and DOWNLOAD_COMPLETE broadcast; whether any ran.
     */
    private fun runDownloads(): Boolean {
        val manager = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        val due = (0L..manager.requestCount.toLong() + downloaded.size).filter { it !in downloaded && manager.getRequest(it) != null }
        due.forEach { id ->
            downloaded += id
            val request = shadowOf(manager.getRequest(id))
            var bytes: ByteArray? = null
            thread(name = "download-manager") {
                val connection = java.net.URL(request.uri.toString()).openConnection() as java.net.HttpURLConnection
                request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
                if (connection.responseCode == 200) bytes = connection.inputStream.readBytes()
            }.join()
            bytes?.let { File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(it) }
            request.status = if (bytes != null) android.app.DownloadManager.STATUS_SUCCESSFUL else android.app.DownloadManager.STATUS_FAILED
            println("   (device) downloads ${request.uri.host}${request.uri.path} to ${request.destination.path}: ${bytes?.size ?: "failed"}")
            app.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
        return due.isNotEmpty()
    }
    private val startedQueue = ArrayDeque<Intent>()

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
        // a view of the link, or the browser app picked by its category (Intent.makeMainSelectorActivity) with the link
        val viewing = intent.action == Intent.ACTION_VIEW || intent.selector?.hasCategory(Intent.CATEGORY_APP_BROWSER) == true
        return viewing && outside && (scheme == "https" || scheme == "http")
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

    /** The chooser that the app opened last (Android's share sheet), until the user picks an app. */
    private var chooser: Intent? = null

    /** Android's chooser opens over the app: it prints what is shared and the apps of the device that take it. */
    private fun chooser(intent: Intent) {
        @Suppress("DEPRECATION")
        val target = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: error("a chooser without its intent")
        val apps = app.packageManager.queryIntentActivities(target, 0).map { it.loadLabel(app.packageManager) }
        println("   (chooser) ${intent.getCharSequenceExtra(Intent.EXTRA_TITLE)}: ${target.action} ${target.type} " +
            "${target.getStringExtra(Intent.EXTRA_TEXT)} -> $apps")
        chooser = intent
    }

    /**
     * The user picks [label] in the open chooser: that app gets the shared intent (printed), and the chooser sends the
     * chosen component to the IntentSender that the app gave it.
     */
    private fun pick(label: String) {
        val open = chooser ?: error("no chooser is open")
        @Suppress("DEPRECATION")
        val target = open.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val info = app.packageManager.queryIntentActivities(target, 0).firstOrNull { it.loadLabel(app.packageManager) == label }
            ?.activityInfo ?: error("the chooser offers no app '$label'")
        val chosen = ComponentName(info.packageName, info.name)
        println("   (device) ${chosen.flattenToShortString()} gets ${target.action}: ${target.getStringExtra(Intent.EXTRA_TEXT)}")
        @Suppress("DEPRECATION")
        open.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            ?.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen), null, null)
        chooser = null
    }

    /** The document picker that the app opened (the screen that asked, its intent and request code), till a pick. */
    private var documents: Triple<Screen?, Intent, Int>? = null

    /**
     * The user picks the device's file [name] in the open document picker: a small PNG picture (drawn under
     * target/device/ the first time), whose file uri the picker hands back as the result of the app's request.
     */
    private fun pickFile(name: String) {
        val (caller, request, _) = documents ?: error("no document picker is open")
        val file = File("target/device/Pictures", name).absoluteFile
        if (!file.exists()) {
            file.parentFile.mkdirs()
            val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.rgb(0, 82, 204)) }
            FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        documents = null
        println("   (device) the document picker gives ${Uri.fromFile(file)}")
        shadowOf((caller ?: screens.last()).activity).receiveResult(request, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /** A files app on the device: its document picker takes OPEN_DOCUMENT and GET_CONTENT of any openable type. */
    private fun installFiles() = installApp(FILES, "Picker", "Files", *listOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT).map { action ->
        IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_OPENABLE)
            addDataType("*/*")
        }
    }.toTypedArray())

    /** A notes app on the device: an exported activity that takes text shared to it (SEND text/plain). */
    private fun installNotes() = installApp(NOTES, "Compose", "Notes", IntentFilter(Intent.ACTION_SEND).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataType("text/plain")
    })

    private fun installBrowser() = installApp(BROWSER, "Browser", null, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addCategory(Intent.CATEGORY_BROWSABLE)
        addDataScheme("http")
        addDataScheme("https")
    })

    /** Another app on the device: one exported activity of [pkg] that takes the given intents. */
    private fun installApp(pkg: String, name: String, label: String?, vararg filters: IntentFilter) {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName(pkg, "$pkg.$name")
        val activity = ActivityInfo().apply {
            this.name = component.className
            packageName = pkg
            nonLocalizedLabel = label
            exported = true
            enabled = true
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = activity.applicationInfo })
        pm.addOrUpdateActivity(activity)
        filters.forEach { pm.addIntentFilterForActivity(component, it) }
    }

    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editIn(group.getChildAt(it)) } }

    private fun find(key: String): View = roots().firstNotNullOfOrNull { find(it, key) }
        ?: error("no visible view '$key' on ${screen().javaClass.simpleName}")

    private fun find(root: View, key: String, shownOnly: Boolean = false): View? {
        // a number is a text (a count): getIdentifier would take it as a view id (a generated one)
        val id = if (key.toIntOrNull() != null) 0 else app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        fun walk(view: View): View? {
            if (!view.isShown || shownOnly && !view.getGlobalVisibleRect(Rect())) return null
            if (view is TextView && (view.text.toString() == key || view.hint?.toString() == key)) return view
            // a view without text by what it says to accessibility (the toolbar's account icon)
            if (view !is TextView && view.contentDescription?.toString() == key) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root)
    }

    /** The view of [key]; a recycled list makes its rows only as they come into view, so it is scrolled on till one shows it. */
    /** A finger's scroll down a list also scrolls away the app bar that is set to scroll with it (scroll flags). */
    private fun collapseAppBars() {
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is com.google.android.material.appbar.AppBarLayout) view.setExpanded(false, false)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach { walk(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scrollTo(key: String): View {
        val lists = mutableListOf<androidx.recyclerview.widget.RecyclerView>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is androidx.recyclerview.widget.RecyclerView) lists += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach { walk(it) }
        for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (roots().any { find(it, key) != null }) break
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return find(key)
    }

    /** The view of id [idName] in the nearest group around the view that shows [text] (a list item's button). */
    private fun findIn(text: String, idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName).takeIf { it != 0 } ?: error("no id '$idName'")
        // the text of a view within what the screen shows (not of a pager's page beside it)
        var group: View? = roots().firstNotNullOfOrNull { find(it, text, shownOnly = true) }
            ?: error("no visible view '$text' on ${screen().javaClass.simpleName}")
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
        posted().forEach { println("   (notification) $it") }
        menuItems().takeIf { it.isNotEmpty() }?.let { items -> println("   (menu) ${items.joinToString(" | ") { it.title.toString() + if (it.isEnabled) "" else " (disabled)" }}") }
        printWebViews()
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
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // the windows over the activity's (dialogs, sheets, popup windows), in their order, as the device's screen shows them
        roots().reversed().filter { it !== root }.forEach { drawWindow(it, canvas, width, height) }
        val dir = File("target/start").apply { mkdirs() }
        val file = File(dir, "${title.substringBefore(':').replace(' ', '-')}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screen saved to $file)")
    }

    /**
     * Draws a window over the screen where its layout parameters place it (gravity and offsets, within the display),
     * with the dim that it asks for behind it.
     */
    private fun drawWindow(window: View, canvas: Canvas, width: Int, height: Int) {
        val params = window.layoutParams as? android.view.WindowManager.LayoutParams ?: return
        fun spec(size: Int, available: Int) = when (size) {
            ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY)
            ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        }
        // a window that the host's window manager has not laid out yet is laid out at its own size
        if (window.width == 0 || window.height == 0) {
            window.measure(spec(params.width, width), spec(params.height, height))
            window.layout(0, 0, window.measuredWidth, window.measuredHeight)
        }
        val frame = Rect()
        android.view.Gravity.apply(params.gravity.takeIf { it != 0 } ?: (android.view.Gravity.TOP or android.view.Gravity.START),
            window.width, window.height, Rect(0, 0, width, height), params.x, params.y, frame)
        if (params.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
        }
        canvas.save()
        canvas.translate(frame.left.toFloat(), frame.top.toFloat())
        window.draw(canvas)
        canvas.restore()
    }

    companion object {
        private const val BROWSER = "org.example.browser"
        private const val NOTES = "org.example.notes"
        private const val FILES = "org.example.files"
        private const val QUIET_MILLIS = 400L
        private const val BACKGROUND_QUIET_MILLIS = 2_000L

        /** The stand-in starts before Robolectric creates the application, so that its first calls reach it. */
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandIn.start()
            if (System.getProperty("accelerometer") == "true") accelerometer()
        }

        /** The device has an accelerometer (what a shake is felt through); before the application starts, which looks for it. */
        @JvmStatic
        fun accelerometer() {
            val sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
            org.robolectric.util.ReflectionHelpers.setField(sensor, "mVendor", "Host")
            org.robolectric.util.ReflectionHelpers.getStaticField<com.google.common.collect.Multimap<Int, android.hardware.Sensor>>(
                org.robolectric.shadows.ShadowSensorManager::class.java, "sensorMap").put(android.hardware.Sensor.TYPE_ACCELEROMETER, sensor)
        }

        /**
         * The app's process ends after each test, as on a device: Firebase's apps, which outlive Robolectric's
         * application in static state, go with it, so that the next test's application can initialise them again.
         */
        @JvmStatic
        fun processEnds() = FirebaseApp.clearInstancesForTest()
    }
}
