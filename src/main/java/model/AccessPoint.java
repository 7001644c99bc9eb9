/*
 * Constructs an access point model through WifiModel's constructor unchanged, so it derives the
 * same channel, capabilities and lock icon.
 */
package model;

import app.model.WifiModel;

/**
 * The name the scan mapper gives a WifiModel.
 */
public final class AccessPoint extends WifiModel {
    public AccessPoint(String ssid, String bssid, Integer wifiStandard, String standardName, Integer standardIcon, int frequencyMhz,
            String channelWidth, String band, int rssi, String security, String distance) {
        super(ssid, bssid, wifiStandard, standardName, standardIcon, frequencyMhz, channelWidth, band, rssi, security, distance);
    }
}
