package ie.welvitec.welvitec_android.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;

/**
 * The app's settings and session, kept as one JSON document in the shared preferences. Changes are
 * kept in memory until save().
 */
public class AppSettings {

    /** The white-label build this app is (fd28470). */
    private static final int WHITE_LABEL_ID = 28470;
    /**
     * The whole object is stored as JSON under KEY in this preferences file.
     */
    private static final String PREFERENCES = "app_settings";
    private static final String KEY = "settings";

    private static AppSettings instance;

    /**
     * transient keeps Gson from writing the context. init() sets it again after each load.
     */
    private transient Context applicationContext;

    private AppConfigDTO appConfig;
    private DeliveryAddressDto deprecatedCurrentAddress;
    private boolean backstackNavToRestaurantList;
    /**
     * getCookie() also turns a null read from stored JSON into empty.
     */
    private String cookie = "";
    private UserAccountDetails userAccountDetails;
    private double lastLatitude;
    private double lastLongitude;
    /**
     * Gson builds the object through its no-argument constructor, so settings missing from the
     * stored JSON keep these defaults.
     */
    private DeveloperOptions developerOptions = new DeveloperOptions();

    /** Loads the saved settings; called once by the Application before anything reads them. */
    public static synchronized AppSettings init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String json = preferences.getString(KEY, null);
        // No saved JSON yet means a fresh instance with the defaults.
        instance = json == null ? new AppSettings() : new Gson().fromJson(json, AppSettings.class);
        instance.applicationContext = context.getApplicationContext();
        return instance;
    }

    /**
     * null until init() has run.
     */
    public static AppSettings getInstance() {
        return instance;
    }

    public void save() {
        // apply() writes in the background. Without init() the context is null and this throws.
        applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(KEY, new Gson().toJson(this)).apply();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The fetched app config, with the developer options applied over it (see DeveloperOptions). */
    public AppConfigDTO getAppConfig() {
        // The result may be a copy or the stored config itself, so changing it is not a way to
        // change the stored config.
        return developerOptions.applyTo(appConfig);
    }

    public void setAppConfig(AppConfigDTO appConfig) {
        this.appConfig = appConfig;
    }

    public int getWhiteLabelId() {
        return WHITE_LABEL_ID;
    }

    public DeliveryAddressDto getDeprecatedCurrentAddress() {
        return deprecatedCurrentAddress;
    }

    public void setDeprecatedCurrentAddress(DeliveryAddressDto deprecatedCurrentAddress) {
        this.deprecatedCurrentAddress = deprecatedCurrentAddress;
    }

    public boolean isBackstackNavToRestaurantList() {
        return backstackNavToRestaurantList;
    }

    public void setBackstackNavToRestaurantList(boolean backstackNavToRestaurantList) {
        this.backstackNavToRestaurantList = backstackNavToRestaurantList;
    }

    public String getCookie() {
        return cookie == null ? "" : cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public UserAccountDetails getUserAccountDetails() {
        return userAccountDetails;
    }

    public void setUserAccountDetails(UserAccountDetails userAccountDetails) {
        this.userAccountDetails = userAccountDetails;
    }

    public Location getLastLocation() {
        // A new Location on each call. An unset location reads as 0, 0.
        Location location = new Location("settings");
        location.setLatitude(lastLatitude);
        location.setLongitude(lastLongitude);
        return location;
    }

    public void setLastLocation(double latitude, double longitude) {
        lastLatitude = latitude;
        lastLongitude = longitude;
    }

    public DeveloperOptions getDeveloperOptions() {
        return developerOptions;
    }

    /** Switches a developer can set on the configuration screen. */
    public static class DeveloperOptions {
        private AppConfigDTO devAppConfig = new AppConfigDTO();
        private boolean skipToDeliveryRestaurantsScreen;
        private boolean skipToPickupRestaurantsScreen;
        /**
         * Captcha is on unless a developer turns it off.
         */
        private boolean captchaEnabled = true;

        public AppConfigDTO getDevAppConfig() {
            return devAppConfig;
        }

        public void setDevAppConfig(AppConfigDTO devAppConfig) {
            this.devAppConfig = devAppConfig;
        }

        public boolean isSkipToDeliveryRestaurantsScreen() {
            return skipToDeliveryRestaurantsScreen;
        }

        public void setSkipToDeliveryRestaurantsScreen(boolean skip) {
            skipToDeliveryRestaurantsScreen = skip;
        }

        public boolean isSkipToPickupRestaurantsScreen() {
            return skipToPickupRestaurantsScreen;
        }

        public void setSkipToPickupRestaurantsScreen(boolean skip) {
            skipToPickupRestaurantsScreen = skip;
        }

        /**
         * The given config with each switch of devAppConfig that a developer applied (not null) in
         * its place; a copy, so the fetched config stays as the server sent it.
         */
        AppConfigDTO applyTo(AppConfigDTO config) {
            AppConfigDTO dev = devAppConfig;
            // Nothing to apply, so the given config itself is returned, not a copy.
            if (config == null || dev == null || (dev.getDeliveryEnabled() == null && dev.getPickupEnabled() == null
                    && dev.getDisplayDeliveryRestaurantListScreen() == null && dev.getDisplayPickupRestaurantListScreen() == null)) {
                return config;
            }
            Gson gson = new Gson();
            // A JSON round trip makes a separate copy, so the setters below leave the fetched
            // config untouched.
            AppConfigDTO merged = gson.fromJson(gson.toJson(config), AppConfigDTO.class);
            if (dev.getDeliveryEnabled() != null) merged.setDeliveryEnabled(dev.getDeliveryEnabled());
            if (dev.getPickupEnabled() != null) merged.setPickupEnabled(dev.getPickupEnabled());
            if (dev.getDisplayDeliveryRestaurantListScreen() != null) merged.setDisplayDeliveryRestaurantListScreen(dev.getDisplayDeliveryRestaurantListScreen());
            if (dev.getDisplayPickupRestaurantListScreen() != null) merged.setDisplayPickupRestaurantListScreen(dev.getDisplayPickupRestaurantListScreen());
            return merged;
        }

        public boolean isCaptchaEnabled() {
            return captchaEnabled;
        }

        public void setCaptchaEnabled(boolean captchaEnabled) {
            this.captchaEnabled = captchaEnabled;
        }
    }
}
