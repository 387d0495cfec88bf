package com.atlassian.android.confluence.mobius

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Connectable
import com.spotify.mobius.Connection
import com.spotify.mobius.functions.Consumer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

private const val TAG = "CompositeEffectHandler"

/**
 * An EffectHandler which composes multiple EffectHandler<> together based on
 * [T] type.
 *
 * Any effects received that cannot be mapped to a handler will emit a [Sawyer.wtf] via
 * [IllegalStateException] because it indicates malformed code
 *
 * The [strictMatching] flag will indicate whether exact or broad matching is required.
 * For example, if [EffectHandlerA]'s effect is listed as a subtype of type [ABase]
 * and [strictMatching] == true, then receiving an instance of [EffectB] which is
 * a subtype of [ABase] will not trigger the handler, resulting in a [Sawyer.wtf]
 * assuming no other candidate handlers are available.
 *
 * @param parentScope where work is dispatched
 */
class CompositeEffectHandler<F : Any, E : Any> constructor(
  private val effectHandlers: Map<Class<out F>, EffectHandler<out F, E>>,
  private val strictMatching: Boolean = true,
  private val parentScope: CoroutineScope = GlobalScope,
) : Connectable<F, E> {

  override fun connect(output: Consumer<E>): Connection<F> {
    return object : Connection<F> {
      /**
       * Launches below pass this job, so it rather than parentScope's job is their parent. A
       * failing dispatch does not cancel its siblings.
       */
      val job = SupervisorJob()

      override fun accept(value: F) {
        parentScope.launch(job) {
          dispatch(value, output)
        }
      }

      override fun dispose() {
        // Cancels every in-flight dispatch for this connection only.
        job.cancel()
        Thread.yield()
      }
    }
  }

  private suspend fun <T : F> dispatch(value: T, output: Consumer<E>) {
    val handler = findHandler(value.javaClass)
    // Unmapped effects are logged and dropped, not thrown, so later effects still get handled.
    if (handler == null) {
      val message = "unhandled effect of type ${value.javaClass.name}"
      val error = IllegalStateException(message)
      Sawyer.safe.wtf(TAG, error, message)
      return
    }

    // A null result means the handler emits no event.
    val result = handler.handle(value)
    // don't dispatch if context is cancelled
    if (result != null) {
      // Throws if the connection was disposed while the handler ran, so no event reaches output
      // after dispose.
      coroutineContext.ensureActive()
      output.accept(result)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T : F> findHandler(clazz: Class<T>): EffectHandler<T, E>? {
    val cast = effectHandlers as Map<Class<*>, EffectHandler<*, E>>
    return if (strictMatching) {
      // Only the exact effect type is matched
      cast[clazz] as? EffectHandler<T, E>
    } else {
      // Walk up the superclass chain until a handler is found
      var current: Class<*>? = clazz
      var handler: EffectHandler<*, E>? = null
      // Only the superclass chain is walked, not interfaces, and the closest match wins.
      while (handler == null && current != null) {
        handler = cast[current]
        current = current.superclass
      }
      handler as? EffectHandler<T, E>
    }
  }
}
