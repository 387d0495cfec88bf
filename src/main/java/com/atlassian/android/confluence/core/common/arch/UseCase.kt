package com.atlassian.android.confluence.core.common.arch

/**
 * A single operation that takes [Params] and produces a [Result].
 *
 * Notable features:
 *   - A clear name describes the purpose of the function ([execute])
 *   - More user friendly names for TypeParams
 *       - This also allows ease of anonymous implementations
 *   - Undefined return/parameters by using [None]
 */
interface UseCase<in Params, out Result> {

    fun execute(params: Params): Result

    /**
     * Use None as Params or Result when an operation takes no input or yields no value.
     */
    object None
}
