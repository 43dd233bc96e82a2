package ie.welvitec.welvitec_android.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import ie.welvitec.welvitec_android.AppTest
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.fragment.LoginSmsCodeFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.model.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J8: phone login from the drawer, through the captcha and the SMS code the stand-in made. */
class LoginTest : AppTest() {

    /**
     * Only the last visible instance counts, so fragments left hidden in the manager are ignored.
     */
    private fun screen(type: Class<*>): View? =
        activity.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isVisible }?.view

    private fun openLogin(): View {
        launch()
        waitUntil("the restaurants") { "Bella Napoli" in screenTexts() }
        open(R.id.nav_login)
        waitUntil("the phone number screen") { screen(UserPhoneNumberFragment::class.java) != null }
        return screen(UserPhoneNumberFragment::class.java)!!
    }

    @Test
    fun logsInWithTheSmsCode() {
        val phone = openLogin()
        val number = phone.findViewById<EditText>(R.id.userPhoneNumber)
        val confirm = phone.findViewById<Button>(R.id.confirmPhone)
        assertTrue("terms line", phone.findViewById<TextView>(R.id.terms_message).text.isNotBlank())

        // Too short a number shows an error and leaves confirm off.
        number.setText("+35385")
        waitUntil("the error") { phone.findViewById<View>(R.id.errorMessage).isShown }
        assertFalse(confirm.isEnabled)

        number.setText("+353851234567")
        // The field groups the digits as they are typed.
        assertEquals("+353 85 123 4567", number.text.toString())
        assertFalse(phone.findViewById<View>(R.id.errorMessage).isShown)
        confirm.performClick()
        // The backend records the code it sends, so the test waits for it.
        waitUntil("the code sent") { backend.lastSmsCode("+353851234567") != null }
        val sms = screen(LoginSmsCodeFragment::class.java)!!
        val code = backend.lastSmsCode("+353851234567")!!
        val codeField = sms.findViewById<EditText>(R.id.codeSms)

        // Every digit moves up by one and 9 wraps to 0, so the code keeps its length but is wrong
        // in every place: 1290 becomes 2301.
        codeField.setText(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        // After the refusal the field is enabled again, ready for another code.
        waitUntil("the refusal") { sms.findViewById<View>(R.id.errorMessage).isShown && codeField.isEnabled }
        // No cookie means the wrong code logged nobody in.
        assertTrue(AppSettings.getInstance().cookie.isEmpty())

        codeField.setText(code)
        waitUntil("the login") { AppSettings.getInstance().cookie.isNotEmpty() }
        waitUntil("back on the list") { screen(UserPhoneNumberFragment::class.java) == null && "Bella Napoli" in screenTexts() }
        // The number is stored without its display spaces.
        assertEquals("+353851234567", AppSettings.getInstance().userAccountDetails.phoneNumber)
    }
}
