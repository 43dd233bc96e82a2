package ie.welvitec.welvitec_android;

import android.content.Context;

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
}
