/*
 * Calls the suspending invoker with args and returns its result unchanged.
 */
package app.coroutines

internal suspend fun <R, T> SuspendInvoker(
    invoker: suspend (T) -> R,
    args: T
): R {
    return invoker.invoke(args)
}
