/*
 * Serves as the Android Application: on create it builds a delegate through an overridable factory
 * and hands itself to that delegate, all under a lock on the app instance. It also gives
 * WorkManager a configuration that uses a timed worker factory. Static helpers cast any Context's
 * application context to this class and fetch the account component by blocking on the shared
 * scope container. That lookup returns null when the resolver fails or the request is cancelled.
 */
package com.atlassian.android.confluence.core.app

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.getUnsafeProcessLifecycleRegistry
import com.atlassian.mobilekit.appchrome.plugin.workmanager.TimedWorkerFactory
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException
import com.atlassian.mobilekit.appchrome.UnexpectedResolverException
import com.atlassian.mobilekit.appchrome.ScopeContainer

open class ConfluenceApp : Application(), Configuration.Provider {
  private lateinit var appDelegate: ConfluenceAppDelegate

  override fun onCreate() {
    synchronized(this@ConfluenceApp) {
      super.onCreate()
      getUnsafeProcessLifecycleRegistry()
      appDelegate = createDelegate()

      appDelegate.onCreate(this)
    }
  }

  /**
   * Subclasses can override this to supply a different delegate; onCreate calls it once and stores
   * the result.
   */
  protected open fun createDelegate(): ConfluenceAppDelegate = DefaultConfluenceAppDelegate()

  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
    .setWorkerFactory(TimedWorkerFactory())
    .build()

  companion object {
    fun from(context: Context): ConfluenceApp {
      return context.applicationContext as ConfluenceApp
    }

    @JvmStatic
    fun accountComponent(): AccountComponent? {
      return runBlocking {
        try {
          ScopeContainer.shared.requestScope(getAccountComponentResolver())
            .get()
        } catch (e: UnexpectedResolverException) {
          null
        } catch (e: CancellationException) {
          null
        }
      }
    }
  }
}
