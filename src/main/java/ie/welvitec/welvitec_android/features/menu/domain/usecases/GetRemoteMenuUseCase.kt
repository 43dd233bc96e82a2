package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.repository.MenuRepository

/**
 * Fetches the menu from its URL and keeps it on the device in place of the old copy.
 */
class GetRemoteMenuUseCase(private val menuRepository: MenuRepository) {
    /**
     * Suspends, so call from a coroutine; a null URL is handed to the repository as it is.
     */
    suspend operator fun invoke(menuUrl: String?): MenuDTO = menuRepository.getMenuCoroutines(menuUrl)
}
