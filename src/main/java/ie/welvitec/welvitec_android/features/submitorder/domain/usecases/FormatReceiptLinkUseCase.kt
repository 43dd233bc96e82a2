/*
 * Turns a receipt code into a receipt link by putting it into the fixed LINK template.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

class FormatReceiptLinkUseCase {

    operator fun invoke(code: String): String {
        return String.format(LINK, code)
    }

    companion object {
        const val LINK = "https://receipt.example/%s"
    }
}
