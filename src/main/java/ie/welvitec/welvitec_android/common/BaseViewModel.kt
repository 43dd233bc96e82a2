package ie.welvitec.welvitec_android.common

import androidx.lifecycle.ViewModel
import com.uber.autodispose.ScopeProvider
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * Base of the app's view models: Rx subscriptions made `as(AutoDispose.autoDisposable(this))` end
 * when the view model is cleared, and the view model is the error consumer of last resort.
 */
open class BaseViewModel(protected val appSettings: AppSettings) : ViewModel(), ScopeProvider, Consumer<Throwable> {

    private val cleared = CompletableSubject.create()

    /**
     * AutoDispose ends subscriptions bound to this scope when this completes.
     */
    override fun requestScope(): Completable = cleared

    override fun onCleared() {
        // Completed before super.onCleared, so subscriptions end before the view model is cleared.
        cleared.onComplete()
        super.onCleared()
    }

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * For a coroutine whose failure (the connection lost, say) is only logged, through accept: the
     * screen stays as it is, and the app goes on.
     */
    protected val logFailures = CoroutineExceptionHandler { _, e -> accept(e) }

    /** A 401 from the backend: the stored session is no longer valid, so it is dropped. */
    protected fun isUnauthorized(throwable: Throwable): Boolean {
        // Only Retrofit's HttpException with code 401 counts. Other failures give false and keep
        // the cookie.
        val unauthorized = throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED
        if (unauthorized) {
            // An empty cookie means no session: the interceptor then sends no Cookie header. The
            // change is saved so that it persists.
            appSettings.cookie = ""
            appSettings.save()
        }
        return unauthorized
    }
}
