package ie.welvitec.welvitec_android.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arellomobile.mvp.MvpDelegate;

import ie.welvitec.welvitec_android.MainActivity;
import ie.welvitec.welvitec_android.NavigationHandler;
import ie.welvitec.welvitec_android.R;

/**
 * Base of the app's screens. It hosts the screen's Moxy presenters (@InjectPresenter fields) through
 * an MvpDelegate, takes the hosting activity's navigation and toolbar, and calls initActions and
 * initToolbar once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    /** Tag of the views a screen adds to the toolbar as its title. */
    public static final String TOOLBAR_TITLE_TAG = "toolbar_title";

    protected NavigationHandler mNavigationHandler;
    protected Toolbar mToolbar;

    /** The title the screen gave with setTitle, kept for when its toolbar is set up again. */
    @StringRes
    private int mTitle;
    /**
     * True from onSaveInstanceState until the next onStart or onResume. onDestroy uses it to tell
     * a destroy that keeps state from a real removal.
     */
    private boolean mIsStateSaved;
    private MvpDelegate<? extends BaseFragment> mMvpDelegate;

    /** The layout onCreateView inflates, or 0 when the screen inflates its own view binding. */
    protected abstract int getLayoutResourceId();

    protected void initActions(Bundle arguments) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs before inflating, so mNavigationHandler and mToolbar are set before
        // initActions and initToolbar run.
        attachToActivity();
        // A layout id of 0 returns no view here; the screen must then build its own view in an
        // override.
        return getLayoutResourceId() == 0 ? null : inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initActions runs before initToolbar, so a title it gives with setTitle is applied again
        // by setToolbarTitle.
        initActions(getArguments());
        if (mToolbar != null) {
            initToolbar(mToolbar);
        }
    }

    /** Takes the hosting activity's navigation and toolbar. */
    protected void attachToActivity() {
        if (getActivity() instanceof NavigationHandler) {
            mNavigationHandler = (NavigationHandler) getActivity();
        }
        if (getActivity() instanceof MainActivity) {
            mToolbar = ((MainActivity) getActivity()).getToolbar();
        }
    }

    public void initToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        toolbar.getMenu().clear();
        // Requires the hosting activity to implement NavigationHandler, since mNavigationHandler
        // is null otherwise.
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.NORMAL);
        initToolbarNavigation();
        setToolbarTitle();
    }

    /** A back arrow on every screen but the first, which opens the navigation drawer instead. */
    protected void initToolbarNavigation() {
        // With one back stack entry or none, the drawer icon is set instead, and only inside
        // MainActivity.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        } else if (getActivity() instanceof MainActivity) {
            mToolbar.setNavigationIcon(new DrawerArrowDrawable(requireContext()));
            mToolbar.setNavigationOnClickListener(v -> ((MainActivity) requireActivity()).openDrawer());
        }
    }

    /** Clears the title, then shows the one the screen gave with setTitle, when it did. */
    protected void setToolbarTitle() {
        removeToolbarTitle();
        if (mTitle != 0 && mToolbar != null) {
            mToolbar.setTitle(mTitle);
        }
    }

    /**
     * Unlike setToolbarTitle, this needs mToolbar to be set.
     */
    protected void setTitle(@StringRes int title) {
        mTitle = title;
        removeToolbarTitle();
        mToolbar.setTitle(title);
    }

    /** Clears the toolbar's title and the title views a screen added to it. */
    protected void removeToolbarTitle() {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitle("");
        removeTitleViews(mToolbar);
    }

    /** Removes the title views a screen added to the toolbar. */
    public static void removeTitleViews(Toolbar toolbar) {
        // The loop walks backwards so that removing a child does not shift the ones not yet
        // checked.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            if (TOOLBAR_TITLE_TAG.equals(toolbar.getChildAt(i).getTag())) {
                toolbar.removeViewAt(i);
            }
        }
    }

    /** Closes this screen. */
    protected void onClose() {
        mNavigationHandler.closeFragment(this);
    }

    /** Asked before the screen closes on back; false keeps it open (it handled back itself). */
    public boolean goingToClose() {
        return true;
    }

    protected void showUserMessage(String message, MaterialDialog.SingleButtonCallback onOk, boolean cancelable) {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.Alert)
                .content(dialogMessage(message == null ? "" : message))
                .positiveText(android.R.string.ok)
                .onPositive(onOk)
                .cancelable(cancelable)
                .show();
    }

    protected String dialogMessage(String message) {
        return message;
    }

    /** Darkens the view's background by 30 %. */
    protected static void DarkenBy30(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // An alpha of 77 out of 255 is about 30 % black. mutate keeps other users of the same
            // drawable from being darkened too.
            background.mutate().setColorFilter(Color.argb(77, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void TintBackgroundColor(@Nullable Context context, Drawable drawable, @ColorRes int color) {
        if (context != null && drawable != null) {
            // A null context or drawable leaves things as they are. mutate keeps the tint off
            // shared copies.
            DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(context, color));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared here and in onResume, because after onSaveInstanceState the screen may come back
        // through either one.
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are destroyed only when the activity finishes, or when this screen is removed
        // with no state saved. Otherwise they are kept so the screen can be recreated.
        if (requireActivity().isFinishing() || !mIsStateSaved && isRemoving()) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        // The delegate is created on first use, from onCreate or from any earlier caller.
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}
