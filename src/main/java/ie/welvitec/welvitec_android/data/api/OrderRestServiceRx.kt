/*
 * Declares the Retrofit endpoints for orders: creating, submitting, rating and cancelling orders,
 * applying voucher codes, and reading previous orders, order history, fulfilment status, loyalty
 * status and the current menu version. Several routes are declared more than once in different
 * call styles: a deprecated Observable, a Single and a suspend function. This lets RxJava and
 * coroutine callers reach the same server route. The Rx forms send the request only on
 * subscription, while the suspend forms send it when called from a coroutine. The methods share no
 * state and need no call order.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.data.dto.loyalty.LoyaltyDto
import ie.welvitec.welvitec_android.data.dto.previousorder.HistoryOrderDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderPayButtonDTO
import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto
import ie.welvitec.welvitec_android.fragment.menu.CurrentMenuVersion
import ie.welvitec.welvitec_android.model.net.OrderResponseDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.model.net.SubmitOrderResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Rx REST service exposing order management-related end-points
 */
interface OrderRestServiceRx {

    /**
     * Creates an order
     */
    @POST("/Order/Order")
    fun createOrder(@Body requestOrderServerModel: CreateOrderDTO): Single<ResponseServerModel<OrderResponseDto>>

    /**
     * @return List of previous orders
     */
    @Deprecated("Move to use single signature")
    @GET("/Order/Orders")
    fun getOrders(@Query("count") count: Int, @Query("skip") skip: Int, @Query("deliveryType") type: Int?): Observable<ResponseServerModel<List<PreviousOrderDto>>>

    /**
     * Gets a previous order
     */
    @GET("/Order/Order")
    fun getPreviousOrder(@Query("orderId") orderId: Int): Single<ResponseServerModel<PreviousOrderDto>>

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root.
     */
    @GET("restaurant/GetCurrentMenuVersionGuidForPhysicalRestaurantId")
    fun getCurrentMenuVersionGuid(@Query("physicalRestaurantId") physicalRestaurantId: Long): Single<ResponseServerModel<CurrentMenuVersion>>

    /**
     * Gets a previous order
     * @deprecated use Single version
     */
    @GET("/Order/Order")
    @Deprecated("getPreviousOrder Single signature")
    fun getPreviousOrderObservable(@Query("orderId") orderId: Int): Observable<ResponseServerModel<PreviousOrderDto>>

    /**
     * Rate order
     */
    @POST("/Order/RateOrder")
    fun rateOrder(
            @Query("OrderId") orderId: Int,
            @Query("rating") rating: Int,
            @Body emptyBody: String
    ): Observable<ResponseServerModel<Void?>>

    /**
     * The id goes under the query key "OrderId" while the caller still supplies a String body; the
     * Void? type argument binds no payload value from the reply.
     */
    @POST("/Order/CancelOrder")
    fun cancelOrder(
            @Query("OrderId") orderId: Int,
            @Body emptyBody: String
    ): Single<ResponseServerModel<Void?>>

    /**
     * Submit order
     */
    @POST("/Order/SubmitOrder")
    fun submitOrder(@Body submitOrderServerModel: SubmitOrderDTO): Single<ResponseServerModel<SubmitOrderResponse>>


    /**
     * Same reply type as submitOrder, but it takes the pay-button submission body and targets its
     * own route.
     */
    @POST("/Order/SubmitOrderPayButton")
    fun submitOrderPayButton(@Body submitOrderDTO: SubmitOrderPayButtonDTO): Single<ResponseServerModel<SubmitOrderResponse>>
    /**
     * Submit order
     */
    @POST("/Order/SubmitOrder")
    suspend fun submitOrderCoroutines(@Body submitOrderServerModel: SubmitOrderDTO): ResponseServerModel<SubmitOrderResponse>


    /**
     * Coroutine form of submitOrderPayButton; it suspends until the reply arrives and reports
     * failures by throwing instead of through an Rx error.
     */
    @POST("/Order/SubmitOrderPayButton")
    suspend fun submitOrderPayButtonCoroutines(@Body submitOrderDTO: SubmitOrderPayButtonDTO): ResponseServerModel<SubmitOrderResponse>



    /**
     * Gets a previous order
     */
    @GET("/Order/Order")
    suspend fun getPreviousOrderCoroutines(@Query("orderId") orderId: Int): ResponseServerModel<PreviousOrderDto>

    /**
     * Coroutine form of rateOrder, with the same "OrderId" and "rating" query parameters and a
     * caller-supplied body.
     */
    @POST("/Order/RateOrder")
    suspend fun rateOrderCoroutines(
            @Query("OrderId") orderId: Int,
            @Query("rating") rating: Int,
            @Body emptyBody: String
    ): ResponseServerModel<Void?>


    /**
     * Sends the order id, voucher code and payment account as query parameters and reads back a
     * list; the Single form below uses the same route.
     */
    @POST("/Order/ApplyVoucherCodeToOrder")
    @Deprecated("Move to use single signature")
    fun applyVoucherCodeToOrderDeprecated(
        @Query("OrderId") orderId: Int,
        @Query("voucherCode") voucherCode: String,
        @Query("paymentAccountId") paymentAccountId: Int,
        @Body emptyBody: String
    ): Observable<ResponseServerModel<List<ApplyCodeToOrderDto>>>

    @POST("/Order/ApplyVoucherCodeToOrder")
    fun applyVoucherCodeToOrder(
        @Query("OrderId") orderId: Int,
        @Query("voucherCode") voucherCode: String,
        @Query("paymentAccountId") paymentAccountId: Int,
        @Body emptyBody: String
    ): Single<ResponseServerModel<List<ApplyCodeToOrderDto>>>


    /**
     * The single Int store id is sent under the query key "storeIds".
     */
    @GET("/marketing/GetUserStatusOnLoyaltyCampaign")
    suspend fun getLoyaltyStatus(
        @Query("appId") appId: String,
        @Query("storeIds") storeId: Int
    ): ResponseServerModel<List<LoyaltyDto>>


    /**
     * Paging is left to the caller: count and skip go straight into the query string and the reply
     * is read as a list.
     */
    @GET("/orderhistory/orders")
    suspend fun getOrdersHistory(
        @Query("count") count: Int,
        @Query("skip") skip: Int
    ): ResponseServerModel<List<HistoryOrderDto>>

    /**
     * The path here is lower case, unlike the /Order routes above.
     */
    @GET("/order/fulfillmentstatus")
    suspend fun getOrderStatus(@Query("orderId") orderId: Int): ResponseServerModel<OrderStatusDto>

}
