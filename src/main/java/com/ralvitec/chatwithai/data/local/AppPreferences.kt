/*
 * Maps each setting to a key and a default in one SharedPreferences. Every property get reads the
 * file and every set writes through apply(). Each Boolean setting pairs a private key-and-default
 * Pair with a property that goes through boolean and putBoolean, so the default applies whenever
 * the key is absent. Nothing is cached here, so a value set in this process is seen by the next
 * read, and ad code elsewhere reads these flags at the moment it decides.
 */
package com.ralvitec.chatwithai.data.local

import android.content.SharedPreferences

/**
 * The app's settings, kept in the "GPTRalviTec" preferences file. ChatBotApplication assigns
 * preferences before anything reads a property; the ad flags are switched by the remote config at
 * start and turned off by a purchase.
 */
object AppPreferences {

    /**
     * Reading any property before this is assigned throws, since it is lateinit.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Reads the key in first with second as the default; INTER_ALL, for example, reads "inter_all"
     * and gives true when unset.
     */
    private fun boolean(key: Pair<String, Boolean>) = preferences.getBoolean(key.first, key.second)

    private fun putBoolean(key: Pair<String, Boolean>, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, with no result to
        // check.
        preferences.edit().putBoolean(key.first, value).apply()
    }

    /**
     * Base URL of the AI backend; a value that does not start with "http" is ignored by DataModule.
     */
    private val AI_ENDPOINT = Pair("ai_endpoint", null as String?)
    /**
     * null when unset; setting null through putString removes the key, so the next read is null
     * again.
     */
    var aiEndpoint: String?
        get() = preferences.getString(AI_ENDPOINT.first, AI_ENDPOINT.second)
        set(value) = preferences.edit().putString(AI_ENDPOINT.first, value).apply()

    /**
     * "inter" shows app-open ads through AppOpenAdInterManager; any other value through
     * AppOpenManager.
     */
    private val ADS_APP_OPEN_TYPE = Pair("ads_app_open_type", "open")
    /**
     * The elvis fallback keeps the Kotlin type non-null, since getString is declared to return a
     * nullable String.
     */
    var adsAppOpenType: String
        get() = preferences.getString(ADS_APP_OPEN_TYPE.first, ADS_APP_OPEN_TYPE.second) ?: ADS_APP_OPEN_TYPE.second
        set(value) = preferences.edit().putString(ADS_APP_OPEN_TYPE.first, value).apply()

    /**
     * "admob" or "ironsource": which network serves the bottom banners.
     */
    fun getAdSource(): String = preferences.getString("ads_source", "admob") ?: "admob"

    private val COUNT_APP_SESSION = Pair("count_app_session", 0)
    /**
     * Starts at 0 on a fresh install; nothing here increments it.
     */
    var countAppSession: Int
        get() = preferences.getInt(COUNT_APP_SESSION.first, COUNT_APP_SESSION.second)
        set(value) = preferences.edit().putInt(COUNT_APP_SESSION.first, value).apply()

    /**
     * Milliseconds between two loads of the collapsible home banner.
     */
    private val RELOAD_BANNER_HOME_INTERVAL = Pair("reload_banner_home_interval", 30_000L)
    /**
     * BannerAds passes this to delay, so the default 30_000 replaces the home banner about every
     * 30 s while reloading is on.
     */
    var reloadBannerHomeInterval: Long
        get() = preferences.getLong(RELOAD_BANNER_HOME_INTERVAL.first, RELOAD_BANNER_HOME_INTERVAL.second)
        set(value) = preferences.edit().putLong(RELOAD_BANNER_HOME_INTERVAL.first, value).apply()

    /**
     * The languages that the language screen offers, by code.
     */
    val supportedLanguage: Collection<String> = listOf("en", "fr", "de", "hi", "ja", "ko", "pt", "es", "zh")

    /**
     * interAll and interHome are read as properties by Kotlin callers and through getInterAll()
     * and getInterHome() by others; the getters carry other JVM names so that both forms exist.
     */
    private val INTER_ALL = Pair("inter_all", true)
    @get:JvmName("interAllEnabled")
    var interAll: Boolean
        get() = boolean(INTER_ALL)
        set(value) = putBoolean(INTER_ALL, value)

    fun getInterAll(): Boolean = interAll

    private val INTER_HOME = Pair("inter_home", true)
    @get:JvmName("interHomeEnabled")
    var interHome: Boolean
        get() = boolean(INTER_HOME)
        set(value) = putBoolean(INTER_HOME, value)

    fun getInterHome(): Boolean = interHome

    /**
     * Every key in this object must be unique; two properties sharing a key would read and write
     * the same entry.
     */
    private val INTERS_SPLASH = Pair("inters_splash", true)
    var intersSplash: Boolean
        get() = boolean(INTERS_SPLASH)
        set(value) = putBoolean(INTERS_SPLASH, value)

    /**
     * Placement flags default to true, so a placement is on until something writes false.
     */
    private val NATIVE_ADS_HOME = Pair("native_ads_home", true)
    var nativeAdsHome: Boolean
        get() = boolean(NATIVE_ADS_HOME)
        set(value) = putBoolean(NATIVE_ADS_HOME, value)

    private val NATIVE_ADS_LANGUAGE = Pair("native_ads_language", true)
    var nativeAdsLanguage: Boolean
        get() = boolean(NATIVE_ADS_LANGUAGE)
        set(value) = putBoolean(NATIVE_ADS_LANGUAGE, value)

    private val SECOND_NATIVE_LANGUAGE_ADS = Pair("second_native_language_ads", true)
    var secondNativeLanguageAds: Boolean
        get() = boolean(SECOND_NATIVE_LANGUAGE_ADS)
        set(value) = putBoolean(SECOND_NATIVE_LANGUAGE_ADS, value)

    /**
     * The key equals the name given to AdProvider.nativeChatPool and to its unit.
     */
    private val NATIVE_ADS_CHAT = Pair("native_ads_chat", true)
    var nativeAdsChat: Boolean
        get() = boolean(NATIVE_ADS_CHAT)
        set(value) = putBoolean(NATIVE_ADS_CHAT, value)

    private val NATIVE_ADS_CHAT_SMALL = Pair("native_ads_chat_small", true)
    var nativeAdsChatSmall: Boolean
        get() = boolean(NATIVE_ADS_CHAT_SMALL)
        set(value) = putBoolean(NATIVE_ADS_CHAT_SMALL, value)

    private val BANNER_ADS_IN_HOME_VIDEO_PLAYER = Pair("banner_ads_in_home_video_player", true)
    var bannerAdsInHomeVideoPlayer: Boolean
        get() = boolean(BANNER_ADS_IN_HOME_VIDEO_PLAYER)
        set(value) = putBoolean(BANNER_ADS_IN_HOME_VIDEO_PLAYER, value)

    private val INTERS_CHAT = Pair("inters_chat", true)
    var intersChat: Boolean
        get() = boolean(INTERS_CHAT)
        set(value) = putBoolean(INTERS_CHAT, value)

    private val ENABLE_LANGUAGE_SCREEN = Pair("enable_language_screen", true)
    var enableLanguageScreen: Boolean
        get() = boolean(ENABLE_LANGUAGE_SCREEN)
        set(value) = putBoolean(ENABLE_LANGUAGE_SCREEN, value)

    private val INTERS_IAP_CLOSE = Pair("inters_iap_close", true)
    var intersIapClose: Boolean
        get() = boolean(INTERS_IAP_CLOSE)
        set(value) = putBoolean(INTERS_IAP_CLOSE, value)

    private val NATIVE_ADS_OB1 = Pair("native_ads_ob1", true)
    var nativeAdsOB1: Boolean
        get() = boolean(NATIVE_ADS_OB1)
        set(value) = putBoolean(NATIVE_ADS_OB1, value)

    private val NATIVE_ADS_OB3 = Pair("native_ads_ob3", true)
    var nativeAdsOB3: Boolean
        get() = boolean(NATIVE_ADS_OB3)
        set(value) = putBoolean(NATIVE_ADS_OB3, value)

    private val BANNER_ADS_CHAT = Pair("banner_ads_chat", true)
    var bannerAdsChat: Boolean
        get() = boolean(BANNER_ADS_CHAT)
        set(value) = putBoolean(BANNER_ADS_CHAT, value)

    /**
     * The key equals the name of AdProvider.rewardOutOfMessagesPool.
     */
    private val REWARD_OUT_OF_MESSAGES = Pair("reward_out_of_messages", true)
    var rewardOutOfMessages: Boolean
        get() = boolean(REWARD_OUT_OF_MESSAGES)
        set(value) = putBoolean(REWARD_OUT_OF_MESSAGES, value)

    /**
     * The key equals the app-open pool name in AdProvider; adsAppOpenType picks which manager
     * shows it.
     */
    private val ADS_APP_OPEN = Pair("ads_app_open", true)
    var adsAppOpen: Boolean
        get() = boolean(ADS_APP_OPEN)
        set(value) = putBoolean(ADS_APP_OPEN, value)

    /**
     * Off by default, so BannerAds keeps its first banner; reloading needs this and
     * bannerAdsChatCollaps both on.
     */
    private val BANNER_HOME_COLLAPS_MODE = Pair("banner_home_collaps_mode", false)
    var bannerHomeCollapsMode: Boolean
        get() = boolean(BANNER_HOME_COLLAPS_MODE)
        set(value) = putBoolean(BANNER_HOME_COLLAPS_MODE, value)

    /**
     * Off by default: banners are requested without the collapsible extra, and the BannerAds loop
     * stops after one banner.
     */
    private val BANNER_ADS_CHAT_COLLAPS = Pair("banner_ads_chat_collaps", false)
    var bannerAdsChatCollaps: Boolean
        get() = boolean(BANNER_ADS_CHAT_COLLAPS)
        set(value) = putBoolean(BANNER_ADS_CHAT_COLLAPS, value)

    /**
     * Off by default, so paid banner events reach TrackingPref only once this is turned on.
     */
    private val ENABLE_SOPHISTIC = Pair("enable_sophistic", false)
    var enableSophistic: Boolean
        get() = boolean(ENABLE_SOPHISTIC)
        set(value) = putBoolean(ENABLE_SOPHISTIC, value)
}
