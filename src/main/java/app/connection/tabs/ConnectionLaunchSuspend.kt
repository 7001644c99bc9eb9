package app.connection.tabs

import com.obdevia.wifianalyzer.fragments.TabConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block a connectivity change launches: the header is reset, then the connection is loaded
 * and shown.
 */
internal class ConnectionLaunchSuspend(private val connection: TabConnection, unused: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reset touches views, so it runs on the main thread, and it finishes before the
        // loader starts.
        withContext(Dispatchers.Main) {
            ResetConnectionViews(connection, null).invokeSuspend(Unit)
        }
        // This runs only after the reset has returned, so the loaded values are not cleared by it.
        ConnectionInfoLoader(connection).invoke()
    }
}
