/*
 * Drives Confluence application start-up in two phases around dependency injection. onCreate does
 * the work that needs no injected fields, then hands control to appChromeInitialize with an inner
 * listener. Once the app scope exists, the listener resolves a ConfluenceComponent, injects this
 * delegate, and runs the steps that depend on injected fields. Each milestone is reported to a
 * ConfluenceAppInitMetricTracker, and the tracker's metrics are forwarded to the apdex tracker's
 * stopAppInit.
 */
package com.atlassian.android.confluence.core.app

import com.atlassian.android.confluence.AppChromeEventListener
import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.android.confluence.appChromeInitialize
import com.atlassian.android.confluence.core.base.app.DefaultBaseAppDelegate
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.config.GlobalConfig
import com.atlassian.android.confluence.core.common.db.expiration.UserDatabasePurger
import com.atlassian.android.confluence.core.common.external.mobilekit.mobilekitConfig
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.ui.darkmode.ApplicationNightModeThemer
import com.atlassian.android.confluence.core.common.util.createGlobalErrorConsumer
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.WebViewVersionTracker
import com.atlassian.android.confluence.core.notification.channels.ChannelHelper
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthFlowStartedNotifier
import com.atlassian.mobilekit.appchrome.toRx
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid

class DefaultConfluenceAppDelegate :
    DefaultBaseAppDelegate(),
    ConfluenceAppDelegate {

    @Inject
    lateinit var config: GlobalConfig

    @Inject
    lateinit var authActivityStartedNotifier: AuthFlowStartedNotifier

    @Inject
    lateinit var confluenceApdexTracker: ConfluenceSessionApdexTracker

    @Inject
    lateinit var channelHelper: ChannelHelper

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var applicationNightModeThemer: ApplicationNightModeThemer

    @Inject
    lateinit var webviewVersionTracker: WebViewVersionTracker

    @Inject
    lateinit var devicePolicyApi: DevicePolicyApi

    private lateinit var application: ConfluenceApp

    /**
     * Created in onCreate before any other step, because every phase reports its state to it.
     */
    private lateinit var initMetricTracker: ConfluenceAppInitMetricTracker

    override fun onCreate(application: ConfluenceApp) {
        this.application = application
        // The lambda reads confluenceApdexTracker only when the tracker invokes it, so it relies
        // on injection having happened by then.
        initMetricTracker = ConfluenceAppInitMetricTracker { metrics: Map<String, Long> ->
            confluenceApdexTracker.stopAppInit(metrics)
        }
        // Must come after both lateinit assignments above, since it reads application and
        // initMetricTracker.
        preComponentCreation()
        appChromeInitialize(
            application = application,
            configuration = mobilekitConfig,
            appChromeEventListener = ConfluenceAppChromeEventListener()
        )
    }

    inner class ConfluenceAppChromeEventListener : AppChromeEventListener {
        override fun onCoreScopeCreated(services: MobilekitCoreServices) {
            initMetricTracker.onNewInitState(ConfluenceAppInitState.CoreComponentCreated)
        }

        /**
         * Runs after onCoreScopeCreated and carries out all work that needs the injected fields.
         */
        override fun onAppScopeCreated(services: MobilekitApplicationServices) {
            initMetricTracker.onNewInitState(ConfluenceAppInitState.AppComponentCreated)
            // blockingGet holds the calling thread until the requested scope is available, so the
            // later steps run synchronously.
            val scope =
                services.scopeContainer()
                    .toRx()
                    .requestScope(confluenceComponentResolver)
                    .blockingGet()
            val confluenceComponent = scope.get()
            // Fills every @Inject field of the outer delegate; postComponentCreation and the purge
            // below depend on this having run first.
            confluenceComponent.inject(this@DefaultConfluenceAppDelegate)
            initMetricTracker.onNewInitState(ConfluenceAppInitState.ConfluenceComponentCreated)

            postComponentCreation()

            // The purge is launched as a coroutine on the scope and its Job is not awaited, so
            // InitializationCompleted is recorded before the purge finishes.
            scope.maybePurgeDatabase(confluenceComponent.userDatabasePurger)
            initMetricTracker.onNewInitState(ConfluenceAppInitState.InitializationCompleted)
        }
    }

    private fun preComponentCreation() {
        val app = application
        // The !! throws if no Firebase options can be read from the app's resources, which aborts
        // start-up.
        FirebaseApp.initializeApp(app, FirebaseOptions.fromResource(app)!!)
        JodaTimeAndroid.init(app)
        initialiseFeedbackModule(application)
        enableAppOnlyFunctionality()
        createGlobalErrorConsumer()
        // Called from onCreate before injection, so nothing in this method can use the @Inject
        // fields.
        initMetricTracker.onNewInitState(ConfluenceAppInitState.PreComponentCreationCompleted)
    }

    /**
     * Runs only after inject, because every call here uses an injected field.
     */
    private fun postComponentCreation() {
        registerWithAuthLaunchNotifierForApdex()
        channelHelper.onAppCreated()
        webviewVersionTracker.trackWebViewPackageInfo()
        initMetricTracker.onNewInitState(ConfluenceAppInitState.PostComponentCreationCompleted)
    }

    /**
     * Declared as a CoroutineScope extension so that it launches on the scope resolved above; it
     * returns the launched Job.
     */
    private fun CoroutineScope.maybePurgeDatabase(userDatabasePurger: UserDatabasePurger): Job =
        launch { userDatabasePurger.maybePurgeDatabase() }

    private fun registerWithAuthLaunchNotifierForApdex() {
        // Each time an auth flow start is reported, the VIEW_LOGIN apdex task is stopped with no
        // user type and empty meta attributes.
        authActivityStartedNotifier.registerCallback {
            confluenceApdexTracker.stop(
                ConfluenceSessionApdexTracker.Task.VIEW_LOGIN,
                taskId = null,
                metaData = emptyMap()

            )
        }
    }

    private fun enableAppOnlyFunctionality() {
    }
}
