/*
 * Converts a list of Wi-Fi scan results into AccessPoint records for the access-point tab, running
 * as the body of a Kotlin coroutine. For each result it cleans the SSID and derives a Wi-Fi
 * standard label and icon, a channel-width label, a band, a rough distance and a security label.
 * Where a lookup yields null, it falls back to the fragment's not_available string. The finished
 * list is sorted with SignalStrengthComparator. Any exception during mapping yields an empty list
 * instead.
 */
package app.connection.tabs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.LocaleList;

import com.obdevia.wifianalyzer.R;
import com.obdevia.wifianalyzer.fragments.TabAccessPoints;

import model.AccessPoint;
import security.SecurityUtils;
import utils.WifiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The coroutine machinery calls create and then invokeSuspend. The body contains no suspension
 * points, so one invokeSuspend call runs it to completion.
 */
public final class AccessPointScanMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Raw scan results, each expected to be a ScanResult. A null list produces an empty result.
     */
    public final List results;
    public final TabAccessPoints fragment;

    public AccessPointScanMapper(List list, TabAccessPoints tabAccessPoints, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = tabAccessPoints;
        this.results = list;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given continuation and runs it straight away, with
        // Unit as the resume value.
        return ((AccessPointScanMapper) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance shares the same results list and fragment as this one.
        return new AccessPointScanMapper(this.results, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        try {
            List<ScanResult> list = this.results;
            if (list != null) {
                TabAccessPoints tabAccessPoints = this.fragment;
                for (ScanResult scanResult : list) {
                    // From API 33 the SSID comes from the string form of getWifiSsid; on earlier
                    // versions it comes from the SSID field. Quote characters become spaces and
                    // the trim below removes them at the ends, so the quoted name "Home" ends up
                    // as Home.
                    String rawSsid = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? scanResult.SSID : String.valueOf(scanResult.getWifiSsid())).replace('\"', ' ');
                    Intrinsics.checkNotNullExpressionValue(rawSsid, "replace(...)");
                    String ssid = StringsKt.trim(rawSsid).toString();
                    // These four values stay null below API 30, where getWifiStandard is not
                    // available.
                    Integer wifiStandard = null;
                    Integer standardIcon = null;
                    Integer iconRes = null;
                    String standardName = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        standardName = WifiUtils.wifiStandardName(new Integer(scanResult.getWifiStandard()), scanResult.frequency);
                        if (standardName == null) {
                            standardName = tabAccessPoints.getString(R.string.not_available);
                            Intrinsics.checkNotNullExpressionValue(standardName, "getString(...)");
                        }
                        Integer standardValue = new Integer(scanResult.getWifiStandard());
                        // The switch dispatches on the label's hashCode and each case confirms the
                        // match with equals. Only the exact labels Wi-Fi 4, 5, 6, 6E and 7 get
                        // their own icon; any other label, including not_available, gets ic_empty.
                        switch (standardName.hashCode()) {
                            case 1355368593:
                                if (standardName.equals("Wi-Fi 6E")) {
                                    iconRes = new Integer(R.drawable.ic_wifi6e);
                                } else {
                                    iconRes = new Integer(R.drawable.ic_empty);
                                }
                                break;
                            case -1341751758:
                                if (standardName.equals("Wi-Fi 4")) {
                                    iconRes = new Integer(R.drawable.ic_wifi4);
                                } else {
                                    iconRes = new Integer(R.drawable.ic_empty);
                                }
                                break;
                            case -1341751757:
                                if (standardName.equals("Wi-Fi 5")) {
                                    iconRes = new Integer(R.drawable.ic_wifi5);
                                } else {
                                    iconRes = new Integer(R.drawable.ic_empty);
                                }
                                break;
                            case -1341751756:
                                if (standardName.equals("Wi-Fi 6")) {
                                    iconRes = new Integer(R.drawable.ic_wifi6);
                                } else {
                                    iconRes = new Integer(R.drawable.ic_empty);
                                }
                                break;
                            case -1341751755:
                                if (standardName.equals("Wi-Fi 7")) {
                                    iconRes = new Integer(R.drawable.ic_wifi7);
                                } else {
                                    iconRes = new Integer(R.drawable.ic_empty);
                                }
                                break;
                            default:
                                iconRes = new Integer(R.drawable.ic_empty);
                                break;
                        }
                        standardIcon = iconRes;
                        wifiStandard = standardValue;
                    }
                    // channelWidth codes map to labels: 0 to 20 MHz, 1 to 40, 2 to 80, 3 to 160, 4
                    // to 80+ and 5 to 320. Any other code falls back to not_available.
                    Integer widthValue = new Integer(scanResult.channelWidth);
                    String widthLabel = widthValue.intValue() == 0 ? "20 MHz" : widthValue.intValue() == 1 ? "40 MHz" : widthValue.intValue() == 2 ? "80 MHz" : widthValue.intValue() == 3 ? "160 MHz" : widthValue.intValue() == 5 ? "320 MHz" : widthValue.intValue() == 4 ? "80+ MHz" : null;
                    if (widthLabel == null) {
                        widthLabel = tabAccessPoints.getString(R.string.not_available);
                        Intrinsics.checkNotNullExpressionValue(widthLabel, "getString(...)");
                    }
                    String band = WifiUtils.frequencyBand(scanResult.frequency);
                    if (band == null) {
                        band = tabAccessPoints.getString(R.string.not_available);
                        Intrinsics.checkNotNullExpressionValue(band, "getString(...)");
                    }
                    Context context = tabAccessPoints.getContext();
                    Resources resources;
                    Configuration configuration;
                    LocaleList locales;
                    Locale locale;
                    // Uses the first locale of the fragment's configuration, so the decimal
                    // separator in the distance follows the user's settings. Locale.US is used
                    // when the fragment has no context or any step in the chain yields null.
                    if (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null || (locales = configuration.getLocales()) == null || (locale = locales.get(0)) == null) {
                        locale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(locale, "US");
                    }
                    // Estimated distance in metres from the free-space path loss formula
                    String distance = String.format(locale, "~%.1fm", Arrays.copyOf(new Object[]{new Double(Math.pow(10.0d, ((27.55d - (Math.log10(scanResult.frequency) * 20.0d)) + Math.abs(scanResult.level)) / 20.0d))}, 1));
                    String capabilities = scanResult.capabilities;
                    Intrinsics.checkNotNullExpressionValue(capabilities, "capabilities");
                    List securityTypes;
                    // Security types are read only from API 33. Before that, securityLabel
                    // receives an empty list along with the capabilities string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        securityTypes = kotlin.collections.ArraysKt.asList(scanResult.getSecurityTypes());
                    } else {
                        securityTypes = kotlin.collections.CollectionsKt.emptyList();
                    }
                    String security = SecurityUtils.securityLabel(capabilities, securityTypes);
                    String bssid = scanResult.BSSID;
                    Intrinsics.checkNotNullExpressionValue(bssid, "BSSID");
                    arrayList.add(new AccessPoint(ssid, bssid, wifiStandard, standardName, standardIcon, scanResult.frequency, widthLabel, band, scanResult.level, security, distance));
                }
            }
            // Lists of zero or one item are returned unsorted. Longer lists are sorted in place
            // with a SignalStrengthComparator built with the argument 3.
            if (arrayList.size() > 1) {
                SignalStrengthComparator comparator = new SignalStrengthComparator(3);
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList, comparator);
                }
            }
        } catch (Exception e) {
            // Any failure while mapping, such as an element that is not a ScanResult, drops the
            // partly built list and returns an empty one.
            e.printStackTrace();
            arrayList = new ArrayList();
        }
        return arrayList;
    }
}
