package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

class FormatReceiptLinkUseCase {

    operator fun invoke(code: String): String {
        // A code of "abc" gives the receipt URL ending in "/abc".
        val formattedLink = String.format(LINK, code)
        return formattedLink
    }

    companion object {
        const val LINK = "https://receipt.example/%s"
    }
}
