package ie.welvitec.welvitec_android.features.loyalty.domain.mapper

import ie.welvitec.welvitec_android.data.dto.loyalty.LoyaltyDto
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's standing in a loyalty campaign. The campaign is completed once it has issued the
 * user a voucher; until then the steps are the current and required values of its first
 * condition. A voucher that applies itself needs no apply button.
 */
class LoyaltyMapper {

    /**
     * Only the first condition drives the steps; with no conditions both steps stay null.
     */
    fun map(input: LoyaltyDto): Loyalty {
        val condition = input.requiredConditions?.firstOrNull()
        val voucher = input.voucher
        // A voucher marks the campaign completed; the title then becomes the first reward's
        // description, or the campaign's own if there is none.
        val isCompleted = voucher != null
        return Loyalty(
            title = if (isCompleted) input.rewards?.firstOrNull()?.description ?: input.description else input.description,
            actualStep = condition?.currentValue,
            totalSteps = condition?.requiredValue,
            isCompleted = isCompleted,
            voucherCode = voucher?.code,
            validUntil = voucher?.expireDate?.let { parseDate(it) },
            description = if (isCompleted) input.description else condition?.description ?: input.description,
            isApplyVoucherVisible = voucher != null && !voucher.autoApplies
        )
    }

    /** Server dates are ISO local date-times, e.g. 2024-05-01T00:00:00 (or a plain date). */
    private fun parseDate(value: String): Date? =
        DATE_FORMATS.firstNotNullOfOrNull { format ->
            try {
                // A new SimpleDateFormat per attempt, as instances are not thread-safe; Locale.US
                // keeps the digits independent of the device locale.
                SimpleDateFormat(format, Locale.US).parse(value)
            } catch (e: ParseException) {
                null
            }
        }

    private companion object {
        /**
         * Longest pattern first: parse ignores trailing text, so the plain-date pattern would also
         * accept 2024-05-01T10:30:00 and drop the time.
         */
        val DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
    }
}
