package ie.welvitec.welvitec_android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * What a screen asks of the activity that hosts it: open and close screens, and lay out the
 * toolbar.
 */
public interface NavigationHandler {

    enum ToolbarMode {
        /** The screen starts below the toolbar. */
        NORMAL,
        /** The toolbar lies over the top of the screen. */
        OVERLAP
    }

    void openFragment(Class<? extends Fragment> fragmentClass, Bundle args);

    void openFragment(Fragment fragment);

    /**
     * In MainActivity this pops back to and including the screen's tag, closing every screen above
     * it too; an untagged screen is ignored.
     */
    void closeFragment(Fragment fragment);

    /** The tag of the screen on top: its class's simple name and a number, or "" with none open. */
    String getLastOpenedFragmentTag();

    void setToolbarMode(ToolbarMode mode);
}
