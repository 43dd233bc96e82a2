package ie.welvitec.welvitec_android.presentation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ie.welvitec.welvitec_android.presentation.view.HistoryMvpView$$State;

/**
 * Moxy's view state provider for HistoryPresenter, in the form its annotation processor generates:
 * MoxyReflector hands it to each new presenter.
 */
public class HistoryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Every call builds a new state, so the order list kept for one presenter is never
        // replayed to another presenter's view.
        return new HistoryMvpView$$State();
    }
}
