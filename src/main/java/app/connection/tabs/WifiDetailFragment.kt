/*
 * Shows one access point in a bottom sheet, read from a WifiModel parcelable stored under
 * "wifiModel" in the fragment arguments. onCreateView inflates the layout, looks up its views and
 * fills them from the model. A null wifiStandard hides the standard, security and capabilities
 * rows. RSSI drives the signal icon and badge colour, and frequency drives the band label. If any
 * step throws, the error is printed and the view is returned filled only up to that step.
 */
package app.connection.tabs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.WifiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevia.wifianalyzer.R

class WifiDetailFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wifi_detail, container, false)

        val tvSsid = view.findViewById<TextView>(R.id.tv_ssid)
        val tvantitle = view.findViewById<TextView>(R.id.tv_an)
        val tvBssid = view.findViewById<TextView>(R.id.tv_bssid)
        val tvWifiStandard = view.findViewById<TextView>(R.id.tv_wifi_standard)
        val tvCaps = view.findViewById<TextView>(R.id.tv_caps)
        val tvRssi = view.findViewById<TextView>(R.id.tv_rssi)
        val tvHzSignal = view.findViewById<TextView>(R.id.tv_hz_signal)
        val tvBand = view.findViewById<TextView>(R.id.tv_band)
        val tvVendor = view.findViewById<TextView>(R.id.tv_vendor)
        val tvChannel = view.findViewById<TextView>(R.id.tv_channel)
        val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
        val tvCountry = view.findViewById<TextView>(R.id.tv_country)


        val tvSecurityIcon = view.findViewById<ImageView>(R.id.tv_security_icon)
        val tvSlvel = view.findViewById<ImageView>(R.id.tv_signal_level)


        try{
            // Missing arguments or a missing key give null, which flows through the safe calls
            // below and leaves the text fields empty.
            val wifi = arguments?.getParcelable<WifiModel>("wifiModel")

            tvSsid.text = wifi?.ssid
            tvantitle.text = wifi?.ssid
            tvBssid.text = wifi?.bssid

            // The security icon is set only in the else branch, so it is only ever filled when a
            // standard value is present.
            if (wifi?.wifiStandard == null) {
                view.findViewById<TextView>(R.id.tv_wifi_standard).visibility = View.GONE
                view.findViewById<ImageView>(R.id.tv_security_icon).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_caps).visibility = View.GONE
                view.findViewById<TextView>(R.id.title_caps).visibility = View.GONE
                view.findViewById<TextView>(R.id.title_wifi_standard).visibility = View.GONE
            } else {
                wifi.securityIconRes?.let { tvSecurityIcon.setImageResource(it) }
                // UNKNOWN and any value not listed give null, which leaves tv_wifi_standard empty
                // but still visible, unlike the hidden rows used for a null standard.
                val wifiStandard: String? = when (wifi.wifiStandard) {
                    ScanResult.WIFI_STANDARD_UNKNOWN -> null
                    ScanResult.WIFI_STANDARD_LEGACY -> "Wi-Fi 802.11a/b/g"
                    ScanResult.WIFI_STANDARD_11N -> "Wi-Fi 802.11n"
                    ScanResult.WIFI_STANDARD_11AC -> "Wi-Fi 802.11ac"
                    ScanResult.WIFI_STANDARD_11AX -> "Wi-Fi 802.11ax"
                    ScanResult.WIFI_STANDARD_11AD -> "Wi-Fi 802.11ad"
                    ScanResult.WIFI_STANDARD_11BE -> "Wi-Fi 802.11be"

                    else -> null
                }
                tvWifiStandard.text = wifiStandard
                tvCaps.text = wifi.capabilities
            }


            // With no model, rssi is 0, which lands in the strongest tier: full-strength icon and
            // green badge.
            val rssi = wifi?.rssi ?:0
            // Uses the same bounds as the list filter: -85 gives strength0, -75 gives strength1,
            // -65 gives strength2 and -50 gives strength3.
            val signalIconRes = when {
                rssi <= -80 -> R.drawable.wifi_signal_strength0
                rssi <= -70 -> R.drawable.wifi_signal_strength1
                rssi <= -60 -> R.drawable.wifi_signal_strength2
                else -> R.drawable.wifi_signal_strength3
            }
            val color = when {
                rssi <= -80 -> Color.parseColor("#F4511E")    // weak - deep orange
                rssi <= -70 -> Color.parseColor("#FFB300")   // fair - amber/yellow
                rssi <= -60 -> Color.parseColor("#C0CA33")   // good - lime green
                else -> Color.parseColor("#43A047")         // strong - green
            }
            tvSlvel.setImageResource(signalIconRes)

            val rssiText = "$rssi dBm"
            // If the tv_hz_signal background is not a GradientDrawable, the cast throws and the
            // catch below is reached, so the RSSI text, band, vendor, channel, distance and
            // country stay unset.
            val background = tvHzSignal.background as GradientDrawable
            // SRC_ATOP paints the colour only where the shape is already drawn, so the badge keeps
            // its outline and changes colour.
            background.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, androidx.core.graphics.BlendModeCompat.SRC_ATOP))
            tvHzSignal.text =rssiText
            // Both views show the same text, for example "-67 dBm".
            tvRssi.text =rssiText

            // Band is inferred from frequency alone: 2412 gives 2.4GHz, 5180 gives 5GHz, 5925 and
            // above gives 6GHz; a missing frequency (0) shows 2.4GHz.
            val freq =wifi?.frequencyMhz?: 0
            // Same band rule as the access-point list filter, so the label matches the band filter
            // used there.
            tvBand.text = when {
                freq >= 5925 -> "6GHz"
                freq > 2500 -> "5GHz"
                else -> "2.4GHz"
            }


            // These values are shown as given; a null clears the text.
            tvVendor.text = wifi?.vendor
            tvChannel.text = wifi?.channel
            tvDistance.text = wifi?.distance
            tvCountry.text = wifi?.country
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }


        return view
    }
}
