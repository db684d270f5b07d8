/*
 * Sends named analytics events through Flurry's logEvent, each with a single parameter put into a
 * new map on every call.
 */
package app.ads.analytics;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    /**
     * Logs the event through Flurry with one parameter.
     */
    public static void trackEvent(Activity activity, String event, String param, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(param, value);
        FlurryAgent.logEvent(event, params);
    }
}
