/*
 * Holds one Retrofit service proxy per remote API interface, each made by passing one of two HTTP
 * clients from RetrofitFactory to RetrofitFactory.retrofit and calling create with the interface
 * class. Callers read the properties directly, since the object has no methods or mutable state.
 * As a Kotlin object, all properties are initialized together, in declaration order, on first
 * access to ApiFactory, so touching any one service builds every one. The login, LoginV2,
 * registration, app-config and anonymous-session services use httpClientWithHeaderWithoutSession,
 * and all others use httpClientWithHeader. A throw from any initializer surfaces as
 * ExceptionInInitializerError and leaves ApiFactory unusable for the rest of the process.
 */
package com.galraro.galraroK.api

import com.galraro.galraro.APILayer.Addresses.AddressInterface
import com.galraro.galraro.APILayer.AppConfig.AppConfigInterface
import com.galraro.galraro.APILayer.Business.BusinessInterface
import com.galraro.galraro.APILayer.Combo.ComboInterface
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedInterface
import com.galraro.galraro.APILayer.LoginV2.AnonymousSession
import com.galraro.galraro.APILayer.LoginV2.LoginV2Interface
import com.galraro.galraro.APILayer.Order.OrderInterface
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeInterface
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsInterface
import com.galraro.galraro.APILayer.RegistrationV2.RegistrationInterface
import com.galraro.galraro.APILayer.SubmitReview.SubmitReviewInterface
import com.galraro.galraro.APILayer.Tags.TagsInterface
import com.galraro.galraro.APILayer.Transactions.TransactionInterface
import com.galraro.galraro.Interface.CartPromoCodeInterface
import com.galraro.galraroK.api.interfaces.AccountInterface
import com.galraro.galraroK.api.interfaces.CampusInterface
import com.galraro.galraroK.api.interfaces.CartInterface
import com.galraro.galraroK.api.interfaces.ChangePasswordInterface
import com.galraro.galraroK.api.interfaces.FavouriteInterface
import com.galraro.galraroK.api.interfaces.FirebaseTokenInterface
import com.galraro.galraroK.api.interfaces.GetBusinessWhoDeliversInterface
import com.galraro.galraroK.api.interfaces.GuestCheckoutInterface
import com.galraro.galraroK.api.interfaces.LocationsInterface
import com.galraro.galraroK.api.interfaces.LoginInterface
import com.galraro.galraroK.api.interfaces.LoyaltyInterface
import com.galraro.galraroK.api.interfaces.MenuInterface
import com.galraro.galraroK.api.interfaces.OrderSettingInterface
import com.galraro.galraroK.api.interfaces.PastOrderInterface
import com.galraro.galraroK.api.interfaces.PaymentInterface
import com.galraro.galraroK.api.interfaces.ProductInterface
import com.galraro.galraroK.api.interfaces.PromoCodeInterface
import com.galraro.galraroK.api.interfaces.ScanInterface
import com.galraro.galraroK.api.interfaces.SmsVerificationInterface

object ApiFactory {
    /**
     * Built on the client without session, while autoLoginService below wraps the same
     * LoginInterface on httpClientWithHeader, so pick the property by which client the call needs.
     */
    val loginService: LoginInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeaderWithoutSession).create(
            LoginInterface::class.java
        )

    /**
     * LoginV2Interface is a different interface from LoginInterface, and both are served on the
     * client without session.
     */
    val loginV2Service: LoginV2Interface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeaderWithoutSession).create(
            LoginV2Interface::class.java
        )

    /**
     * Like the two login services, registration is built on the client without session.
     */
    val registrationService: RegistrationInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeaderWithoutSession).create(
            RegistrationInterface::class.java
        )

    /**
     * verifySMSCode and resendSMSCode are two separate proxies of the same
     * SmsVerificationInterface on the same client, and the property names do not restrict which
     * interface methods can be called through either.
     */
    val verifySMSCode: SmsVerificationInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            SmsVerificationInterface::class.java
        )

    val resendSMSCode: SmsVerificationInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            SmsVerificationInterface::class.java
        )

    /**
     * Same interface as loginService but built on httpClientWithHeader, so the two differ only in
     * the client.
     */
    val autoLoginService: LoginInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(LoginInterface::class.java)

    val dropOffLocationsService: LocationsInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(LocationsInterface::class.java)

    /**
     * Each create call returns a Retrofit-generated implementation of the interface, and calling
     * its methods performs the HTTP requests declared by that interface's annotations.
     */
    val cartService: CartInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(CartInterface::class.java)

    val orderSettingService: OrderSettingInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            OrderSettingInterface::class.java
        )

    val campusService: CampusInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(CampusInterface::class.java)
        
    val paymentService: PaymentInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(PaymentInterface::class.java)

    val promoCodeService : PromoCodeInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(PromoCodeInterface::class.java)
    
    val scanService: ScanInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(ScanInterface::class.java)
    
    val changePasswordService: ChangePasswordInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(ChangePasswordInterface::class.java)

    val favouriteProductService: FavouriteInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(FavouriteInterface::class.java)
        
    val pastOrdersService: PastOrderInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(PastOrderInterface::class.java)

    val productService: ProductInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(ProductInterface::class.java)

    val loyaltyService: LoyaltyInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(LoyaltyInterface::class.java)

    val menuService: MenuInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(MenuInterface::class.java)

    val initGuestCheckoutService: GuestCheckoutInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            GuestCheckoutInterface::class.java
        )

    val businessWhoDeliversService: GetBusinessWhoDeliversInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            GetBusinessWhoDeliversInterface::class.java
        )

    /**
     * A second proxy of GetBusinessWhoDeliversInterface on the same client, so it offers exactly
     * the same calls as businessWhoDeliversService.
     */
    val markerPlaceOrderSettingService: GetBusinessWhoDeliversInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            GetBusinessWhoDeliversInterface::class.java
        )

    val submitRatingService: SubmitReviewInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            SubmitReviewInterface::class.java
        )

    /**
     * Despite its name, this holds the created service proxy, like every other property here.
     */
    val firebaseTokenInterface: FirebaseTokenInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            FirebaseTokenInterface::class.java
        )

    /**
     * Exposes the whole AccountInterface, not only calls that delete an account.
     */
    val deleteAccountService: AccountInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(AccountInterface::class.java)

    val transactionService: TransactionInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            TransactionInterface::class.java
        )

    val profileDetailsService: ProfileDetailsInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            ProfileDetailsInterface::class.java
        )

    val combosService: ComboInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader)
            .create(ComboInterface::class.java)

    /**
     * Separate from paymentService, because it wraps PaymentCodeInterface from the APILayer
     * package rather than PaymentInterface.
     */
    val inAppCodePaymentService : PaymentCodeInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(PaymentCodeInterface::class.java)

    val homeFeedService : HomeFeedInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(HomeFeedInterface::class.java)

    /**
     * App configuration is served through the client without session, like the login and
     * registration services.
     */
    val appConfigInterfaceService : AppConfigInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeaderWithoutSession).create(AppConfigInterface::class.java)

    val addressService : AddressInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(AddressInterface::class.java)

    /**
     * CartPromoCodeInterface comes from the com.galraro.galraro.Interface package, while
     * promoCodeService above uses PromoCodeInterface, so the two are distinct interfaces.
     */
    val cartPromoCodeService : CartPromoCodeInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(CartPromoCodeInterface::class.java)

    /**
     * The last of the five services built on the client without session.
     */
    val anonymousSessionService: AnonymousSession =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeaderWithoutSession)
            .create(AnonymousSession::class.java)

    val orderService: OrderInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(
            OrderInterface::class.java
        )

    val tagsService: TagsInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader).create(TagsInterface::class.java)

    /**
     * Last in declaration order, so it is created after every other service when ApiFactory is
     * first accessed.
     */
    val businessService: BusinessInterface =
        RetrofitFactory.retrofit(RetrofitFactory.httpClientWithHeader)
            .create(BusinessInterface::class.java)
}
