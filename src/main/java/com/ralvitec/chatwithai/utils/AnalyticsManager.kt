/*
 * Routes app and ad lifecycle events to Firebase Analytics, Crashlytics and the Adjust SDK through
 * one shared singleton. init must run first: it fills the two nullable Firebase handles, and every
 * other call reaches Firebase through a safe call, so anything logged earlier is dropped silently.
 * Most methods are thin wrappers that pick a fixed event name and a list of key/value pairs, then
 * hand them to logEventWithParameters, which packs them into a Bundle. The override methods let
 * this object act as the interstitial listener. The AdValue overload of onAdPaid goes to Adjust
 * instead of Firebase.
 */
package com.ralvitec.chatwithai.utils

import android.os.Bundle
import android.util.Log
import android.util.Pair

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Being an object, one instance holds the Firebase handles for the whole process, so any caller
 * can log without passing a reference around; implementing IAdInterstitialListener lets it be
 * registered wherever that listener is expected.
 */
object AnalyticsManager : IAdInterstitialListener {
    /**
     * Used only for Logcat debug lines; it is never sent to Firebase.
     */
    private const val TAG = "[AnalyticsManager]"

    /**
     * Stays null until init runs, and it is reset only by calling init again.
     */
    private var analytics: FirebaseAnalytics? = null
    private var crashlytics : FirebaseCrashlytics? = null

    /**
     * Only trackingFirstSession calls this, so "environment" is the only user property set here.
     */
    private fun setUserProperties(key: String, value: String?) {
        analytics?.setUserProperty(key, value)
    }

    /**
     * Both handles come from the Firebase KTX accessors; calling init again just reassigns the
     * fields.
     */
    fun init() {
        analytics = Firebase.analytics
        crashlytics = Firebase.crashlytics
    }

    /**
     * Adds a line to the Crashlytics log that is kept with the next crash or non-fatal report, not
     * a standalone event.
     */
    fun logCrashlytic(name: String) {
        crashlytics?.log(name)
    }

    fun logEvent(eventName: String) {
        analytics?.logEvent(eventName, null)
    }

    /**
     * Turns a list of pairs into a typed Bundle so Firebase records numbers as numbers rather than
     * as text. Each pair becomes one entry, keyed by its first value and typed by the runtime
     * class of its second value.
     */
    fun logEventWithParameters(eventName: String, params: List<Pair<String, Any>>) {
        val data = Bundle()
        // Pairs are added in list order; if two pairs share a key, the later put overwrites the
        // earlier one in the Bundle.
        params.forEach {
            // The checks test the boxed runtime type, so Pair("duration", 1200L) lands in the Long
            // branch and Pair("precisionType", 2) lands in the Int branch. Types without a branch,
            // such as Boolean, Short or Char, fall through to putString.
            when (it.second) {
                is Float -> {
                    // The value goes through its string form and back, so a Float such as 1.5f is
                    // stored as 1.5f.
                    data.putFloat(it.first, (it.second).toString().toFloat())
                }

                is Long -> {
                    data.putLong(it.first, (it.second).toString().toLong())
                }

                is Double -> {
                    data.putDouble(it.first, (it.second).toString().toDouble())
                }

                is Int -> {
                    data.putInt(it.first, (it.second).toString().toInt())
                }

                else -> {
                    // Strings are stored unchanged, and any other object is stored as its
                    // toString, so a Boolean true is stored as "true".
                    data.putString(it.first, it.second.toString())
                }
            }
        }
        // An empty list still logs the event, with an empty Bundle.
        analytics?.logEvent(eventName, data)
    }

    /**
     * Recorded as a non-fatal issue; the app keeps running.
     */
    fun logException(e: Exception) {
        crashlytics?.recordException(e)
    }

    /**
     * Listener revenue path: valueMicros is stored under "value" still in micro units, so 250000
     * micros is logged as 250000.0, not 0.25. The Float branch and the Int branch of
     * logEventWithParameters type the value and the precision.
     */
    override fun onAdPaid(
        placementId: String,
        adUnitId: String,
        valueMicros: Float,
        currencyCode: String,
        precisionType: Int
    ) {
        // The placement and the ad unit travel as separate keys here, but the Long overload at the
        // end of the object passes the ad unit for both.
        logEventWithParameters(
            "Level_ad_revenue",
            arrayListOf(
                Pair("placement_id", placementId),
                Pair("adUnitId", adUnitId),
                Pair("value", valueMicros),
                Pair("currency", currencyCode),
                Pair("precisionType", precisionType)
            )
        )
    }

    /**
     * Three methods share the ad_appopen_not_show event and differ only in "reason":
     * ads_is_showing here, ads_failed_to_show and ads_is_not_ready in the others. Reports must
     * split on that key to tell them apart.
     */
    fun onAppOpenAdsAlreadyShowing(adUnitId: String) {
        logEventWithParameters(
            "ad_appopen_not_show",
            arrayListOf(
                Pair("ad_unit_id", adUnitId),
                Pair("reason", "ads_is_showing")
            )
        )
    }

    /**
     * A failed app-open load gets its own event name, with no reason key.
     */
    fun onAppOpenAdsFailed(adUnitId: String) {
        logEventWithParameters(
            "ad_appopen_failed_load",
            arrayListOf(Pair("ad_unit_id", adUnitId))
        )
    }

    fun onAppOpenAdsFailedToShow(adUnitId: String) {
        logEventWithParameters(
            "ad_appopen_not_show",
            arrayListOf(
                Pair("ad_unit_id", adUnitId),
                Pair("reason", "ads_failed_to_show")
            )
        )
    }

    /**
     * Paired with onAppOpenAdsFailed; together they give the load outcome per ad unit.
     */
    fun onAppOpenAdsLoaded(adUnitId: String) {
        logEventWithParameters(
            "ad_appopen_loaded",
            arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onAppOpenAdsNotReady(adUnitId: String) {
        logEventWithParameters(
            "ad_appopen_not_show",
            arrayListOf(
                Pair("ad_unit_id", adUnitId),
                Pair("reason", "ads_is_not_ready")
            )
        )
    }

    /**
     * The screen name is built from the argument, so "Main" logs the event Screen_Main; each
     * distinct name becomes a separate event in Firebase.
     */
    fun onEnterActivity(activityName: String) {
        logEvent("Screen_$activityName")
        Log.d(TAG, "Enter ${activityName}")
    }

    /**
     * Logged with no parameters, so only the count of clicks is recorded.
     */
    fun onGotoNewHistoryRecordScreen() {
        logEvent("goto_newrecord_screen")
        Log.d(TAG, "Click new history record button")
    }

    /**
     * The Home, Info and NewRecord interstitial groups all follow one pattern: the event name
     * embeds the screen, and the payload is always placement_id plus ad_unit_id under snake_case
     * keys.
     */
    fun onIntersHomeAdClicked(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_adClicked", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * Besides the Firebase event, writes a Logcat line that only appears on a device or emulator
     * log.
     */
    fun onIntersHomeAdNull(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_adNull", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ad home null")
    }

    /**
     * The Logcat message here is the event name itself.
     */
    fun onIntersHomeBackgroundAdsNotShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_bg_not_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "ad_inters_home_bg_not_show")
    }

    /**
     * Names the case where a show request and the current activity do not match; the Logcat line
     * carries the same meaning for local debugging.
     */
    fun onIntersHomeCurrentActivityNotSame(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_wrong_act", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads (home) request show wrong activity")
    }

    /**
     * No Logcat line for dismissals, clicks or failed shows in these groups; only the Firebase
     * event is written.
     */
    fun onIntersHomeDismiss(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_dismiss", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersHomeOnAdFailedToShowFullScreen(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_failed_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * The event name uses "othersshowing" as one word; reports must match that exact spelling.
     */
    fun onIntersHomeOtherAdsShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_othersshowing", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Other inters (home) is showing")
    }

    /**
     * Marks the start of a home show attempt; the other Home events record what happened to it.
     */
    fun onIntersHomeRequestShow(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_home_req_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads home request show")
    }

    /**
     * Info group, same payload as the Home group, with "info" in every event name.
     */
    fun onIntersInfoAdClicked(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_adClicked", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersInfoAdNull(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_adNull", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ad info null")
    }

    fun onIntersInfoBackgroundAdsNotShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_bg_not_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "ad_inters_info_bg_not_show")
    }

    fun onIntersInfoCurrentActivityNotSame(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_wrong_act", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads (info) request show wrong activity")
    }

    fun onIntersInfoDismiss(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_dismiss", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersInfoOnAdFailedToShowFullScreen(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_failed_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersInfoOtherAdsShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_othersshowing", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Other inters (info) is showing")
    }

    /**
     * Start of an Info show attempt.
     */
    fun onIntersInfoRequestShow(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_info_req_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads Info request show")
    }

    /**
     * NewRecord group, the third copy of the pattern, with "newrecord" in the event names.
     */
    fun onIntersNewRecordAdClicked(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_adClicked", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * The Logcat text here matches the one in onIntersNewRecordOtherAdsShowing, so in local logs
     * only the Firebase event name tells the two apart.
     */
    fun onIntersNewRecordAdNull(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_adNull", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Other inters (new history record) is showing")
    }

    fun onIntersNewRecordBackgroundAdsNotShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_bg_not_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "ad_inters_newrecord_bg_not_show")
    }

    fun onIntersNewRecordCurrentActivityNotSame(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_wrong_act", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads (new history record) request show wrong activity")
    }

    fun onIntersNewRecordDismiss(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_dismiss", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersNewRecordOnAdFailedToShowFullScreen(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_failed_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    fun onIntersNewRecordOtherAdsShowing(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_othersshowing", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Other inters (new history record) is showing")
    }

    /**
     * Start of a NewRecord show attempt.
     */
    fun onIntersNewRecordRequestShow(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_newrecord_req_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Inters Ads NewRecord request show")
    }

    /**
     * This event uses camelCase keys, placementId and adUnitId, unlike the snake_case keys of most
     * ad events, so queries must use these spellings.
     */
    fun onInterstitialInAppNotEnoughTimeToShow(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "inters_info_not_enough_time", arrayListOf(
                Pair("placementId", placementId),
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onInterstitialInAppNotEnoughTimeToShow")
    }

    /**
     * duration is a Long, so it is stored through putLong and stays numeric in Firebase.
     */
    override fun onInterstitialLoadFailed(placementId: String, adUnitId: String, duration: Long) {
        logEventWithParameters(
            "ad_inters_load_failed", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId),
                Pair("duration", duration)
            )
        )
    }

    /**
     * Same payload as the load-failed event, so both outcomes can be compared by duration.
     */
    override fun onInterstitialLoaded(placementId: String, adUnitId: String, duration: Long) {
        logEventWithParameters(
            "ad_inters_loaded", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId),
                Pair("duration", duration)
            )
        )
    }

    /**
     * step is passed through as a String value under the "step" key.
     */
    override fun onInterstitialReadyShow(placementId: String, adUnitId: String, step: String) {
        logEventWithParameters(
            "ad_inters_ready", arrayListOf(
                Pair("placement_id", placementId),
                Pair("step", step)
            )
        )
    }

    /**
     * The "ad_inters_show" event is distinct from ad_inters_shown below: this one marks the
     * request, the other marks the ad actually appearing.
     */
    override fun onInterstitialRequestShow(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_show", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * This event and ad_inters_shown close out a request logged by onInterstitialRequestShow.
     */
    override fun onInterstitialShowFailed(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_show_failed", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    override fun onInterstitialShown(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_shown", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * The Iron interstitial methods take only an ad unit, so their events carry ad_unit_id and
     * never placement_id.
     */
    fun onIronIntersInfoBackgroundAdsNotShowing(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_info_bg_not_show", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "ad_iron_inters_info_bg_not_show")
    }

    fun onIronIntersInfoCurrentActivityNotSame(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_info_wrong_act", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Iron Inters Ads (info) request show wrong activity")
    }

    fun onIronIntersInfoOtherAdsShowing(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_info_othersshowing", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Iron Other inters (info) is showing")
    }

    fun onIronIntersInfoRequestShow(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_info_req_show", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Iron Inters Ads Info request show")
    }

    /**
     * Not-ready is tracked only for the Iron group in this object.
     */
    fun onIronIntersNotReady(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_not_ready", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "Iron Inters Ad not ready")
    }

    /**
     * Uses the camelCase adUnitId key and drops the "ad_" prefix, like
     * onInterstitialInAppNotEnoughTimeToShow.
     */
    fun onIronInterstitialInAppNotEnoughTimeToShow(adUnitId: String) {
        logEventWithParameters(
            "iron_inters_info_not_enough_time", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "ironOnInterstitialInAppNotEnoughTimeToShow")
    }

    /**
     * The duration goes through the Long branch, as in the non-Iron load events.
     */
    fun onIronInterstitialLoadFailed(adUnitId: String, duration: Long) {
        logEventWithParameters(
            "ad_iron_inters_load_failed", arrayListOf(
                Pair("ad_unit_id", adUnitId),
                Pair("duration", duration)
            )
        )
        Log.d(TAG, "iron_interstitial_load_failed")
    }

    /**
     * The argument named placement is stored under the ad_unit_id key, so it lines up with the
     * other Iron events in reports.
     */
    fun onIronInterstitialLoaded(placement: String, duration: Long) {
        logEventWithParameters(
            "ad_iron_inters_loaded", arrayListOf(
                Pair("ad_unit_id", placement),
                Pair("duration", duration)
            )
        )
        Log.d(TAG, "iron_interstitial_loaded")
    }

    fun onIronInterstitialShowFailed(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_show_failed", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "iron_interstitial_show_failed")
    }

    fun onIronInterstitialShown(adUnitId: String) {
        logEventWithParameters(
            "ad_iron_inters_shown", arrayListOf(
                Pair("ad_unit_id", adUnitId)
            )
        )
        Log.d(TAG, "iron_interstitial_shown")
    }

    /**
     * Marks a load request; ad_inters_loaded or ad_inters_load_failed follow it with a duration.
     */
    override fun onRequestInterstitial(placementId: String, adUnitId: String) {
        logEventWithParameters(
            "ad_inters_request", arrayListOf(
                Pair("placement_id", placementId),
                Pair("ad_unit_id", adUnitId)
            )
        )
    }

    /**
     * The reward methods all send a single camelCase adUnitId key, and their event names start
     * with reward_ads_ rather than ad_.
     */
    fun onRewardFailedToLoad(adUnitId: String) {
        logEventWithParameters(
            "reward_ads_failed_load", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onRewardFailedToLoad")
    }

    fun onRewardFailedToShow(adUnitId: String) {
        logEventWithParameters(
            "reward_ads_failed_show", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onRewardFailedToShow")
    }

    fun onRewardLoaded(adUnitId: String) {
        logEventWithParameters(
            "reward_ads_loaded", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onRewardLoaded")
    }

    fun onRewardShowed(adUnitId: String) {
        logEventWithParameters(
            "reward_ads_showed", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onRewardShowed")
    }

    /**
     * Start of a reward load; onRewardLoaded or onRewardFailedToLoad record how it ended.
     */
    fun onRewardStartRequest(adUnitId: String) {
        logEventWithParameters(
            "reward_ads_start_request", arrayListOf(
                Pair("adUnitId", adUnitId)
            )
        )
        Log.d(TAG, "onRewardStartRequest")
    }

    /**
     * The comparison is exact and case-sensitive: "init" logs admob_start_init, "done" logs
     * admob_initialized, and anything else, such as "Init" or an empty step, logs
     * admob_wrong_step.
     */
    fun trackInitAdmob(step: String) {
        if (step == "init") {
            logEvent("admob_start_init")
        } else if (step == "done") {
            logEvent("admob_initialized")
        } else {
            logEvent("admob_wrong_step")
        }
    }

    /**
     * Sets the "environment" user property to "Production"; Firebase attaches it to this user's
     * later events.
     */
    fun trackingFirstSession() {
        setUserProperties("environment", "Production")
    }

    /**
     * Revenue path to Adjust rather than Firebase: it converts the ad's micro value to a currency
     * amount and tags it with the ad network that served it.
     */
    fun onAdPaid(placement: String, adUnitId: String, adValue: AdValue, info: ResponseInfo?) {
        // Dividing by 1000000.0 gives a Double, so 1500000 micros becomes 1.5 in the currency
        // named by currencyCode.
        val revenue = adValue.valueMicros / 1000000.0
        val currencyCode = adValue.currencyCode
        // "admob_sdk" names the revenue source for Adjust; apply fills the object, then also sends
        // that same object on.
        AdjustAdRevenue("admob_sdk").apply {
            setRevenue(revenue, currencyCode)
            // With a null ResponseInfo the network is never set, so the event goes out without it.
            info?.let {
                // A missing adapter response or source name leaves the network blank rather than
                // null.
                adRevenueNetwork = it.loadedAdapterResponseInfo?.adSourceName ?: ""
            }
        }.also {
            // Sends the filled revenue object to Adjust; the Logcat line after it shows the
            // placement, the ad unit and the network that was sent.
            Adjust.trackAdRevenue(it)
            Log.i(
                "@@@XXX",
                "onAdPaid adjust $placement: ad = $adUnitId, network = ${it.adRevenueNetwork}"
            )
        }
    }

    /**
     * A paid event as the splash and banner helpers of com.fenvano.ads report it, logged like the
     * listener overload (Level_ad_revenue) under the ad unit.
     */
    fun onAdPaid(adUnitId: String, valueMicros: Long, currencyCode: String, precisionType: Int) =
        onAdPaid(adUnitId, adUnitId, valueMicros.toFloat(), currencyCode, precisionType)


}
