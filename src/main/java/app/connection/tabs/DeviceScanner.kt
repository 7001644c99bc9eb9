/*
 * Probes the addresses sharing the gateway's first three octets for reachable hosts and adds each
 * new one to the devices tab. It takes the last IPv4 default gateway and the own IPv4 addresses
 * from LinkProperties, stores them in subnetInfo, then checks .1 to .255 in order, refreshing the
 * list on the main thread after each addition and calling scanFinished at the end.
 */
package app.connection.tabs

import android.net.LinkProperties
import com.obdevia.wifianalyzer.fragments.TabDevices
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import model.DeviceInfo

internal class DeviceScanner(private val devices: TabDevices, unused: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        withContext(Dispatchers.Main) {
            devices.refreshDevices()
        }
        val connectivityManager = devices.connectivityManager
        val linkProperties: LinkProperties? =
            connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)
        val internalSb = StringBuilder()
        for (linkAddress in linkProperties?.linkAddresses ?: emptyList()) {
            if (linkAddress.address is Inet4Address) {
                internalSb.append(linkAddress.address.hostAddress)
            }
        }
        var gateway = ""
        for (route in linkProperties?.routes ?: emptyList()) {
            if (route.isDefaultRoute && route.gateway is Inet4Address) {
                gateway = route.gateway?.hostAddress ?: ""
            }
        }
        devices.subnetInfo?.gateway = gateway
        devices.subnetInfo?.ipAddress = internalSb.toString()
        val subnet = gateway.substring(0, gateway.lastIndexOf(".") + 1)
        for (i in 1..255) {
            try {
                val host = InetAddress.getByName(subnet + i)
                // Each probe waits at most 50 ms, so 255 unreachable hosts take about 12.75 s in
                // all.
                if (host.isReachable(50)) {
                    val newDevice = DeviceInfo(host.hostAddress ?: "", host.canonicalHostName)
                    // Duplicates are skipped through contains, which relies on DeviceInfo
                    // equality.
                    if (!devices.devices.contains(newDevice)) {
                        devices.devices.add(newDevice)
                        withContext(Dispatchers.Main) {
                            devices.refreshDevices()
                        }
                    }
                }
                devices.progressIndicator?.setProgress(i, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Lets the scan be cancelled between probes and gives other coroutines a turn.
            yield()
        }
        withContext(Dispatchers.Main) {
            devices.scanFinished()
        }
    }
}
