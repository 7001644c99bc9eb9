/*
 * Holds one scanned access point and carries it to the detail sheet as a Parcelable. The
 * constructor fills in values derived from its arguments: capabilities starts as the security
 * label, the lock icon follows from the security label, and the channel comes from channelOf. The
 * parcel constructor runs that same constructor and then overwrites the derived and mutable fields
 * with their parcelled values. Because of this, field order in writeToParcel and in the parcel
 * constructor must match exactly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdevia.wifianalyzer.R;

/**
 * One access point of a scan, as the list shows it and the detail sheet receives it.
 */
public class WifiModel implements Parcelable {
    public final String ssid;
    public final String bssid;
    public final Integer wifiStandard;
    public final String standardName;
    public final Integer standardIcon;
    public final int frequencyMhz;
    public final String channelWidth;
    public final String band;
    public final int rssi;
    public final String security;
    public final String distance;
    /**
     * These five fields can change after construction. For example, the list's tap handler sets
     * vendor and country before the model is parcelled.
     */
    public Integer securityIconRes;
    public String capabilities;
    public String vendor;
    public String channel;
    public String country;

    public WifiModel(String ssid, String bssid, Integer wifiStandard, String standardName, Integer standardIcon, int frequencyMhz,
            String channelWidth, String band, int rssi, String security, String distance) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.wifiStandard = wifiStandard;
        this.standardName = standardName;
        this.standardIcon = standardIcon;
        this.frequencyMhz = frequencyMhz;
        this.channelWidth = channelWidth;
        this.band = band;
        this.rssi = rssi;
        this.security = security;
        this.distance = distance;
        this.capabilities = security;
        // Only the exact label "Open" gets the open lock. Any other label, including null, gets
        // the closed lock.
        this.securityIconRes = "Open".equals(security) ? R.drawable.ic_lock_open : R.drawable.ic_lock;
        this.channel = String.valueOf(channelOf(frequencyMhz));
    }

    /** The channel number of a frequency in MHz on the 2.4, 5 or 6 GHz band. */
    public static int channelOf(int frequencyMhz) {
        // 2484 MHz is channel 14, which is off the 5 MHz grid of the others. (2484-2407)/5 would
        // give 15.
        if (frequencyMhz == 2484) {
            return 14;
        }
        if (frequencyMhz < 2500) {
            // For example, 2462 becomes (2462-2407)/5 = 11, and 2412 becomes 1.
            return (frequencyMhz - 2407) / 5;
        }
        // 5 GHz is counted from 5000 and 6 GHz from 5950. For example, 5745 gives (5745-5000)/5 =
        // 149, and 5955 gives (5955-5950)/5 = 1. Integer division truncates any frequency that is
        // off the grid.
        return frequencyMhz < 5925 ? (frequencyMhz - 5000) / 5 : (frequencyMhz - 5950) / 5;
    }

    protected WifiModel(Parcel in) {
        // The reads follow the constructor's argument order and match the first eleven writes in
        // writeToParcel. Nullable Integers use readValue so that null survives the round trip.
        this(in.readString(), in.readString(), (Integer) in.readValue(null), in.readString(), (Integer) in.readValue(null), in.readInt(),
                in.readString(), in.readString(), in.readInt(), in.readString(), in.readString());
        // Reads here replace the values the constructor just derived, so a changed vendor or
        // channel is kept.
        securityIconRes = (Integer) in.readValue(null);
        capabilities = in.readString();
        vendor = in.readString();
        channel = in.readString();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ssid);
        out.writeString(bssid);
        out.writeValue(wifiStandard);
        out.writeString(standardName);
        out.writeValue(standardIcon);
        out.writeInt(frequencyMhz);
        out.writeString(channelWidth);
        out.writeString(band);
        out.writeInt(rssi);
        out.writeString(security);
        out.writeString(distance);
        out.writeValue(securityIconRes);
        out.writeString(capabilities);
        out.writeString(vendor);
        out.writeString(channel);
        out.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this creator to rebuild models through the parcel constructor.
     */
    public static final Creator<WifiModel> CREATOR = new Creator<WifiModel>() {
        @Override
        public WifiModel createFromParcel(Parcel in) {
            return new WifiModel(in);
        }

        @Override
        public WifiModel[] newArray(int size) {
            return new WifiModel[size];
        }
    };
}
