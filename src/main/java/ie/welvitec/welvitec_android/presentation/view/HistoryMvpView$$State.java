package ie.welvitec.welvitec_android.presentation.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto;

import java.util.List;

/**
 * Moxy's view state for HistoryMvpView, in the form its annotation processor generates: each call
 * is kept as a command (AddToEndStrategy, Moxy's default; only the last list for
 * onLoadHistorySuccess, which is given all orders loaded so far) and applied to the attached views,
 * and replayed to a view attached later.
 */
public class HistoryMvpView$$State extends MvpViewState<HistoryMvpView> implements HistoryMvpView {

    @Override
    public void onLoadHistorySuccess(List<PreviousOrderDto> result) {
        OnLoadHistorySuccessCommand command = new OnLoadHistorySuccessCommand(result);
        // Kept before the views are checked: a result that arrives with no view attached is
        // replayed when one attaches.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryMvpView view : mViews) {
            view.onLoadHistorySuccess(result);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onLoadHistoryFailed(Throwable throwable) {
        OnLoadHistoryFailedCommand command = new OnLoadHistoryFailedCommand(throwable);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryMvpView view : mViews) {
            view.onLoadHistoryFailed(throwable);
        }

        mViewCommands.afterApply(command);
    }

    public class OnLoadHistorySuccessCommand extends ViewCommand<HistoryMvpView> {
        public final List<PreviousOrderDto> result;

        OnLoadHistorySuccessCommand(List<PreviousOrderDto> result) {
            // Only the latest list is kept and earlier ones are dropped. Nothing is lost, because
            // each list holds every order loaded so far.
            super("onLoadHistorySuccess", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(HistoryMvpView mvpView) {
            mvpView.onLoadHistorySuccess(result);
        }
    }

    public class OnLoadHistoryFailedCommand extends ViewCommand<HistoryMvpView> {
        public final Throwable throwable;

        OnLoadHistoryFailedCommand(Throwable throwable) {
            // Every failure is kept and replayed in turn to a view that attaches again, even after
            // a later success.
            super("onLoadHistoryFailed", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(HistoryMvpView mvpView) {
            mvpView.onLoadHistoryFailed(throwable);
        }
    }
}
