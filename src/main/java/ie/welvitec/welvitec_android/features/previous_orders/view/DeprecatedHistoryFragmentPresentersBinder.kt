/*
 * Tells Moxy how to create and inject DeprecatedHistoryFragment's presenter: one LOCAL
 * HistoryPresenter with no tag, written into the fragment's mHistoryPresenter field.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ie.welvitec.welvitec_android.presentation.HistoryPresenter

class `DeprecatedHistoryFragment$$PresentersBinder` :
    PresenterBinder<DeprecatedHistoryFragment>() {
    /**
     * Returns a new list holding the single field binder; the capacity of 1 matches that one
     * entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<DeprecatedHistoryFragment>> {
        val presenterFields: MutableList<PresenterField<DeprecatedHistoryFragment>> =
            ArrayList(1)
        presenterFields.add(mHistoryPresenterBinder())
        return presenterFields
    }

    inner class mHistoryPresenterBinder :
        PresenterField<DeprecatedHistoryFragment>(
            "mHistoryPresenter",
            PresenterType.LOCAL,
            null,
            HistoryPresenter::class.java
        ) {
        override fun bind(
            target: DeprecatedHistoryFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter below always returns a HistoryPresenter.
            target.mHistoryPresenter = presenter as HistoryPresenter
        }

        override fun providePresenter(
            delegated: DeprecatedHistoryFragment
        ): MvpPresenter<*> {
            // Builds a presenter with no arguments; Moxy calls this when it has no stored instance
            // for the field.
            return HistoryPresenter()
        }
    }
}
