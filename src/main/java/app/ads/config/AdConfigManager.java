/*
 * Pulls ad settings from Firebase Remote Config and stores them in the app's private
 * SharedPreferences file, which is named after the package. Each value is stored as a string or
 * boolean under its own key, and the static getters read it back with fixed defaults.
 * initRemoteConfig must be called first with an Activity. When fetchAndActivate succeeds,
 * applyRemoteConfig reads six encoded parameters, passes each through Base64Decoder.decode and
 * parses the JSON. Five of them go to a per-format apply method that routes entries by their
 * "type" field to the matching setter. The "ma" parameter fills the shared static appList instead
 * of preferences, and every write uses apply(), so it is queued rather than written synchronously.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.model.AppInfo;

import com.zenberia.dualaccount.multispace.space.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    private static final String TAG = AdConfigManager.class.getName();

    /**
     * Held statically so the completion listener and applyRemoteConfig use the instance assigned
     * in initRemoteConfig; it stays null until that call.
     */
    private static FirebaseRemoteConfig remoteConfig;

    /**
     * Public and mutable; it is only rebuilt on a successful apply of the "ma" parameter, so
     * readers see it empty until then.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();

    public static void setBannerFan(Activity activity, String value) {
        // Each setter opens the same private preferences file and writes one key; the matching
        // getter must use the identical key string, since a mismatch silently yields the getter's
        // default.
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("BANNER_FAN", value);
        editor.apply();
    }

    public static void setIdInterstitialAdx(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_INTERS_ADX", value);
        editor.apply();
    }

    public static void setInterstitialFan(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("INTERSTITIAL_FAN", value);
        editor.apply();
    }

    private static void setIdInterstitialAdmob(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_INTERSTITIAL_ADMOB", value);
        editor.apply();
    }

    public static void setIdNativeAdx(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_NATIVE_ADX", value);
        editor.apply();
    }

    public static void setIdNativeExit(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_NATIVE_EXIT", value);
        editor.apply();
    }

    public static void setNativeFan(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("NATIVE_FAN", value);
        editor.apply();
    }

    public static void setIdOpenAdAdx(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_OPEN_AD_ADX", value);
        editor.apply();
    }

    /**
     * Takes a Context rather than an Activity so it can run outside an Activity; the flag is kept
     * as a string, and getPremium hands back that same string.
     */
    public static void setPremium(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("IS_PREMIUM", value);
        editor.apply();
    }

    private static void setIdOpenAdsResume(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_OPEN_ADS_RESUME", value);
        editor.apply();
    }

    private static void setIdOpenAdsStart(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_OPEN_ADS_START", value);
        editor.apply();
    }

    /**
     * Stores the mediation "priority" value under ID_CONSTANT_PRIORITY; within this class only
     * applyInterstitialAds calls it.
     */
    private static void setPriority(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_CONSTANT_PRIORITY", value);
        editor.apply();
    }

    /**
     * Written by both loops in applyOpenAds, so the "property" of the last admob entry processed
     * is the value kept.
     */
    public static void setProperty(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("property", value);
        editor.apply();
    }

    public static void setTimeShowInters(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("TIME_SHOW_INTERS", value);
        editor.apply();
    }

    public static boolean isHomeClick(Context context) {
        // Yields false when setHomeClick has never been called.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("ID_HOME_CLICK", false);
    }

    public static String getIdBannerAdmob(Activity activity) {
        // Defaults differ between getters: an empty string for the admob and open-ad resume IDs,
        // the literal string "false" for the ADX banner, native ADX and native exit IDs, and a
        // placeholder name for the fb IDs. Callers must test against the specific default.
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_BANNER_ADMOB", "");
    }

    public static String getIdBannerAdx(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_BANNER_ADX", "false");
    }

    public static String getBannerFan(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("BANNER_FAN", "FAN_BANNER_PLACEMENT_ID");
    }

    public static String getInterstitialFan(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("INTERSTITIAL_FAN", "FAN_INTERSTITIAL_PLACEMENT_ID");
    }

    public static String getIdInterstitialAdmob(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("ID_INTERSTITIAL_ADMOB", "");
    }

    public static String getIdNativeAdx(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_NATIVE_ADX", "false");
    }

    public static String getIdNativeExit(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_NATIVE_EXIT", "false");
    }

    public static String getNativeFan(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("NATIVE_FAN", "FAN_NATIVE_PLACEMENT_ID");
    }

    public static String getIdOpenAdAdx(Activity activity) {
        // Falls back to a built-in ad unit path when no adx open-ad ID has been stored yet.
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_OPEN_AD_ADX", "/6499/example/app-open");
    }

    public static String getPremium(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("IS_PREMIUM", "false");
    }

    public static String getIdOpenAdsResume(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ID_OPEN_ADS_RESUME", "");
    }

    public static String getIdOpenAdsStart(Context context) {
        // Falls back to a built-in ID string when no admob start entry has been stored.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("ID_OPEN_ADS_START", "ca-app-pub-0000000000000000/0000000000");
    }

    /**
     * Each format sits in its own try block, so a JSONException only skips that format, and the
     * later ones still run. The key inside each decoded object differs from the parameter name;
     * for example, "full" holds "full_ads". For banners, "bn" is decoded, its "bn_ads" string is
     * parsed again, and that object's "param_banner" string is what applyBannerAds parses.
     */
    private static void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, Activity activity) {
        //Open Ads
        try {
            String queryOpenAds = remoteConfig.getString("open_ads");
            queryOpenAds = Base64Decoder.decode(queryOpenAds);
            JSONObject jsonObjectSettings = new JSONObject(queryOpenAds);
            // The inner value is itself a JSON string, which applyOpenAds parses again.
            queryOpenAds = jsonObjectSettings.getString("open_ads");
            applyOpenAds(activity, queryOpenAds);
        } catch (JSONException e) {
            Log.e(TAG, "queryOpen_JSONException: " + e.getMessage());
            e.printStackTrace();
        }

        //Full Ads
        try {
            String queryFullAds = remoteConfig.getString("full");
            queryFullAds = Base64Decoder.decode(queryFullAds);
            JSONObject jsonObjectSettings = new JSONObject(queryFullAds);
            queryFullAds = jsonObjectSettings.getString("full_ads");
            applyInterstitialAds(activity, queryFullAds);
        } catch (JSONException e) {
            Log.e(TAG, "queryFullAds_JSONException: " + e.getMessage());
            e.printStackTrace();
        }

        //MA
        try {
            String queryMA = remoteConfig.getString("ma");
            queryMA = Base64Decoder.decode(queryMA);
            JSONObject jsonObjectSettings = new JSONObject(queryMA);

            // The list is cleared only after the "apps" array is found, so a missing array leaves
            // the previous list intact.
            JSONArray jsonArray = jsonObjectSettings.getJSONArray("apps");
            appList.clear();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each entry needs all four keys pkm, title, des and cover. A missing key throws
                // and ends the loop, leaving the earlier entries in appList.
                AppInfo appInfo = new AppInfo(jsonObject.getString("pkm"), jsonObject.getString("title"),
                        jsonObject.getString("des"), jsonObject.getString("cover"));

                appList.add(appInfo);

                Log.e(TAG, "initDataFlurry: " + appInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Banner Ads
        try {
            String queryBanner = remoteConfig.getString("bn");
            queryBanner = Base64Decoder.decode(queryBanner);
            JSONObject jsonObjectSettings = new JSONObject(queryBanner);
            queryBanner = jsonObjectSettings.getString("bn_ads");
            queryBanner = new JSONObject(queryBanner).getString("param_banner");
            applyBannerAds(activity, queryBanner);
        } catch (JSONException e) {
            Log.e(TAG, "queryBanner_JSONException: " + e.getMessage());
            e.printStackTrace();
        }

        //Native Ads
        try {
            String queryNativeAds = remoteConfig.getString("nt");
            // The raw parameter is kept in queryNativeAds, so the debug log below prints the
            // encoded form rather than the decoded one.
            String nativeAds = Base64Decoder.decode(queryNativeAds);
            JSONObject jsonObjectSettings = new JSONObject(nativeAds);
            nativeAds = jsonObjectSettings.getString("nt_ads");
            applyNativeAds(activity, nativeAds);
            Logger.logDebug(TAG, "queryNativeAds: " + queryNativeAds);
        } catch (JSONException e) {
            Log.e(TAG, "queryNativeAds_JSONException: " + e.getMessage());
            e.printStackTrace();
        }

        // These two writes sit outside every try block, so they are stored even when every JSON
        // section fails to parse.
        setPremium(activity, remoteConfig.getString("premium"));
        setTimeShowInters(activity, remoteConfig.getString("time_show_inters"));
    }

    /**
     * The settings are built with no overrides, so Remote Config keeps its default fetch interval,
     * and the defaults come from the remote_defaults XML resource. The Activity is captured by
     * both listeners and later used for every preferences write.
     */
    public static void initRemoteConfig(Activity activity) {
        Logger.logDebug("initRemoteConfig", "initRemoteConfig");
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_defaults);

        // Both listeners attach to the same Task and, with no executor given, run on the main
        // thread.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {

            @Override
            public void onComplete(Task<Boolean> task) {
                Logger.logDebug("initRemoteConfig", "onComplete");
                // Only a successful run reaches applyRemoteConfig. The Boolean result, which tells
                // whether new values were activated, is ignored, so previously activated or
                // default values are applied too.
                if (task.isSuccessful()) {
                    applyRemoteConfig(remoteConfig, activity);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.logDebug("initRemoteConfig", "onFailure: " + e.getMessage());
                // On failure, onComplete also fires but skips the apply step because isSuccessful
                // is false; this listener additionally stores FIRST_OPEN_APP as false.
                setFirstOpenApp(activity, false);
                e.printStackTrace();
            }
        });
    }

    /**
     * Expects an object of the form {"ads":[{"type":...,"id":...}]}. Entries with any other type
     * are ignored, and when two entries share a type, the later id overwrites the earlier one.
     */
    private static void applyBannerAds(Activity activity, String queryBanner) {
        try {
            JSONArray jsonArray = new JSONObject(queryBanner).getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                switch (jsonObject.getString("type")) {
                    case "adx": {
                        setIdBannerAdx(activity, jsonObject.getString("id"));
                        break;
                    }
                    case "fb": {
                        setBannerFan(activity, jsonObject.getString("id"));
                        break;
                    }
                    case "admob": {
                        setIdBannerAdmob(activity, jsonObject.getString("id"));
                        break;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element of "ads" carries a "mediation" object with enable and priority, and a "full"
     * object whose "run_app" value is a JSON string parsed again into its own "ads" array of typed
     * IDs. With several outer elements, each pass writes the same keys, so the last element wins.
     * A JSONException stops the whole method but leaves the keys already written in place.
     */
    private static void applyInterstitialAds(Activity activity, String queryFullAds) {

        try {
            JSONArray jsonArray = new JSONObject(queryFullAds).getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                JSONObject jsonMediation = jsonObject.getJSONObject("mediation");
                // Mediation values are written before the nested IDs, so they are stored even if
                // the "full" part fails to parse.
                setMediation(activity, jsonMediation.getString("enable"));
                setPriority(activity, jsonMediation.getString("priority"));

                JSONObject jsonFull = jsonObject.getJSONObject("full");
                String runApps = jsonFull.getString("run_app");
                JSONArray jsonArray1 = new JSONObject(runApps).getJSONArray("ads");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObjectAds = jsonArray1.getJSONObject(j);

                    switch (jsonObjectAds.getString("type")) {
                        case "adx": {
                            setIdInterstitialAdx(activity, jsonObjectAds.getString("id"));
                            Logger.logDebug("3333333", "TYPE_ADX: "+ jsonObjectAds.getString("id"));
                            break;
                        }
                        case "fb": {
                            setInterstitialFan(activity, jsonObjectAds.getString("id"));
                            Logger.logDebug("3333333", "TYPE_FAN: "+ jsonObjectAds.getString("id"));

                            break;
                        }
                        case "admob": {
                            setIdInterstitialAdmob(activity, jsonObjectAds.getString("id"));
                            Logger.logDebug("3333333", "TYPE_ADMOB: "+ jsonObjectAds.getString("id"));
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logDebug("3333333", "queryInterstitial_JSONException: "+ e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The argument is the "nt_ads" string, and its "param_native" string is parsed again to reach
     * the ads array.
     */
    private static void applyNativeAds(Activity activity, String nativeAds) {
        try {
            nativeAds = new JSONObject(nativeAds).getString("param_native");
            JSONArray jsonArray = new JSONObject(nativeAds).getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                switch (jsonObject.getString("type")) {
                    case "adx": {
                        setIdNativeAdx(activity, jsonObject.getString("id"));
                        break;
                    }
                    case "fb": {
                        setNativeFan(activity, jsonObject.getString("id"));
                        break;
                    }
                    case "admob": {
                        // An "admob" native entry is stored under ID_NATIVE_EXIT rather than a
                        // separate admob key.
                        setIdNativeExit(activity, jsonObject.getString("id"));
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first element of the outer "ads" array is read, and it must contain both a
     * "start_app" and an "onResume" object. Admob entries also need a "property" field, or the
     * method throws at that entry.
     */
    private static void applyOpenAds(Activity activity, String queryOpenAds) {
        try {
            JSONObject parentJsonObject = new JSONObject(queryOpenAds);
            // getJSONObject(0) throws on an empty array, which skips every open-ad setting.
            JSONObject jsonObjectOpen = parentJsonObject.getJSONArray("ads").getJSONObject(0);
            JSONObject jsonStartApps = jsonObjectOpen.getJSONObject("start_app");

            JSONArray jsonArrayStart = jsonStartApps.getJSONArray("ads");
            for (int i = 0; i < jsonArrayStart.length(); i++) {
                JSONObject jsonObjectStart = jsonArrayStart.getJSONObject(i);
                switch (jsonObjectStart.getString("type")) {
                    case "admob": {
                        setIdOpenAdsStart(activity, jsonObjectStart.getString("id"));
                        setProperty(activity, jsonObjectStart.getString("property"));
                        Logger.logDebug("AAAAAAAAAA", jsonObjectStart.getString("id"));
                        break;
                    }

                    case "adx": {
                        setIdOpenAdAdx(activity, jsonObjectStart.getString("id"));
                        Logger.logDebug("AAAAAAAAAA", jsonObjectStart.getString("id"));
                        break;
                    }
                }
            }

            // A failure before this point, such as a missing "start_app" field, also skips the
            // resume IDs, because both loops share one try block.
            JSONObject jsonOnResume = jsonObjectOpen.getJSONObject("onResume");
            JSONArray jsonArrayResume = jsonOnResume.getJSONArray("ads");
            for (int i = 0; i < jsonArrayResume.length(); i++) {
                JSONObject jsonObjectResume = jsonArrayResume.getJSONObject(i);
                switch (jsonObjectResume.getString("type")) {
                    case "admob": {
                        setIdOpenAdsResume(activity, jsonObjectResume.getString("id"));
                        setProperty(activity, jsonObjectResume.getString("property"));
                        break;
                    }
                    case "adx": {
                        // Writes the same ID_OPEN_AD_ADX key as the start_app loop; since this
                        // loop runs second, a resume adx ID replaces the start one.
                        setIdOpenAdAdx(activity, jsonObjectResume.getString("id"));
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logDebug("AAAAAAAAAA", "JSONException: "+ e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Stores the mediation "enable" value as a string; only applyInterstitialAds calls it.
     */
    private static void setMediation(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_MEDIATION", value);
        editor.apply();
    }

    /**
     * Within this class it is written only from the Remote Config failure listener, and only with
     * false.
     */
    public static void setFirstOpenApp(Activity activity, boolean value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRST_OPEN_APP", value);
        editor.apply();
    }

    /**
     * Pairs with isHomeClick, which reads the same ID_HOME_CLICK key.
     */
    public static void setHomeClick(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("ID_HOME_CLICK", value);
        editor.apply();
    }

    /**
     * Private, so it is reached only through the "admob" case of applyBannerAds.
     */
    private static void setIdBannerAdmob(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_BANNER_ADMOB", value);
        editor.apply();
    }

    public static void setIdBannerAdx(Activity activity, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("ID_BANNER_ADX", value);
        editor.apply();
    }
}
