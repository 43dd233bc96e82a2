package ie.welvitec.welvitec_android.view_model;

import androidx.lifecycle.ViewModel;

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto;

/**
 * Activity-scoped hand-over of an order changed on its details screen (a rating given), so the
 * history list shows the change when it is back on top. previousOrder is null when there is none.
 */
public class ReloadOrderViewModel extends ViewModel {

    /**
     * Kept until set again; a reader that does not reset it sees the same order on every return.
     */
    private PreviousOrderDto previousOrder;

    public PreviousOrderDto getPreviousOrder() {
        return previousOrder;
    }

    public void setPreviousOrder(PreviousOrderDto previousOrder) {
        this.previousOrder = previousOrder;
    }
}
