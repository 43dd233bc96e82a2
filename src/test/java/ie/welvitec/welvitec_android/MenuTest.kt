package ie.welvitec.welvitec_android

import androidx.room.RoomDatabase
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.features.concession_store.view.ConcessionStoreListFragment
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.menu.DishComponentsFragment
import ie.welvitec.welvitec_android.fragment.menu.EditDishComponentFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.Basket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J2: a restaurant's menu, kept on the device, or first its concession stores. J3: a dish's option sets. */
@Config(qualifiers = "h1000dp") // the whole menu on one screen
class MenuTest : AppTest() {

    @Test
    fun menuIsKeptOnTheDeviceUntilItsVersionChanges() {
        launch()
        openMenuOf("Bella Napoli")
        waitFor("Pizzas", "Margherita", "Diavola", "Drinks", "Cola")

        // the same version: the stored copy is shown
        storedMenu("UPDATE section_item SET name = 'Diavola (stored)' WHERE name = 'Diavola'")
        // Opened again, the menu is read from the stored rows, so the renamed dish shows only if
        // nothing was fetched.
        backTo(RestaurantsFragment::class.java)
        openMenuOf("Bella Napoli")
        waitUntil("the stored menu") { "Diavola (stored)" in screenTexts() }

        // another version: the menu is fetched again
        storedMenu("UPDATE menu SET version_guid = 'an older version'")
        // The stored version no longer matches the server's, so the stored rows are replaced.
        backTo(RestaurantsFragment::class.java)
        openMenuOf("Bella Napoli")
        // "in" matches whole texts, so "Diavola (stored)" does not count here.
        waitUntil("the fetched menu") { "Diavola" in screenTexts() }
    }

    @Test
    fun concessionStoresComeFirstAndAnotherRestaurantsBasketIsClearedFirst() {
        launch()
        openMenuOf("Bella Napoli")
        waitUntil("the menu") { "Cola" in screenTexts() }
        // A Bella Napoli dish is put in the basket before another restaurant's menu is opened.
        tap("Cola")
        backTo(RestaurantsFragment::class.java)

        openMenuOf("Harbour Food Court")
        waitForScreen(ConcessionStoreListFragment::class.java)
        waitFor("Sushi Bar", "Burger Shack")
        tap("Burger Shack")
        waitUntil("the store's menu") { "Classic burger" in screenTexts() }
        // A store's menu lists only its own dishes, not the rest of the food court's.
        assertFalse("another store's dish", "Salmon nigiri" in screenTexts())

        // The basket holds another restaurant's dish, so this tap asks first, and the positive
        // button agrees to clear it.
        tap("Fries")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("only this restaurant's dish") { Basket.getInstance().products.map { it.sectionItem.name } == listOf("Fries") }
        // The item keeps the concession store it was ordered from.
        assertEquals("Burger Shack", Basket.getInstance().products.single().concessionStore?.name)
    }

    @Test
    fun dishOptionsAreSteppedThroughChangedAndAddedToTheBasket() {
        launch()
        openMenuOf("Bella Napoli")
        waitUntil("the menu") { "Margherita" in screenTexts() }
        tap("Margherita")
        waitUntil("the first option set") { "Large" in screenTexts() }
        // Next stays hidden until the set's minimum is chosen.
        assertFalse("the panel before the minimum", "Next" in screenTexts())
        tap("Large")
        waitUntil("the second option set") { "Mushrooms" in screenTexts() }
        for (topping in listOf("Mushrooms", "Olives", "Pepperoni")) tap(topping)
        // A fourth topping is refused with a toast and not added, as the final list shows.
        tap("Peppers")
        assertEquals("Too many options selected", ShadowToast.getTextOfLatestToast())

        // Tapping a completed set's title opens it for editing, and the new choice comes back to
        // the steps.
        tap("Size")
        waitForScreen(EditDishComponentFragment::class.java)
        tap("Regular")
        waitForScreen(DishComponentsFragment::class.java)
        waitUntil("the changed set") { "Regular" in screenTexts() }

        tap("Add to basket")
        waitForScreen(MenuFragment::class.java)
        val dish = Basket.getInstance().products.single()
        assertEquals(listOf("Regular", "Mushrooms", "Olives", "Pepperoni"),
            dish.selectedItemOptions.flatMap { option -> option.selectedElements.map { it.name } })
        // 9.5 + 1.0 + 0.8 + 1.5 = 12.8, compared within 0.001 because the sum is a Double.
        assertEquals(9.5 + 1.0 + 0.8 + 1.5, dish.totalPrice, 0.001)
    }

    private fun openMenuOf(restaurant: String) {
        // The list loads on its own, so the name must show before it can be tapped.
        waitUntil(restaurant) { restaurant in screenTexts() }
        tap(restaurant)
    }

    private fun backTo(screen: Class<*>) {
        activity.onBackPressed()
        // The test waits for the given screen before going on.
        waitForScreen(screen)
    }

    /** Changes the menu store on the device. */
    private fun storedMenu(sql: String) {
        // The factory's database field is private and read by reflection, so renaming the field
        // breaks this helper.
        val field = DaoServiceFactory::class.java.getDeclaredField("database")
        field.isAccessible = true
        (field.get(DaoServiceFactory.getInstance()) as RoomDatabase).openHelper.writableDatabase.execSQL(sql)
    }
}
