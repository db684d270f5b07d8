/*
 * Checks that AdConfigManager.initRemoteConfig turns served remote-config values into stored ad
 * ids and settings. Each test builds a map of served keys and passes it to configured. configured
 * installs the map as FirebaseRemoteConfig.server, starts a fresh activity, runs initRemoteConfig
 * and idles. The test then reads results back through AdConfigManager's getters, or straight from
 * the activity's private preferences named after its package. Block values are JSON written with
 * single quotes and then Base64-encoded; plain keys such as premium are served as text.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import app.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AdConfigManagerTest extends AppCase {

    /**
     * Every single quote becomes a double quote before encoding, so the JSON literals can be
     * written inside Java strings without escapes. For example {'a':1} becomes {"a":1}, and its
     * UTF-8 bytes are then Base64-encoded.
     */
    private static String encoded(String json) {
        return Base64.getEncoder().encodeToString(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds one ads list with an adx, an fb and an admob entry, each id being the prefix plus its
     * type. For example "banner" gives banner-adx, banner-fb and banner-admob, so an assertion can
     * tell which type's id reached which getter.
     */
    private static String ids(String prefix) {
        return "{'ads':[{'type':'adx','id':'" + prefix + "-adx'},{'type':'fb','id':'" + prefix + "-fb'},{'type':'admob','id':'" + prefix + "-admob'}]}";
    }

    /**
     * Returns a new mutable map on each call, so a test can overwrite single keys, as the
     * malformed-block test does, without affecting other tests.
     */
    private static Map<String, String> served() {
        Map<String, String> values = new HashMap<>();
        // Both open-ad placements carry an admob and an adx entry; only the admob entries have a
        // property field.
        values.put("open_ads", encoded("{'open_ads':{'ads':[{"
                + "'start_app':{'ads':[{'type':'admob','id':'start-admob','property':'p'},{'type':'adx','id':'start-adx'}]},"
                + "'onResume':{'ads':[{'type':'admob','id':'resume-admob','property':'p'},{'type':'adx','id':'resume-adx'}]}}]}}"));
        // The mediation flags are given as strings, not JSON booleans or numbers.
        values.put("full", encoded("{'full_ads':{'ads':[{'mediation':{'enable':'true','priority':'1'},'full':{'run_app':" + ids("full") + "}}]}}"));
        values.put("ma", encoded("{'apps':[{'pkm':'com.example.more','title':'More','des':'An app','cover':'cover.png'}]}"));
        values.put("bn", encoded("{'bn_ads':{'param_banner':" + ids("banner") + "}}"));
        values.put("nt", encoded("{'nt_ads':{'param_native':" + ids("native") + "}}"));
        values.put("premium", "true");
        values.put("time_show_inters", "30");
        return values;
    }

    private static Activity configured(Map<String, String> server) {
        // A null map is how the second test runs with nothing served.
        FirebaseRemoteConfig.server = server;
        // appList is static, so it is emptied here or entries from an earlier test would inflate
        // the count checked below.
        AdConfigManager.appList.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.initRemoteConfig(activity);
        idle();
        return activity;
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void servedValuesReachThePreferences() {
        Activity activity = configured(served());

        assertEquals("start-admob", AdConfigManager.getIdOpenAdsStart(activity));
        assertEquals("resume-admob", AdConfigManager.getIdOpenAdsResume(activity));
        // Start and resume both name an Ad Manager open ad: resume's wins.
        assertEquals("resume-adx", AdConfigManager.getIdOpenAdAdx(activity));
        assertEquals("full-admob", AdConfigManager.getIdInterstitialAdmob(activity));
        assertEquals("full-fb", AdConfigManager.getInterstitialFan(activity));
        assertEquals("full-adx", prefs(activity).getString("ID_INTERS_ADX", null));
        assertEquals("banner-admob", AdConfigManager.getIdBannerAdmob(activity));
        assertEquals("banner-fb", AdConfigManager.getBannerFan(activity));
        assertEquals("banner-adx", AdConfigManager.getIdBannerAdx(activity));
        assertEquals("native-fb", AdConfigManager.getNativeFan(activity));
        assertEquals("native-adx", AdConfigManager.getIdNativeAdx(activity));
        assertEquals("native-admob", AdConfigManager.getIdNativeExit(activity));
        assertEquals("true", AdConfigManager.getPremium(activity));
        assertEquals("30", prefs(activity).getString("TIME_SHOW_INTERS", null));
        // The ma block lists a single app, so exactly one entry lands in appList.
        assertEquals(1, AdConfigManager.appList.size());
    }

    @Test
    public void withoutAServerTheFirstOpenFlagDropsAndDefaultsStay() {
        Activity activity = configured(null);

        // Even with nothing served the FIRST_OPEN_APP flag is cleared: it reads back false against
        // a fallback of true.
        assertFalse(prefs(activity).getBoolean("FIRST_OPEN_APP", true));
        // With nothing served the getters return their built-in defaults, and premium stays
        // "false".
        assertEquals("ca-app-pub-0000000000000000/0000000000", AdConfigManager.getIdOpenAdsStart(activity));
        assertEquals("FAN_BANNER_PLACEMENT_ID", AdConfigManager.getBannerFan(activity));
        assertEquals("false", AdConfigManager.getPremium(activity));
    }

    @Test
    public void aMalformedBlockIsSkippedAndTheLastIdOfATypeWins() {
        Map<String, String> server = served();
        // A truncated document: the full block fails to parse, so the admob interstitial id reads
        // empty while the FAN one keeps its default. The other blocks still load, as the native
        // check below shows.
        server.put("full", encoded("{'full_ads':"));
        // Two admob entries in one list: the later one overwrites the earlier, leaving "last".
        server.put("bn", encoded("{'bn_ads':{'param_banner':{'ads':[{'type':'admob','id':'first'},{'type':'admob','id':'last'}]}}}"));
        Activity activity = configured(server);

        assertEquals("", AdConfigManager.getIdInterstitialAdmob(activity));
        assertEquals("FAN_INTERSTITIAL_PLACEMENT_ID", AdConfigManager.getInterstitialFan(activity));
        assertEquals("last", AdConfigManager.getIdBannerAdmob(activity));
        assertEquals("native-fb", AdConfigManager.getNativeFan(activity));
    }
}
