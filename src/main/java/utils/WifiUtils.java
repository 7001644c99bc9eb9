package utils;

/**
 * Names of Wi-Fi generations and bands.
 */
public final class WifiUtils {

    /**
     * The generation of a ScanResult.WIFI_STANDARD_* code; 802.11ax on 6 GHz is Wi-Fi 6E. Null for
     * an unknown code.
     */
    public static String wifiStandardName(Integer standard, int frequency) {
        if (standard == null) {
            return null;
        }
        // Any code not listed, including 0, gives null.
        switch (standard) {
            case 1:
                return "Wi-Fi 1/2/3";
            case 4:
                return "Wi-Fi 4";
            case 5:
                return "Wi-Fi 5";
            case 6:
                // 802.11ax at 5925 MHz or above is 6E: 6115 gives "Wi-Fi 6E", 5180 gives "Wi-Fi
                // 6".
                return frequency >= 5925 ? "Wi-Fi 6E" : "Wi-Fi 6";
            case 8:
                return "Wi-Fi 7";
            default:
                return null;
        }
    }

    /** The band of a frequency in MHz; null when it is in none of the three. */
    public static String frequencyBand(int frequency) {
        // 2484 MHz, channel 14, falls inside this range.
        if (frequency >= 2400 && frequency < 2500) {
            return "2.4 GHz";
        }
        // The upper bound 5900 is exclusive and 6 GHz starts at 5925, so 5900 to 5924 gives null.
        if (frequency >= 4900 && frequency < 5900) {
            return "5 GHz";
        }
        // The upper bound 7125 is inclusive.
        if (frequency >= 5925 && frequency <= 7125) {
            return "6 GHz";
        }
        return null;
    }
}
