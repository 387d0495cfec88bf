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
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
 * - `swipe:<text>` (the screen's lists swiped up until a view shows the text, or to their end)
 * - `popup:<item title or id>` (an item of the popup menu that the last tap opened)
 * - `picker:<n>` (the n-th button of the popup window over the screen, e.g. a reaction picker's emoji)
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
 * - `menu:<item title or id>` (an item of the screen's options menu, in the bar or its overflow)
 * - `js:<interface>.<method>[=<arg>,,<arg>...]` (what a page's script sends: a call of the JavaScript interface
 *   that the app registered on a WebView of the screen)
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
        online()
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
        return dialogs.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView
    }

    fun perform(step: String) {
        val verb = step.substringBefore(':')
        val argument = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(if ('@' in argument) findIn(argument.substringAfter('@'), argument.substringBefore('@')) else find(argument))
            "popup" -> popupItem(argument)
            "picker" -> pick(argument.toInt())
            "longtap" -> generateSequence(if ('@' in argument) findIn(argument.substringAfter('@'), argument.substringBefore('@')) else find(argument)) { it.parent as? View }
                .firstOrNull { it.isLongClickable }?.performLongClick() ?: error("nothing takes a long press at '$argument'")
            "type" -> {
                // a text field that wraps its input (a TextInputLayout) takes the text in its EditText
                val view = find(argument.substringBefore('=')).let { it as? EditText ?: editIn(it) }
                    ?: error("'${argument.substringBefore('=')}' is no text field")
                view.requestFocus()
                view.setText(argument.substringAfter('=', ""))
            }
            "back" -> screen().onBackPressed()
            // brings a view of a scrolled list or page into the window, as a user's swipe does
            "scroll" -> find(argument).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
            // a swipe up the screen's scrolling lists, as far as it takes until the text shows (or each list's end)
            "swipe" -> swipeTo(argument)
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
            "token" -> newToken(argument)
            "push" -> push(argument)
            "notification" -> posted(argument).notification.contentIntent.send()
            "action" -> tapAction(argument.substringBefore('='), argument.substringAfter('=', "").takeIf { '=' in argument })
            "dismiss" -> posted(argument).let { notifications().cancel(it.tag, it.id); it.notification.deleteIntent?.send() }
            "menu" -> menu(argument)
            "relaunch" -> {
                while (screens.isNotEmpty()) {
                    val gone = screens.removeLast()
                    if (!gone.stopped) gone.controller.pause().stop()
                    gone.controller.destroy()
                }
                show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
            }
            "js" -> callJavascriptInterface(argument.substringBefore('='), argument.substringAfter('=', "").split(",,").filter { argument.contains('=') })
            else -> error("unknown step '$step'")
        }
        // what Firebase messaging and the notification shade start runs in the background, with the app's own delays
        settle(if (verb in listOf("token", "push", "action", "dismiss")) BACKGROUND_QUIET_MILLIS else QUIET_MILLIS)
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

    /** Runs a service that the app started (a notification action's), as the device does. */
    private fun runService(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Service>
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /** The user picks an item of the screen's options menu (as shown: visible and enabled). */
    private fun menu(key: String) {
        val activity = screen()
        activity.invalidateOptionsMenu()
        settle()
        // the menu of the activity's window, or of the toolbar that stands as its action bar
        val menus = mutableListOf<android.view.Menu>()
        shadowOf(activity).optionsMenu?.let { menus += it }
        fun walk(view: View) {
            if (view is androidx.appcompat.widget.Toolbar) menus += view.menu
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val item = menus.flatMap { menu -> (0 until menu.size()).map { menu.getItem(it) } }
            .firstOrNull { it.itemId == id || it.title?.toString() == key }
            ?: error("no menu item '$key' on ${activity.javaClass.simpleName} among " +
                menus.flatMap { menu -> (0 until menu.size()).map { "${menu.getItem(it).title}" } })
        check(item.isVisible && item.isEnabled) { "menu item '$key' is ${if (item.isVisible) "disabled" else "hidden"}" }
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item)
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
        m.invoke(target, *m.parameterTypes.zip(args).map<Pair<Class<*>, String>, Any> { (type, arg) ->
            when (type) {
                Int::class.javaPrimitiveType -> arg.toInt()
                Long::class.javaPrimitiveType -> arg.toLong()
                Boolean::class.javaPrimitiveType -> arg.toBoolean()
                else -> arg
            }
        }.toTypedArray())
    }

    private fun toolbars(): List<Toolbar> {
        val found = mutableListOf<Toolbar>()
        fun walk(view: View) {
            if (view is Toolbar && view.isShown) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(screen().window.decorView)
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

    /** What the app sent to each WebView of the screen: the address or document (less scripts and styles), its last script. */
    private fun printWebViews() = webViews().forEach { web ->
        val shadow = shadowOf(web)
        val document = shadow.lastLoadDataWithBaseURL?.let { "${it.baseUrl}: ${it.data}" } ?: shadow.lastLoadData?.data
        val shown = document?.replace(Regex("(?is)<(script|style)[^>]*>.*?</\\1>"), "")?.replace(Regex("\\s+"), " ")
        shown?.let { println("   (web) ${it.take(600)}") }
        shadow.lastLoadedUrl?.let { println("   (web) loads $it") }
        shadow.lastEvaluatedJavascript?.let { println("   (web script) ${it.take(300)}") }
    }

    /** Swipes the screen's lists (RecyclerViews) up, half their height at a time, until a view shows [text] or they end. */
    private fun swipeTo(text: String) {
        val lists = mutableListOf<androidx.recyclerview.widget.RecyclerView>()
        fun walk(view: View) {
            if (view is androidx.recyclerview.widget.RecyclerView && view.isShown) lists += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach { walk(it) }
        repeat(40) {
            if (roots().any { find(it, text) != null }) return
            val moved = lists.filter { it.canScrollVertically(1) }.onEach { it.scrollBy(0, it.height / 2) }
            settle()
            if (moved.isEmpty()) return
        }
    }

    /** A tap lands on the view, or on the nearest ancestor that takes clicks (a list item's row). */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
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
            val intent = shadowOf(app).nextStartedActivity
            shadowOf(app).nextStartedService?.let { service ->
                if (service.component?.packageName == app.packageName) runService(service)
                changed = true
            }
            if (intent != null) {
                changed = true
                if (isBrowsing(intent)) browse(intent.data!!)
                else if (app.packageManager.resolveActivity(intent, 0) == null) println("   (device) opens ${intent.action}: the screen stays")
                else show(intent, top, started?.requestCode ?: -1)
            } else if (top != null && top.stopped && !top.activity.isFinishing) {
                resume(top)
                changed = true
            } else if (top != null && finishPageLoads(top.activity)) {
                changed = true
            }
            val now = System.currentTimeMillis()
            if (changed || !StandIn.quietFor(quietMillis)) quietSince = now
            else if (now - quietSince >= quietMillis) return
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

    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editIn(group.getChildAt(it)) } }

    private fun find(key: String): View = roots().firstNotNullOfOrNull { find(it, key) }
        ?: error("no visible view '$key' on ${screen().javaClass.simpleName}")

    private fun find(root: View, key: String): View? {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        fun walk(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && (view.text.toString() == key || view.hint?.toString() == key)) return view
            // a view without text by what it says to accessibility (the toolbar's account icon)
            if (view !is TextView && view.contentDescription?.toString() == key) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root)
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
        posted().forEach { println("   (notification) $it") }
        menuItems().takeIf { it.isNotEmpty() }?.let { items -> println("   (menu) ${items.joinToString(" | ") { it.title.toString() }}") }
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
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        val file = File(dir, "${title.substringBefore(':').replace(' ', '-')}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screen saved to $file)")
    }

    companion object {
        private const val BROWSER = "org.example.browser"
        private const val QUIET_MILLIS = 400L
        private const val BACKGROUND_QUIET_MILLIS = 2_000L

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
