/*
 * Registers the REST layer as Koin singletons on the module it is invoked with. A shared Gson
 * instance and a default Retrofit back most service interfaces. That Retrofit's base URL comes
 * from the unqualified String singleton, and its OkHttp client carries the cookie interceptor. A
 * second Retrofit, qualified as "geocoding", targets the maps base URL and is used only for the
 * geocoding service. Koin singles are built on first lookup, so definitions may reference each
 * other in any order.
 */
package ie.welvitec.welvitec_android

import com.google.gson.Gson

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.api.CaptchaSiteKeyRestService
import ie.welvitec.welvitec_android.data.api.GeoCodingRestServiceRx
import ie.welvitec.welvitec_android.data.api.GooglePlacesApi
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.data.api.RestaurantRestServiceRx
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import ie.welvitec.welvitec_android.common.network.NetworkClient

import org.koin.core.module.Module
import org.koin.core.qualifier.named

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

internal class RestModuleConfig(private val di: DI) : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // Rest
            single {
                NetworkClient.gson
            }
            single {
                // Retrofit asks converter factories in the order they were added, so Gson is
                // offered each type before the non-strict XML converter.
                Retrofit.Builder()
                    .baseUrl(get<String>())
                    .client(OkHttpClient.Builder().addInterceptor(NetworkClient.cookieInterceptor).build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
                    .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                    .build()
            }
            // This instance gets Retrofit's default client, without the cookie interceptor, and a
            // fresh default Gson rather than the shared one.
            single(named("geocoding")) {
                Retrofit.Builder().baseUrl(BuildConfig.MAPS_BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            single {
                this.get<Retrofit>().create(SharingRestServiceRx::class.java)
            }
            single {
                this.get<Retrofit>().create(MapRestServiceRx::class.java)
            }
            single {
                this.get<Retrofit>().create(PaymentRestServiceRx::class.java)
            }
            single {
                this.get<Retrofit>().create(OrderRestServiceRx::class.java)
            }
            single {
                this.get<Retrofit>().create(RestaurantRestServiceRx::class.java)
            }
            single {
                this.get<Retrofit>().create(AccountRestServiceRx::class.java)
            }
            // This String is what the default Retrofit resolves for its base URL.
            single {
                BuildConfig.DOMAIN
            }
            // GooglePlacesApi is created from the default Retrofit, so it uses the domain base
            // URL, not the maps one.
            single {
                this.get<Retrofit>().create(GooglePlacesApi::class.java)
            }
            single {
                this.get<Retrofit>().create(AddressRestService::class.java)
            }
            single {
                this.get<Retrofit>().create(CaptchaSiteKeyRestService::class.java)
            }
            // The qualifier is required here, since an unqualified lookup returns the default
            // Retrofit.
            single {
                this.get<Retrofit>(named("geocoding")).create(GeoCodingRestServiceRx::class.java)
            }
        }
    }
}
