// Stand-in for FlightControl's projections, which are not served: a cached object projected into a model is
// Usable, or Unusable when a required field is missing. A field filled with a default marks the model as
// needing an update.
package com.atlassian.confluence.core.flightcontrol

sealed class ProjectionResult<out T> {
    data class Usable<out T>(val model: T, val needsUpdating: Boolean = false) : ProjectionResult<T>()

    object Unusable : ProjectionResult<Nothing>()
}

class MissingRequiredFieldException(val source: Any?) : RuntimeException("A required field is missing")

class ProjectionBuilder<T> {
    var needsUpdating: Boolean = false
        private set

    fun <V> required(value: V?, source: Any?): V = value ?: throw MissingRequiredFieldException(source)

    fun <V> withDefault(value: V?, default: V, source: Any?): V = value ?: default.also { needsUpdating = true }

    fun <V> optional(value: V?, source: Any?): V? = value

    @JvmName("requiredValue")
    fun <V> V?.required(source: Any?): V = required(this, source)

    @JvmName("withDefaultValue")
    fun <V> V?.withDefault(default: V, source: Any?): V = withDefault(this, default, source)
}

inline fun <T> projection(block: ProjectionBuilder<T>.() -> T): ProjectionResult<T> {
    val builder = ProjectionBuilder<T>()
    return try {
        val model = builder.block()
        ProjectionResult.Usable(model, builder.needsUpdating)
    } catch (e: MissingRequiredFieldException) {
        ProjectionResult.Unusable
    }
}

/**
 * Usable only when every element is; the list needs updating when any element does.
 */
fun <T> List<ProjectionResult<T>>.flattenProjection(): ProjectionResult<List<T>> {
    val models = ArrayList<T>(size)
    var needsUpdating = false
    for (result in this) {
        when (result) {
            is ProjectionResult.Usable -> {
                models.add(result.model)
                needsUpdating = needsUpdating || result.needsUpdating
            }
            ProjectionResult.Unusable -> return ProjectionResult.Unusable
        }
    }
    return ProjectionResult.Usable(models, needsUpdating)
}
