package ie.welvitec.welvitec_android.adapter

import android.app.Application
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J3's steps: an option set named by a chosen element comes right after it, and goes when the choice changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DishComponentsAdapterTest {

    private val regular = OptionElement(id = 11, name = "Regular", displayOrder = 0)
    /**
     * Large names set 2, Crust, as its next set, while Regular names none.
     */
    private val size = ItemOption(id = 1, name = "Size", masterOptionSet = true, minSelectCount = 1, maxSelectCount = 1,
        optionElements = listOf(regular, OptionElement(id = 12, name = "Large", displayOrder = 1, nextOptionSet = 2)))
    private val crust = ItemOption(id = 2, name = "Crust", minSelectCount = 1, maxSelectCount = 1,
        optionElements = listOf(OptionElement(id = 21, name = "Thin"), OptionElement(id = 22, name = "Thick", displayOrder = 1)))
    /**
     * With a minimum of 0 and a maximum of 1, one choice completes it.
     */
    private val sides = ItemOption(id = 3, name = "Sides", minSelectCount = 0, maxSelectCount = 1,
        optionElements = listOf(OptionElement(id = 31, name = "Fries")))

    /**
     * The callbacks do nothing, because the test reads only the adapter's state.
     */
    private val adapter = DishComponentsAdapter(null, object : DishComponentsAdapter.Callback {
        override fun onSomethingChanged() {}
        override fun onTooManyItemsCheckAttempt() {}
        override fun enableForwardAnimator() {}
        override fun enableBackAnimator() {}
        override fun onItemSelected(optionElement: OptionElement) {}
        override fun onItemDeselected(optionElement: OptionElement) {}
    }, listOf(size, crust, sides), "EUR", true)

    /** Taps the element of the current step at [index]: its rows follow the completed steps and the set's title. */
    private fun choose(index: Int) = adapter.onItemClick(adapter.selectedOptionsCount + index)

    /**
     * Element names across all chosen sets, in step order.
     */
    private fun chosen() = adapter.selectedItems.flatMap { option -> option.selectedElements.map { it.name } }

    @Test
    fun aNamedNextOptionSetFollowsItsElementOnly() {
        // The two are Size and Sides, since Crust is not counted until Large names it.
        assertEquals("the steps asked in order", 2, adapter.totalOptionsCount)
        choose(1) // Large: Crust comes next
        choose(0) // Thin
        assertEquals(listOf("Large", "Thin"), chosen())
        assertEquals("Sides is the third step", 3, adapter.selectedOptionsCount)

        // Size's selection is replaced with Regular, which names no next set.
        adapter.updateItem(SelectedItemOption(size, mutableSetOf(regular), ItemChangeType.NONE, mutableMapOf()))
        assertEquals("the crust no longer follows", listOf("Regular"), chosen())
        // Crust and its choice are gone, so Sides is the second step.
        assertEquals(2, adapter.selectedOptionsCount)
        choose(0) // Fries: the last set has its maximum
        // Size and Sides have their choices and Crust is no longer asked.
        assertTrue(adapter.isChoiceProcedureCompleted)
    }
}
