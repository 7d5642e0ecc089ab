/*
 * Process-wide static fields with no locking and no accessor methods, so any class may read or
 * overwrite them. Int flags start at 0 and booleans at false, so before a config is written every
 * flag reads 0 and bottomBannerEnabled reads false. The counters and intervals come in parallel
 * triples indexed by place 0, 1 and 2.
 */
package app.lottie;

/**
 * The ad settings of the running app: written from the remote config by the splash screen, read
 * by the ad code. Strings default to "" (no platform, no ids) until a config arrives.
 */
public class AdSettings2 {
    /** Ad platform name: "Admob" or "Facebookaudiencenetwork". */
    public static String adPlatform = "";
    /** app_ad_show_status: ads of any kind at all. */
    public static int adsEnabled;
    public static int showAdsFlag;
    /** app_open_start: app-open ad at start. */
    public static int appOpenShowFlag;
    /** The AdMob block's ad_show_status (app-open ads are AdMob only). */
    public static int admobEnabled;
    public static int appOpenFlag;
    /** The Audience Network block's ad_show_status. */
    public static int facebookEnabled;

    public static String appOpenId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    /** AdMob native unit. */
    public static String nativeUnitId = "";
    public static String facebookBannerId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";

    /** Interstitial places 0 (screens), 1 (exit dialog), 2 (back press): calls so far and show interval. */
    public static int counter0;
    public static int counter1;
    public static int counter2;
    /**
     * Each intervalN pairs with counterN at the same place; nothing here resets the counters or
     * checks that an interval is positive.
     */
    public static int interval0;
    public static int interval1;
    public static int interval2;

    public static boolean bottomBannerEnabled;
    /** How many intro screens follow the continue screen (0 to 4). */
    public static int introScreenCount;
    public static String privacyPolicyUrl = "";
    public static int retryLimit;
    public static int serverCode;
    /** Lottie network fetcher and disk cache of the app.lottie fetch copy (FetchTask kind 0), made on first use. */
    public static j2.NetworkFetcher networkFetcher;
    public static j2.NetworkCache networkCache;
}
