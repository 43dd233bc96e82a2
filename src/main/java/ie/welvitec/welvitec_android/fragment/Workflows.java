package ie.welvitec.welvitec_android.fragment;

import androidx.annotation.Nullable;

import ie.welvitec.welvitec_android.MainActivity;
import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto;
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto;
import ie.welvitec.welvitec_android.features.manualaddressentry.view.ChangeTargetDeliveryAddressFragment;
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyFragment;
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment;
import ie.welvitec.welvitec_android.model.AppSettings;
import ie.welvitec.welvitec_android.model.net.DeliveryType;

/** The app's ways back to its root screen, the restaurant list. */
public final class Workflows {

    private Workflows() {
    }

    /**
     * Empties the back stack and opens the restaurant list: for delivery to the current address (or
     * the given delivery location) when delivery is on and there is one, else for collection near
     * the last known location; with delivery only and no delivery address, the map pin to set one.
     * The app config's list-screen switches and the developer options' skip-to-list ones apply.
     */
    public static void openRootScreen(MainActivity activity, NavigationHandler navigationHandler, @Nullable Integer deliveryLocationId) {
        AppSettings settings = AppSettings.getInstance();
        DeliveryAddressDto address = settings.getDeprecatedCurrentAddress();
        if (address == null) {
            // With no saved address an empty one stands in, so delivery needs the location id set
            // below.
            address = new DeliveryAddressDto();
        }
        if (deliveryLocationId != null) {
            // Changes the address the settings hold, in memory only. Nothing is saved here.
            address.setDeliveryLocationId(deliveryLocationId);
        }
        if (address.getCoordinates() == null) {
            // Missing coordinates take the last known location, which is 0, 0 if none was ever
            // stored.
            address.setCoordinates(new CoordinatesDto(settings.getLastLocation().getLatitude(), settings.getLastLocation().getLongitude()));
        }
        AppConfigDTO config = settings.getAppConfig();
        AppSettings.DeveloperOptions options = settings.getDeveloperOptions();
        // a list is shown when its kind is on and the config does not hide its screen
        boolean deliveryList = config != null && Boolean.TRUE.equals(config.getDeliveryEnabled())
                && !Boolean.FALSE.equals(config.getDisplayDeliveryRestaurantListScreen());
        boolean pickupList = config != null && Boolean.TRUE.equals(config.getPickupEnabled())
                && !Boolean.FALSE.equals(config.getDisplayPickupRestaurantListScreen());
        // with both shown, the developer options' skip-to-list switches pick one: delivery even
        // without an address yet, or collection even with one
        boolean delivery = deliveryList && (!pickupList || !options.isSkipToPickupRestaurantsScreen()
                && (address.getDeliveryLocationId() != null || options.isSkipToDeliveryRestaurantsScreen()));
        // Example: both lists shown, no address id and no switches set gives delivery false, so
        // collection opens. The stack is emptied before either screen opens.
        activity.clearScreens();
        if (delivery && address.getDeliveryLocationId() == null) {
            // delivery, and no delivery address yet: the address is set first, by map pin
            navigationHandler.openFragment(DeliveryAddressManuallyFragment.Companion.newInstance());
            return;
        }
        // Reached for delivery with an address id, or for collection, which needs none.
        navigationHandler.openFragment(RestaurantsFragment.newInstance(address,
                delivery ? DeliveryType.DELIVERY_TYPE.getType() : DeliveryType.PICKUP_TYPE.getType()));
    }

    /**
     * The restaurant list's address title: opens the user's saved delivery locations, the given one
     * (the current target) marked, to change the target address; the one picked becomes the
     * current address and the restaurant list is opened again for it (RestaurantsFragment observes
     * DeliveryAddressViewModel.onTargetDeliveryAddressChanged).
     */
    public static void openRootWithDeliveryAddress(MainActivity activity, int deliveryLocationId) {
        activity.openFragment(ChangeTargetDeliveryAddressFragment.Companion.newInstance());
    }
}
