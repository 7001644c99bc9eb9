package security;

import java.util.ArrayList;
import java.util.List;

import app.ui.SecurityTypes;

/**
 * The security label of an access point.
 */
public final class SecurityUtils {
    /**
     * The index is the platform code, for example 2 is "PSK" and 4 is "SAE". The order must match
     * the codes.
     */
    private static final String[] TYPE_NAMES = {"Open", "WEP", "PSK", "EAP", "SAE", "WPA3-Enterprise (192-bit)", "OWE",
            "WAPI PSK", "WAPI Certificate", "WPA3-Enterprise", "OSEN", "Passpoint R1/R2", "Passpoint R3", "DPP"};

    /**
     * The platform's security types (WifiInfo.SECURITY_TYPE_* codes) joined with "/" when given;
     * otherwise read from the capabilities string: WPA3 (SAE, Suite B, OWE), WPA2, WPA, WEP or Open.
     */
    public static String securityLabel(String capabilities, List securityTypes) {
        // securityTypes must not be null. An empty list falls through to reading the capabilities
        // string.
        if (!securityTypes.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (Object type : securityTypes) {
                int code = (Integer) type;
                // A code outside the table is shown as its number.
                names.add(code >= 0 && code < TYPE_NAMES.length ? TYPE_NAMES[code] : String.valueOf(code));
            }
            // For example codes [2, 4] give "PSK/SAE".
            return String.join("/", names);
        }
        // The WPA3 markers are checked first. A capabilities string such as "[RSN-SAE-CCMP]" also
        // contains "RSN" and would otherwise read as WPA2.
        for (Object wpa3 : SecurityTypes.securityTypes) {
            if (capabilities.contains((String) wpa3)) {
                return "WPA3";
            }
        }
        // WPA2 is checked before WPA, because "WPA2" contains "WPA".
        if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return "WPA2";
        }
        if (capabilities.contains("WPA")) {
            return "WPA";
        }
        // When nothing matches the label is "Open", for example for "[ESS]".
        return capabilities.contains("WEP") ? "WEP" : "Open";
    }
}
