/*
 * Declares the store back end's HTTP endpoints as a Retrofit service. Each call returns an RxJava
 * Single that emits one parsed response or an error. Calls with a fixed path in @GET or @POST
 * resolve it against the base URL of the Retrofit instance that creates the interface. Calls
 * taking @Url send to whatever string the caller passes, so the caller must build both the path
 * and any query for those. Request bodies are typed models or raw Gson JsonObject values, and each
 * response is parsed into the model class named in its Single.
 */
package com.prisarix.app155032.Mvvm.services

import com.prisarix.app155032.Mvvm.model.CustomerExtraData
import com.prisarix.app155032.Mvvm.model.CustomerProductRatingResponse
import com.prisarix.app155032.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.prisarix.app155032.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.prisarix.app155032.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.prisarix.app155032.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.prisarix.app155032.Mvvm.model.response.ApplicableShippingMethodsResponse.ShippingMethodsResponse
import com.prisarix.app155032.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.prisarix.app155032.Mvvm.model.response.Coupon.CouponMessageResponseModel
import com.prisarix.app155032.Mvvm.model.response.Coupon.CouponResponseModel
import com.prisarix.app155032.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.prisarix.app155032.Mvvm.model.response.CustomCheckout.CustomerCheckoutFields
import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.model.response.CustomerChangePasswordResponse.CustomerChangePasswordResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerAuthCookiesResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.prisarix.app155032.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.prisarix.app155032.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.prisarix.app155032.Mvvm.model.response.ReviewSubmit.SubmitReviewSubmitResponse
import com.prisarix.app155032.Mvvm.model.response.RewardRedeem.RewardRedeemResponseModel
import com.prisarix.app155032.Mvvm.model.response.Rewards.RewardRedeem
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.prisarix.app155032.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.prisarix.app155032.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AmsApi {

    //User Register
    @POST(value = "register")
    fun requestCustomerRegister(
        @Body customerRegisterRequestModel: CustomerRegisterRequestModel
    ): Single<CustomerRegisterResponse>

    //User Login
    @POST(value = "login")
    fun requestLoginCustomer(
        @Body customerLoginRegisterRequestModel: CustomerLoginRegisterRequestModel
    ): Single<CustomerLoginResponse>

    //Authentication
    @GET
    fun getAuthCookies(@Url url:String): Single<CustomerAuthCookiesResponse>

    //User Validation Verify
    @POST(value = "verify-user")
    fun getCustomerUserVerify(
        @Body customerUserVerifyRequest: CustomerUserVerifyRequest
    ): Single<CustomerUserVerifyReponse>

    //CategoryData Get List
    @GET(value = "products/all-categories?category=")
    fun getCustomerCategoryData(
    ): Single<List<CustomerCategoryResponseModel>>

    //BlogCategoryData Get List
    @GET(value = "all-blog-categories")
    fun getCustomerBlogCategoryData(
    ): Single<List<CustomerCategoryResponseModel>>

    //SettingData Get List
    @GET(value = "settings")
    fun getCustomerSettingData(
    ): Single<List<SettingResponse>>

    //DashboardData Get List
    @GET(value = "async-dashboard")
    fun getCustomerDashboardData(
    ): Single<List<DashboardResponseModel>>



    //DefaultData Get List
    @GET(value = "default")
    fun getDefaultData(
    ): Single<DataStore>

    //BlogListData Get List
    @GET
    fun getBlogList(@Url url:String): Single<List<BlogListResponseModel>>


    //Reward Redeem Settings Get Data
    @GET(value = "wc-points-rewards-settings")
    fun getRewardRedeemData(
    ): Single<RewardRedeem>


    //Reward Redeem Effective Discount
    @POST("wc-points-rewards-effective-discount")
    fun redeemReward(@Body redeemRequest: JsonObject
    ): Single<List<RewardRedeemResponseModel>>

//TaxonomyData Get List
    @GET
    fun getTaxonomyList(@Url url:String): Single<List<BlogListResponseModel>>

    //BlogData Get List
    @GET
    fun getBlogData(@Url url:String): Single<List<BlogListResponseModel>>



    //Custom Post Get Data
    @GET
    fun getCustomPostData(@Url url:String): Single<BlogListResponseModel>


    //Checkout Fields Get Data
    @GET
    fun getCheckoutFields(@Url url:String): Single<CustomerCheckoutFields>

    //Side Menu Change Category
    @GET(value = "products/all-categories")
    fun getCustomerCategorySideData(@Query("type") type: String?
    ): Single<List<CustomerSideMenuCategoryRespnse>>

    //PageData Get List
    @GET
    fun getPageData(@Url url:String): Single<List<BlogListResponseModel>>

    //Custom Page Data Get List
    @GET
    fun getPageData_(@Url url:String): Single<List<BlogListResponseModel>>

    //Product Rating Stars Get Data
    @GET
    fun getRatingStars(@Url url:String): Single<CustomerProductRatingResponse>

    //Submit CouponData Get List
    @GET
    fun getCustomerSubmitCouponData(@Url url:String): Single<List<CouponResponseModel>>

    //Submit CouponData Get Message
    @GET
    fun getCustomerSubmitCouponMessage(@Url url:String): Single<CouponMessageResponseModel>

    //Country Data Get List
    @GET
    fun getCountryData(@Url url:String): Single<List<CustomerCountryDataResponse>>

    //Products Get List
    @GET
    fun getProductsList(@Url url:String): Single<List<ProductResonseModel>>


    //Product Reviews Get List
    @GET
    fun getProductsReviewsList(@Url url:String): Single<List<ProductReviewsResponseModel>>

    //Product Reviews Detail Get List
    @GET
    fun getProductsReviewsDetailList(@Url url:String): Single<List<ReviewModelClass>>

    //Product Details Get Data
    @GET
    fun getProductsDetails(@Url url:String): Single<ProductResonseModel>


    //Side Menu Pages Data Get List
    @GET
    fun getCustomerSideMenuPagesData(@Url url:String): Single<List<CustomerSideMenuIncludeRespnse>>


    //Extra Field List
    @GET
    fun getAttributes(@Url url:String): Single<List<CustomerExtraData>>


    //Product List
    @GET(value = "products/all-categories")
    fun getProductList(@Query("type") type: String?
    ): Single<List<CustomerSideMenuCategoryRespnse>>

    //Side Menu Categories Get List
    @GET(value = "products/all-categories?type=menu")
    fun getCustomerSideMenuData(
    ): Single<List<CustomerSideMenuCategoryRespnse>>


    //SideData Get List
    @GET
    fun getCustomerSideData(@Url url:String): Single<List<CustomerSideMenuRespnse>>

    //User Details Get Data
    @GET
    fun getUserDetails(@Url url:String): Single<CustomerUserDetailsModel>

    //User Logout
    @GET
    fun getUserLogout(@Url url:String): Single<CustomerUserDetailsModel>

    //My Orders Get List
    @GET
    fun getMyOrders(@Url url:String): Single<List<CustomerMyOrdersModel>>

    //Change Password
    @POST(value = "user/profile/change-password")
    fun changePassword(
        @Body requestChngPass: CustomerChangePasswordRequest
    ): Single<CustomerChangePasswordResponse>

    //Submit Review
    @POST(value = "products/submit-reviews")
    fun submitReview(
        @Body reviewSubmitModel:ReviewSubmitModel
    ): Single<SubmitReviewSubmitResponse>

    //Payment Methods
    @GET
    fun getPaymentMethods(@Url url:String): Single<List<PaymentMethodsResponse>>

    //Update User Profile
    @POST(value = "user/profile")
    fun sendProfileData(
        @Body editProfileRequest: CustomerEditProfileRequest
    ): Single<CustomerUserDetailsModel>


    //Verify Cart Item
    @POST(value = "verify-cart-items")
    fun verifyCartItem(
        @Body verifyCartRequest:JsonObject
    ): Single<VerifyCartItem>


    //Create Order
    @POST(value = "createorder")
    fun getCreateOrder(
        @Body createOrderRequest:JsonObject
    ): Single<CustomerCreateOrderResponse>


    //Create Guest Order
    @POST(value = "create-guest-order")
    fun getCreateGuestOrder(
        @Body createOrderGuestRequest:JsonObject
    ): Single<CustomerCreateOrderResponse>


    //ForgetPassword
    @POST(value = "lost-password")
    fun requestForgetPassword(
        @Body requestForgetModel: CustomerForgetPaaawordRequestModel
    ): Single<ForgetResonse>


    //Order Details
    @POST(value = "orderdetails")
    fun orderDetails(
        @Body orderDetails:JsonObject
    ): Single<CustomerMyOrdersModel>


    //RequestPortal
    @POST(value = "signup")
    fun requestPortal(
        @Body requestSignUpModel : RequestSignUpModel
    ): Single<SignUpResponse>

    //Applicable Shipping Methods
    @POST(value = "applicable-shipping-method")
    fun getApplicableShippingMethods(
        @Body shippingMethodRequest: ShippingMethodsRequest
    ):Single<List<ShippingMethodsResponse>>

}
