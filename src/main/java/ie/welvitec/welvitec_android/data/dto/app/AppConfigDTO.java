package ie.welvitec.welvitec_android.data.dto.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's configuration, fetched at start and kept in AppSettings. Every member may be null when
 * the server leaves it out, so flags are Boolean objects and readers treat null as false.
 */
public class AppConfigDTO {
    /** Shows the search bar and the cuisine filter on the restaurant list. */
    @SerializedName("DisplaySearchBar")
    private Boolean displaySearchBar;

    /** The brand's logo image; size parameters may be appended as a query. */
    @SerializedName("BrandLogoUrl")
    private String brandLogoUrl;

    /** Facebook app tokens; the first one is used. */
    @SerializedName("FacebookTokens")
    private List<String> facebookTokens;

    /** Google Analytics tracking ids. */
    @SerializedName("GoogleAnalyticsTokens")
    private List<String> googleAnalyticsTokens;

    /**
     * Link to the app's own terms, separate from the platform's terms and the privacy policy
     * below.
     */
    @SerializedName("AppTermsAndConditionsUrl")
    private String appTermsAndConditionsUrl;

    @SerializedName("AppPrivacyPolicyUrl")
    private String appPrivacyPolicyUrl;

    /**
     * Terms of the ordering platform itself, apart from the app's own terms above.
     */
    @SerializedName("WelvitecTermsAndConditionsUrl")
    private String welvitecTermsAndConditionsUrl;

    /** Whether the app takes delivery orders. */
    @SerializedName("DeliveryEnabled")
    private Boolean deliveryEnabled;

    /** Whether the app takes collection orders. */
    @SerializedName("PickupEnabled")
    private Boolean pickupEnabled;

    /**
     * Separate from deliveryEnabled, so delivery may be on while its list screen is off.
     */
    @SerializedName("DisplayDeliveryRestaurantListScreen")
    private Boolean displayDeliveryRestaurantListScreen;

    /**
     * Same split as above, for collection and pickupEnabled.
     */
    @SerializedName("DisplayPickupRestaurantListScreen")
    private Boolean displayPickupRestaurantListScreen;

    /** Key for the map service; without it address search is off. */
    @SerializedName("GoogleMapsApiKeyAndroid")
    private String googleMapsApiKeyAndroid;

    /**
     * Whether users' restaurant ratings are shown; null reads as false.
     */
    @SerializedName("DisplayUserRestaurantRatings")
    private Boolean displayUserRestaurantRatings;

    /** Order status screens (on) or the deprecated ones without status (off). */
    @SerializedName("OrderStatusEnabled")
    private Boolean orderStatusEnabled;

    /** Shows the loyalty banner after an order. */
    @SerializedName("LoyaltyEnabled")
    private Boolean loyaltyEnabled;

    /**
     * Null when the server left the flag out. Unboxing null into a boolean throws
     * NullPointerException, so test with Boolean.TRUE.equals(...). The same holds for every
     * Boolean getter here.
     */
    public Boolean getDisplaySearchBar() {
        return displaySearchBar;
    }

    /**
     * Gson fills the fields by reflection and does not call these setters.
     */
    public void setDisplaySearchBar(Boolean displaySearchBar) {
        this.displaySearchBar = displaySearchBar;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    /**
     * May be null as well as empty; check both before taking the first token.
     */
    public List<String> getFacebookTokens() {
        return facebookTokens;
    }

    public void setFacebookTokens(List<String> facebookTokens) {
        this.facebookTokens = facebookTokens;
    }

    public List<String> getGoogleAnalyticsTokens() {
        return googleAnalyticsTokens;
    }

    public void setGoogleAnalyticsTokens(List<String> googleAnalyticsTokens) {
        this.googleAnalyticsTokens = googleAnalyticsTokens;
    }

    public String getAppTermsAndConditionsUrl() {
        return appTermsAndConditionsUrl;
    }

    public void setAppTermsAndConditionsUrl(String appTermsAndConditionsUrl) {
        this.appTermsAndConditionsUrl = appTermsAndConditionsUrl;
    }

    public String getAppPrivacyPolicyUrl() {
        return appPrivacyPolicyUrl;
    }

    public void setAppPrivacyPolicyUrl(String appPrivacyPolicyUrl) {
        this.appPrivacyPolicyUrl = appPrivacyPolicyUrl;
    }

    public String getWelvitecTermsAndConditionsUrl() {
        return welvitecTermsAndConditionsUrl;
    }

    public void setWelvitecTermsAndConditionsUrl(String welvitecTermsAndConditionsUrl) {
        this.welvitecTermsAndConditionsUrl = welvitecTermsAndConditionsUrl;
    }

    public Boolean getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(Boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public Boolean getPickupEnabled() {
        return pickupEnabled;
    }

    public void setPickupEnabled(Boolean pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    public Boolean getDisplayDeliveryRestaurantListScreen() {
        return displayDeliveryRestaurantListScreen;
    }

    public void setDisplayDeliveryRestaurantListScreen(Boolean displayDeliveryRestaurantListScreen) {
        this.displayDeliveryRestaurantListScreen = displayDeliveryRestaurantListScreen;
    }

    public Boolean getDisplayPickupRestaurantListScreen() {
        return displayPickupRestaurantListScreen;
    }

    public void setDisplayPickupRestaurantListScreen(Boolean displayPickupRestaurantListScreen) {
        this.displayPickupRestaurantListScreen = displayPickupRestaurantListScreen;
    }

    public String getGoogleMapsApiKeyAndroid() {
        return googleMapsApiKeyAndroid;
    }

    public void setGoogleMapsApiKeyAndroid(String googleMapsApiKeyAndroid) {
        this.googleMapsApiKeyAndroid = googleMapsApiKeyAndroid;
    }

    public Boolean getDisplayUserRestaurantRatings() {
        return displayUserRestaurantRatings;
    }

    public void setDisplayUserRestaurantRatings(Boolean displayUserRestaurantRatings) {
        this.displayUserRestaurantRatings = displayUserRestaurantRatings;
    }

    public Boolean getOrderStatusEnabled() {
        return orderStatusEnabled;
    }

    public void setOrderStatusEnabled(Boolean orderStatusEnabled) {
        this.orderStatusEnabled = orderStatusEnabled;
    }

    public Boolean getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setLoyaltyEnabled(Boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }
}
