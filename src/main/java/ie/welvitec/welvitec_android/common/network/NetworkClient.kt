package ie.welvitec.welvitec_android.common.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ie.welvitec.welvitec_android.BuildConfig
import ie.welvitec.welvitec_android.data.api.deserialiser.DeliveryLocationDeserialiser
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.model.AppSettings
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP clients of the app. The backend client (BuildConfig.DOMAIN) sends the session cookie
 * the login gave on every call; both clients answer in Rx types as well as suspend calls.
 */
object NetworkClient {

    private const val TIMEOUT_SECONDS = 30L

    /** The Gson both clients read JSON with; saved delivery locations need their deserialiser. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SavedDeliveryLocationsDto::class.java, DeliveryLocationDeserialiser())
        .create()

    /**
     * The host is read once, when the object first loads. HttpUrl.get throws
     * IllegalArgumentException there if DOMAIN is not a valid http or https URL.
     */
    private val backendHost = HttpUrl.get(BuildConfig.DOMAIN).host()

    /** Sends the session cookie the login stored with each call to the backend, and to no other host. */
    val cookieInterceptor = Interceptor { chain ->
        val cookie = AppSettings.getInstance()?.cookie.orEmpty()
        // When settings are null (before AppSettings.init) or the cookie is empty, no header is
        // sent. The host check keeps the session cookie off every other host.
        val request = if (cookie.isNotEmpty() && chain.request().url().host() == backendHost) {
            chain.request().newBuilder().header("Cookie", cookie).build()
        } else {
            chain.request()
        }
        chain.proceed(request)
    }

    /**
     * The backend client. context is the application's; the settings it reads the cookie from are
     * those AppSettings holds.
     */
    @JvmStatic
    fun provideRetrofit(context: Context): Retrofit {
        // Connect and read give up after 30 s. No write timeout is set, so OkHttp's default
        // applies. Each call builds a new client with its own connection pool.
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(cookieInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(BuildConfig.DOMAIN)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * The map service's geocoding client, on the map service address of the build settings.
     */
    @JvmStatic
    fun provideGeoCodingRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.MAPS_BASE_URL)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
