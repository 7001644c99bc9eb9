/*
 * Gathers the active network's addressing details and hands them to the connection tab on the main
 * thread. It reads LinkProperties once and derives the subnet mask, the IPv4 default gateway, the
 * DNS servers and the internal IPv4 and IPv6 addresses, replacing missing values with the
 * not-available string. A chain of transport checks then picks one branch: Wi-Fi first, then
 * Ethernet, then cellular, else no connection. Only the Wi-Fi branch also reads WifiManager for
 * DHCP, link speed and band. Every path ends with onConnectionInfoLoaded.
 */
package app.connection.tabs

import android.content.Context
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import com.obdevia.wifianalyzer.R
import com.obdevia.wifianalyzer.fragments.TabConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.WifiUtils

/**
 * Holds no state of its own; every value is a local of one invoke call, and each UI call is
 * wrapped in withContext(Dispatchers.Main) so the gathering itself can run off the main thread.
 */
internal class ConnectionInfoLoader(private val connection: TabConnection) {

    /**
     * Must be called from a coroutine; each main-thread call suspends until it has run, so the
     * views of a branch are shown before their info is filled in.
     */
    suspend operator fun invoke() {
        var internalIpv4Address = ""
        var internalIpv6Address = ""
        // Stays the not-available string unless an IPv4 default route is found below.
        var gateway: String = connection.getString(R.string.not_available_symbol)
        var subnetMask: String? = null
        var dnsList: List<InetAddress?>? = null
        val connectivityManager = connection.connectivityManager
        val linkProperties: LinkProperties? =
            connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)
        if (linkProperties != null) {
            try {
                val networkInterface =
                    NetworkInterface.getByName(linkProperties.interfaceName)
                // Stays 0 when the interface has no IPv4 address.
                var networkPrefixLength: Int = 0
                val interfaceAddresses = networkInterface?.interfaceAddresses
                if (interfaceAddresses != null) {
                    for (interfaceAddress in interfaceAddresses) {
                        // The mask follows the IPv4 address; IPv6 prefix lengths are skipped.
                        if (interfaceAddress.address is Inet4Address) {
                            networkPrefixLength = interfaceAddress.networkPrefixLength.toInt()
                        }
                    }
                }
                // Build the mask by shifting the sign bit right (prefix length - 1) times
                var value: Int = Int.MIN_VALUE
                for (i in 0 until networkPrefixLength - 1) {
                    value = value shr 1
                }
                // The octets are taken from the high byte down, so the dotted text is in network
                // order; getByName on a numeric literal only parses it and does no DNS lookup.
                subnetMask = InetAddress.getByName(
                    "${(value shr 24) and 0xFF}.${(value shr 16) and 0xFF}.${(value shr 8) and 0xFF}.${value and 0xFF}"
                ).hostAddress
            } catch (e: Exception) {
                // Any failure here leaves subnetMask null, which the check below turns into the
                // not-available string.
                e.printStackTrace()
            }
        }
        if (subnetMask == null) {
            subnetMask = connection.getString(R.string.not_available_symbol)
        }
        // If several IPv4 default routes exist, the last one listed wins.
        for (route in linkProperties?.routes ?: emptyList()) {
            if (route.isDefaultRoute && route.gateway is Inet4Address) {
                gateway = route.gateway?.hostAddress ?: connection.getString(R.string.not_available_symbol)
            }
        }
        if (linkProperties != null) {
            // dnsList stays null without link properties and is passed on unchanged to every
            // branch.
            dnsList = linkProperties.dnsServers
        }
        if (linkProperties != null) {
            // IPv4 addresses are appended with no separator, while each IPv6 address is followed
            // by a newline.
            for (linkAddress in linkProperties.linkAddresses) {
                if (linkAddress.address is Inet4Address) {
                    internalIpv4Address += linkAddress.address.hostAddress
                } else {
                    internalIpv6Address += linkAddress.address.hostAddress + "\n"
                }
            }
        }
        // trim is needed because the IPv6 text always ends in newlines, so only a trimmed check
        // sees it as empty.
        if (internalIpv4Address.trim().isEmpty()) {
            internalIpv4Address = connection.getString(R.string.not_available_symbol)
        }
        if (internalIpv6Address.trim().isEmpty()) {
            internalIpv6Address = connection.getString(R.string.not_available_symbol)
        }
        val networkInterfaceName = linkProperties?.interfaceName ?: connection.getString(R.string.not_available_symbol)
        // Wi-Fi is tested before Ethernet and cellular, so a network reporting several transports
        // is shown as Wi-Fi.
        if (connection.isTransport(connection.connectivityManager, NetworkCapabilities.TRANSPORT_WIFI)) {
            withContext(Dispatchers.Main) {
                connection.showWifiViews()
            }
            val wifiManager =
                connection.context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo
            val context = connection.context
            val dhcpHashMap: HashMap<String, String?> = HashMap()
            var ip: String? = ""
            if (context != null) {
                val dhcpInfo = wifiManager!!.dhcpInfo
                val serverAddress = dhcpInfo.serverAddress
                try {
                    // dhcpInfo keeps the address as an int whose lowest byte is the first octet,
                    // so it is written little-endian; e.g. 0x0101A8C0 gives bytes C0 A8 01 01,
                    // i.e. 192.168.1.1. If conversion fails, ip stays the empty string.
                    ip = InetAddress.getByAddress(
                        ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(serverAddress).array()
                    ).hostAddress
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                }
                dhcpHashMap.put("dhcpServer", ip)
                dhcpHashMap.put(
                    "lease",
                    "${dhcpInfo.leaseDuration} ${
                        context.getString(
                            R.string.seconds
                        )
                    }"
                )
            } else {
                dhcpHashMap.put("dhcpServer", "0.0.0.0")
                dhcpHashMap.put("lease", "0")
            }
            // Both keys are always set above, so these fallbacks apply only when a stored value is
            // null.
            val dhcpServer = dhcpHashMap["dhcpServer"]
                ?: connection.getString(R.string.not_available_symbol)
            val lease = dhcpHashMap["lease"]
                ?: connection.getString(R.string.not_available_symbol)
            val linkSpeed = if (wifiInfo != null) {
                wifiInfo.linkSpeed.toString() + " Mbps"
            } else {
                connection.getString(R.string.not_available_symbol)
            }
            val frequency: Int = wifiInfo?.frequency ?: 0
            val frequencyText = "$frequency MHz"
            var wifiStandard = ""
            // wifiStandard exists only from Android R on; on older versions the text stays empty
            // and the band labels below use a fixed form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wifiStandard = WifiUtils.wifiStandardName(wifiInfo?.wifiStandard, 0) ?: ""
            }
            // Band is chosen from the frequency: 5925 MHz and above is 6 GHz, above 2500 is 5 GHz,
            // the rest 2.4 GHz; e.g. 5180 gives "<standard> (5 GHz)", 2437 gives 2.4 GHz.
            val bandFreq: String = when {
                frequency >= 5925 -> {"$wifiStandard (6 GHz)" }
                frequency > 2500 -> {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    "$wifiStandard (5 GHz)"
                } else {
                    "5 GHZ"
                }}
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    "$wifiStandard (2.4 GHz)"
                } else {
                    "2.4 GHZ"
                }
            }
            withContext(Dispatchers.Main) {
                connection.showConnectionInfo(
                    bandFreq,
                    wifiStandard,
                    internalIpv4Address,
                    internalIpv6Address,
                    gateway,
                    subnetMask,
                    dhcpServer,
                    lease,
                    dnsList,
                    frequencyText,
                    linkSpeed,
                    networkInterfaceName,
                    wifiInfo
                )
            }
        } else if (connection.isTransport(connection.connectivityManager, NetworkCapabilities.TRANSPORT_ETHERNET)) {
            // The Ethernet branch passes the whole LinkProperties to the tab instead of a
            // WifiInfo.
            withContext(Dispatchers.Main) {
                connection.showEthernetViews()
            }
            withContext(Dispatchers.Main) {
                connection.showEthernetInfo(
                    internalIpv4Address,
                    internalIpv6Address,
                    gateway,
                    subnetMask,
                    linkProperties,
                    dnsList,
                    networkInterfaceName
                )
            }
        } else if (connection.isTransport(connection.connectivityManager, NetworkCapabilities.TRANSPORT_CELLULAR)) {
            withContext(Dispatchers.Main) {
                connection.showCellularViews(internalIpv4Address)
            }
            withContext(Dispatchers.Main) {
                connection.showCellularInfo(
                    internalIpv4Address,
                    internalIpv6Address,
                    gateway,
                    subnetMask,
                    dnsList,
                    networkInterfaceName
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                connection.showNoConnection()
            }
        }
        // Runs after whichever branch was taken, including the no-connection one.
        withContext(Dispatchers.Main) {
            connection.onConnectionInfoLoaded()
        }
    }
}
