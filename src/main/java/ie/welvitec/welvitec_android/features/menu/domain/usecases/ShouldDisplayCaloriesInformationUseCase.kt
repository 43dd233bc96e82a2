package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Whether the menu shows calorie information. The app config carries no calorie setting and the
 * menu no calorie values, so there is none to show.
 */
class ShouldDisplayCaloriesInformationUseCase(private val appSettings: AppSettings) {
    /**
     * Always false, whatever the settings hold.
     */
    operator fun invoke(): Boolean = false
}
