/*
 * Lists nearby Wi-Fi access points, or shows a card explaining why it cannot. Each onResume
 * registers a scan-results receiver and checks fine-location permission. With permission granted,
 * updateWifiStatus checks that Wi-Fi and device location are both on, then shows the list and
 * launches a scan; otherwise it shows the card and records statusReason. The views, adapter,
 * counters and statusReason are public and mutable so the receiver, click listeners and scan code
 * can read and update them.
 */
package com.obdevia.wifianalyzer.fragments

import adapters.AccessPointAdapter
import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.obdevia.wifianalyzer.MainActivity
import com.obdevia.wifianalyzer.R
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import app.connection.tabs.AccessPointClickListener
import app.connection.tabs.scanAccessPoints
import app.connection.tabs.RefreshAccessPointsAction
import app.connection.tabs.WifiStateReceiver

class TabAccessPoints : Fragment() {

    /**
     * These stay null until onCreateView runs, so each use goes through a safe call.
     */
    var recyclerView: RecyclerView? = null
    var adapter: AccessPointAdapter? = null
    var iconView: ImageView? = null
    var statusText: TextView? = null
    @JvmField var filterChip: Chip? = null
    var cardView: MaterialCardView? = null

    @JvmField var retryCount = 0
    @JvmField var scanCount = 0
    @JvmField var lastScanCount = 0

    /**
     * Set to "location" or "wifi" when the card is shown, and left unchanged when the list is
     * shown.
     */
    @JvmField var statusReason = ""

    /**
     * Created once with the fragment and reused by each register and unregister pair in onResume
     * and onPause.
     */
    val scanResultsReceiver = WifiStateReceiver(0, this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root =
            inflater.inflate(R.layout.fragment_tab_access_point, container, false)

        recyclerView = root.findViewById(R.id.wifi_rv)

        val permBtn: MaterialButton = root.findViewById(R.id.permission_btn)
        iconView = root.findViewById(R.id.wifi_icon)
        statusText = root.findViewById(R.id.wifi_status_message)
        cardView = root.findViewById(R.id.permissionCard)

        filterChip = root.findViewById(R.id.wifi_bssid_filter_chip)

        // One listener class serves three controls; the integer 0, 1 or 2 tells it whether the
        // permission button, a chip click or the chip's close icon fired.
        permBtn.setOnClickListener(
            AccessPointClickListener(
                this,
                0
            )
        )

        // Before Android 12 the button is tinted with MainActivity.accentColor, which holds the
        // stored colour only once MainActivity.onCreate has run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permBtn.setBackgroundColor(MainActivity.accentColor)
            permBtn.setTextColor(Color.WHITE)
        }

        // The adapter is null when the fragment has no context; it starts with an empty list, so
        // nothing appears until a scan fills it.
        adapter = context?.let { contextNotNull -> AccessPointAdapter(contextNotNull) }
        
        adapter?.updateList(ArrayList())

        val orientation = resources.configuration.orientation

        // In landscape a one-column grid is used, which lays out like the vertical list used
        // otherwise.
        val layoutManager = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE ->
                GridLayoutManager(requireContext(), 1)
            else ->
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        filterChip?.setOnClickListener(
            AccessPointClickListener(
                this,
                1
            )
        )
        filterChip?.setOnCloseIconClickListener(
            AccessPointClickListener(
                this,
                2
            )
        )

        return root
    }

    override fun onPause() {
        // Unregistering here matches the registration in onResume, so scan broadcasts reach the
        // fragment only while it is resumed.
        context?.unregisterReceiver(scanResultsReceiver)
        super.onPause()
    }

    override fun onResume() {

        super.onResume()

        context?.registerReceiver(
            scanResultsReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )

        // Without fine-location permission nothing is scanned here; the request goes to
        // PermissionRequester with an action built on this fragment.
        if (context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            updateWifiStatus()
        } else {


            PermissionRequester.request(
                context,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RefreshAccessPointsAction(this)
            )

        }

    }

    fun updateWifiStatus() {

        // If the fragment is detached, wifiManager is null, the state check fails and the
        // Wi-Fi-off card is shown.
        val wifiManager = context
            ?.applicationContext
            ?.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        if (wifiManager?.wifiState == WifiManager.WIFI_STATE_ENABLED) {

            val locationContext = context
            // This checks whether device location is switched on, which is separate from the
            // permission checked in onResume.
            val isLocationGranted = if (locationContext != null) {

                val locationManager = locationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                LocationManagerCompat.isLocationEnabled(locationManager)


            } else false

            if (isLocationGranted) {

                cardView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                filterChip?.visibility = View.VISIBLE

                // The list and chip are made visible before the scan starts, so results appear in
                // a visible list.
                startScan()

            } else {
                statusText?.text = getString(R.string.turn_on_location)
                iconView?.setImageResource(R.drawable.ic_outline_wrong_location_24)

                recyclerView?.visibility = View.GONE
                filterChip?.visibility = View.GONE
                cardView?.visibility = View.VISIBLE

                statusReason = "location"


            }


        } else {

            statusText?.text = getString(R.string.turn_on_wifi)
            iconView?.setImageResource(R.drawable.ic_wifi_off_icon)

            recyclerView?.visibility = View.GONE
            filterChip?.visibility = View.GONE
            cardView?.visibility = View.VISIBLE

            statusReason = "wifi"

        }
    }

    fun startScan() {
        // The coroutine runs in the fragment's lifecycleScope and is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch { scanAccessPoints() }
    }

    /** Reloads the list; the Java callers start the load here. */
    fun loadAccessPoints() = startScan()

}
