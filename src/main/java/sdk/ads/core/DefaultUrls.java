package sdk.ads.core;

/**
 * Shared values of the banner SDK: the advertising id of this device, the ad API and page
 * addresses (settings: system properties ads.api.url and ads.page.url), and the browsers tried
 * first for landing pages.
 */
public class DefaultUrls {
    /** set by AdIdTask once the advertising id is known */
    public static String adId = "";
    /** name under which setData hands the request data to the page */
    public static String dataKey = "data";
    public static String apiUrl = System.getProperty("ads.api.url", "https://ads.example");
    public static String pageUrl = System.getProperty("ads.page.url", "https://cdn.adserver.example/sdk/js/ver/200/");
    public static String[] defaultCategoryUrls = { "com.android.chrome", "com.sec.android.app.sbrowser" };
}
