/*
 * Reads the latest Wi-Fi scan results and maps them to access-point models on a background
 * dispatcher. It then narrows them with three filters in a row, so an entry must pass all of them,
 * and gives the result to the adapter. retryCount picks a band, scanCount picks a Wi-Fi standard
 * name from WifiUtils, and lastScanCount picks a signal tier. For each filter, any value outside
 * its numbered cases, 0 included, keeps every entry.
 */
package app.connection.tabs

import android.content.Context
import android.net.wifi.WifiManager
import utils.WifiUtils
import com.obdevia.wifianalyzer.fragments.TabAccessPoints
import kotlinx.coroutines.withContext

internal suspend fun TabAccessPoints.scanAccessPoints(
) {
    // When the fragment has no context or the service lookup gives null, wifiManager is null and
    // rawResults is null, and that null is handed to the mapper as is.
    val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    val rawResults = wifiManager?.scanResults

    // Only the mapping runs on Dispatchers.Default; the filters after the block run on the
    // caller's dispatcher.
    val filteredList = withContext(kotlinx.coroutines.Dispatchers.Default) {
        AccessPointScanMapper(rawResults, this@scanAccessPoints, null).invokeSuspend(Unit) as List<model.AccessPoint>
    }.filter { wifi ->
        when (retryCount) {
            // Band comes from frequency: 2437 gives 2.4GHz, 5180 gives 5GHz and 5955 gives 6GHz,
            // while exactly 2500 still counts as 2.4GHz and exactly 5925 as 6GHz. Case 1 keeps
            // 2.4GHz, 2 keeps 5GHz and 3 keeps 6GHz.
            1 -> (when {
                wifi.frequencyMhz >= 5925 -> "6GHz"
                wifi.frequencyMhz > 2500 -> "5GHz"
                else -> "2.4GHz"
            }) == "2.4GHz"
            2 -> (when {
                wifi.frequencyMhz >= 5925 -> "6GHz"
                wifi.frequencyMhz > 2500 -> "5GHz"
                else -> "2.4GHz"
            }) == "5GHz"
            3 -> (when {
                wifi.frequencyMhz >= 5925 -> "6GHz"
                wifi.frequencyMhz > 2500 -> "5GHz"
                else -> "2.4GHz"
            }) == "6GHz"
            else -> true
        }
    }.toMutableList().filter { wifi ->
        when (scanCount) {
            // The match is on the exact label, so for values 1 to 6, a standard whose name is none
            // of these six labels is always dropped.
            1 -> WifiUtils.wifiStandardName(wifi.wifiStandard, wifi.frequencyMhz) == "Wi-Fi 1/2/3"
            2 -> WifiUtils.wifiStandardName(wifi.wifiStandard,  wifi.frequencyMhz) == "Wi-Fi 4"
            3 -> WifiUtils.wifiStandardName(wifi.wifiStandard, wifi.frequencyMhz) == "Wi-Fi 5"
            4 -> WifiUtils.wifiStandardName(wifi.wifiStandard,  wifi.frequencyMhz) == "Wi-Fi 6"
            5 -> WifiUtils.wifiStandardName(wifi.wifiStandard,wifi.frequencyMhz) == "Wi-Fi 6E"
            6 -> WifiUtils.wifiStandardName(wifi.wifiStandard, wifi.frequencyMhz) == "Wi-Fi 7"
            else -> true
        }
    }.toMutableList().filter { wifi ->
        when (lastScanCount) {
            // Tiers are inclusive at each bound: -85 or -80 is weak, -75 or -70 is fair, -65 or
            // -60 is good, and -55 is best. Here 1 keeps the strongest tier and 4 the weakest.
            1 -> (when {
                wifi.rssi <= -80 -> "weak"
                wifi.rssi <= -70 -> "fair"
                wifi.rssi <= -60 -> "good"
                else -> "best"
            }) == "best"
            2 -> (when {
                wifi.rssi <= -80 -> "weak"
                wifi.rssi <= -70 -> "fair"
                wifi.rssi <= -60 -> "good"
                else -> "best"
            }) == "good"
            3 -> (when {
                wifi.rssi <= -80 -> "weak"
                wifi.rssi <= -70 -> "fair"
                wifi.rssi <= -60 -> "good"
                else -> "best"
            }) == "fair"
            4 -> (when {
                wifi.rssi <= -80 -> "weak"
                wifi.rssi <= -70 -> "fair"
                wifi.rssi <= -60 -> "good"
                else -> "best"
            }) == "weak"
            else -> true
        }
    }.toMutableList()

    // With no adapter, the filtered list is dropped and nothing is shown.
    adapter?.updateList(filteredList)

}
