package ie.welvitec.welvitec_android;

import android.content.Context;
import android.provider.Settings;

import ie.welvitec.welvitec_android.model.AppSettings;

/** What the Koin modules take from the Application: its context and the settings. */
public class DI {

    private final Context context;

    public DI(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AppSettings getAppSettings() {
        return AppSettings.getInstance();
    }

    public String provideDeviceId() {
        // Settings.Secure.getString returns null when no value is stored, so callers must allow
        // for a null device id.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
