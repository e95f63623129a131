/*
 * Wraps three injected network interfaces behind one class whose methods each return the RxJava
 * Single they produce, without subscribing or choosing threads. Most read methods build a full URL
 * by reading the site link stored under Constants.AMS_WEBSITE_LINK in NewSharedPreference, then
 * adding a fixed path and caller-supplied query or path text, and pass that string to AmsApi. The
 * other methods pass a request model or a Gson JsonObject straight through to AmsApi, PortalAmsApi
 * or PortalSocialApi. The Dagger injection in the initializer fills all three interfaces at
 * construction, so every method can be called as soon as an instance exists.
 */
package com.prisarix.app155032.Mvvm.services

import android.util.Log

import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import com.prisarix.app155032.Mvvm.model.CustomerExtraData
import com.prisarix.app155032.Mvvm.model.CustomerProductRatingResponse
import com.prisarix.app155032.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.prisarix.app155032.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.prisarix.app155032.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestAppListModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignInModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.prisarix.app155032.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.prisarix.app155032.Mvvm.model.request.SideMenuMOdel.RequestSideMenuModel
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
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.prisarix.app155032.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.prisarix.app155032.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.prisarix.app155032.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.prisarix.app155032.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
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
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass
import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

/**
 * Each method is a single call whose result type is fixed by the target interface method. The
 * stored link is re-read on every call, so a changed preference affects the next request without
 * rebuilding this object.
 */
class AmsServices {
    /**
     * Receives every site-relative request built from the stored link, plus the fixed-endpoint and
     * body-based shop calls such as orders, coupons, reviews and password changes.
     */
    @Inject
    lateinit var api: AmsApi
    /**
     * Used only by the portal methods (sign up, sign in and its check, logout, Facebook and Google
     * sign-up, forget password, and the app list and its check), which send their request bodies
     * without adding the stored link.
     */
    @Inject
    lateinit var apiPortal: PortalAmsApi

    /**
     * Read only by changeGoogleLogin; no other method here uses it.
     */
    @Inject
    lateinit var apiPortalGoogle: PortalSocialApi

    /**
     * Injection has to finish before any method touches a lateinit field, because reading one
     * while it is unset throws UninitializedPropertyAccessException; running it in init guarantees
     * this.
     */
    init {
        // Every AmsServices instance builds its own component with create() and injects itself
        // into it.
        DaggerApiComponent.create().inject(this)
    }

    /**
     * Takes no URL or body, so the endpoint is whatever AmsApi.getDefaultData declares.
     */
    fun getDefaultData(): Single<DataStore> {
        return api.getDefaultData()
    }
    fun getRedeemData(): Single<RewardRedeem> {
        return api.getRewardRedeemData()
    }
    /**
     * Concatenation adds no separator, so the stored link must end with "/" for "menu?" to form a
     * path. For example, menuKey "id=5" gives <link>menu?id=5.
     */
    fun getSideMenuData(menuKey:String): Single<List<CustomerSideMenuRespnse>>{
        return api.getCustomerSideData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "menu?"+menuKey)
    }
    /**
     * Fixed endpoint, unlike getSideMenuData, which builds its URL from the stored link.
     */
    fun getSideMenuCatData():Single<List<CustomerSideMenuCategoryRespnse>>{
        return api.getCustomerSideMenuData()
    }
    /**
     * Caller text goes after "pages?" unencoded, so it must already be a valid query string such
     * as "include=3,4".
     */
    fun getSideMenuPagesData(stringvalue:String):Single<List<CustomerSideMenuIncludeRespnse>>{
        return api.getCustomerSideMenuPagesData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "pages?"+stringvalue)
    }
    /**
     * The coupon text is added as a path segment after "coupons/". The Log.e line builds the same
     * URL a second time, so the preference is read twice per call.
     */
    fun getSubmitCouponData(stringvalue:String):Single<List<CouponResponseModel>>{
        Log.e("CouponApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "coupons/"+stringvalue)
        return api.getCustomerSubmitCouponData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "coupons/"+stringvalue)
    }
    /**
     * Sends the same URL as getSubmitCouponData through a different AmsApi method, so the response
     * is read as one CouponMessageResponseModel instead of a list.
     */
    fun getSubmitCouponValidationmessage(stringvalue:String):Single<CouponMessageResponseModel>{
        Log.e("CouponApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "coupons/"+stringvalue)
        return api.getCustomerSubmitCouponMessage(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "coupons/"+stringvalue)
    }
    /**
     * The first page of 20 is fixed, and stringvalue is appended with nothing in between, so extra
     * filters must start with "&". For example, "&category=12" gives
     * products?page=1&per_page=20&category=12.
     */
    fun getProductList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e("ProductApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?page=1&per_page=20"+stringvalue)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?page=1&per_page=20"+stringvalue)
    }
    /**
     * pageStartCount fills page and pageEndCount fills per_page. For example, "2", "10", "55"
     * gives products/reviews?page=2&per_page=10&product_id=55, so the second argument is a page
     * size, not an end index.
     */
    fun getProductReviewList(pageStartCount: String, pageEndCount: String, stringvalue: String): Single<List<ReviewModelClass>> {
        Log.e("ProductReviewsApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews?page="+ pageStartCount +"&per_page="+ pageEndCount +"&product_id="+stringvalue)
        return api.getProductsReviewsDetailList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews?page="+ pageStartCount +"&per_page="+ pageEndCount +"&product_id="+stringvalue)
    }
    /**
     * The search endpoint goes through getProductsList, so search results are parsed into the same
     * ProductResonseModel list as ordinary listings.
     */
    fun getProductSearchList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e("SearchProductsApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"search-products?"+stringvalue)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"search-products?"+stringvalue)
    }
    /**
     * Unlike getProductList, nothing is fixed after "products?"; paging and filters all come from
     * the caller.
     */
    fun getNewProductSearchList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e("ProductsApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?"+stringvalue)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?"+stringvalue)
    }
    /**
     * stringvalue is a product id placed as a path segment. Up to 100 variations come back in one
     * request, each parsed as a ProductResonseModel.
     */
    fun getAttributesProductList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e("attributesUrl", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/"+stringvalue+"/variations?per_page=100")
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/"+stringvalue+"/variations?per_page=100")
    }
    /**
     * stringvalue is the include list as the server expects it, for example "10,11,12", passed
     * unencoded.
     */
    fun getCustomerRelatedProductData(stringvalue:String):Single<List<ProductResonseModel>>{
        Log.e("RelatedProduct", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?include="+ stringvalue)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products?include="+ stringvalue)
    }
    /**
     * Returns a single model rather than a list because the id is a path segment of
     * product-details/.
     */
    fun getCustomerProductDetailsData(stringvalue:String):Single<ProductResonseModel>{
        Log.e("ProductDetails", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "product-details/"+stringvalue)
        return api.getProductsDetails(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "product-details/"+stringvalue)
    }
    /**
     * Builds the same URL shape as getProductReviewList but calls getProductsReviewsList, so rows
     * are parsed as ProductReviewsResponseModel instead of ReviewModelClass.
     */
    fun getCustomerReviesProductData(page : String, perPage : String,productId:String):Single<List<ProductReviewsResponseModel>>{
        Log.e("ReviewsUrl", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews?page="+page+"&per_page="+perPage+"&product_id="+productId)
        return api.getProductsReviewsList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews?page="+page+"&per_page="+perPage+"&product_id="+productId)
    }
    /**
     * stringvalue is the whole query after "blogs?", for example "page=1&per_page=10".
     */
    fun getBlogList(stringvalue:String):Single<List<BlogListResponseModel>>{
        Log.e("BlogsApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "blogs?"+stringvalue)
        return api.getBlogList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "blogs?"+stringvalue)
    }
    /**
     * Filters blogs by the category text given, for example "4" gives blogs?categories=4, and
     * parses the result as getBlogList does.
     */
    fun getRelatedBlogList(stringvalue:String):Single<List<BlogListResponseModel>>{
        Log.e("BlogsApis", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "blogs?categories="+stringvalue)
        return api.getBlogList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "blogs?categories="+stringvalue)
    }
    /**
     * Builds the same URL as getBlogList without logging it, and sends it through
     * AmsApi.getBlogData.
     */
    fun getBlogData(stringvalue:String):Single<List<BlogListResponseModel>>{
        return api.getBlogData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "blogs?"+stringvalue)
    }
    /**
     * getPageData and getPageData_ send identical "pages?" URLs and differ only in the AmsApi
     * method they call.
     */
    fun getPageData(stringvalue:String):Single<List<BlogListResponseModel>>{
        return api.getPageData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "pages?"+stringvalue)
    }
    fun getPageData_(stringvalue:String):Single<List<BlogListResponseModel>>{
        return api.getPageData_(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "pages?"+stringvalue)
    }
    /**
     * The text after "custom-posts/" selects one post, which is parsed as a single
     * BlogListResponseModel.
     */
    fun getCustomPostData(stringvalue:String):Single<BlogListResponseModel>{
        return api.getCustomPostData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "custom-posts/"+stringvalue)
    }
    /**
     * The caller's query follows "star-ratings?"; the response is one rating summary object.
     */
    fun getRatingStars(stringvalue:String):Single<CustomerProductRatingResponse>{
        Log.e("RatingStartApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "products/reviews/star-ratings?"+stringvalue)
        return api.getRatingStars(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "products/reviews/star-ratings?"+stringvalue)
    }
    /**
     * Shares the "custom-posts/" prefix with getCustomPostData but expects a list, so the caller's
     * path decides whether a list or a single post comes back.
     */
    fun getTaxonomyList(stringvalue:String):Single<List<BlogListResponseModel>>{
        return api.getTaxonomyList(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "custom-posts/"+stringvalue)
    }
    /**
     * getAuthCookies and getUserDetails both prefix "user/", and the caller's text chooses the
     * sub-path and query.
     */
    fun getAuthCookies(stringvalue:String):Single<CustomerAuthCookiesResponse>{
        return api.getAuthCookies(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "user/"+stringvalue)
    }
    fun getUserDetails(stringvalue:String):Single<CustomerUserDetailsModel>{
        return api.getUserDetails(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ "user/"+stringvalue)
    }
    /**
     * The caller supplies the entire path after the stored link. getUserLogout, getCountryData,
     * getMyOrders, getAttributes and getPaymentMethods below follow the same pattern.
     */
    fun getCheckoutFields(stringvalue:String):Single<CustomerCheckoutFields>{
        return api.getCheckoutFields(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
    }
    /**
     * Logout goes to the site API with a caller-built path and is parsed as user details; the
     * portal logout is the separate portalLogout.
     */
    fun getUserLogout(stringvalue:String):Single<CustomerUserDetailsModel>{
        return api.getUserLogout(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+stringvalue)
    }
    fun getCountryData(stringvalue:String):Single<List<CustomerCountryDataResponse>>{
        return api.getCountryData(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
    }
    /**
     * The full order URL is logged at error level before the request is built.
     */
    fun getMyOrders(stringvalue:String):Single<List<CustomerMyOrdersModel>>{
        Log.e("MyOrder", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+stringvalue)
        return api.getMyOrders(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
    }
    fun getAttributes(stringvalue:String):Single<List<CustomerExtraData>>{
        Log.e("AttributesApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
        return api.getAttributes(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
    }
    fun getPaymentMethods(stringvalue:String):Single<List<PaymentMethodsResponse>>{
        Log.e("PaymentOptionApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
        return api.getPaymentMethods(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+ stringvalue)
    }
    /**
     * Fixed endpoint with no argument, like getDashboardData below.
     */
    fun getSettingData(): Single<List<SettingResponse>>{
        return api.getCustomerSettingData()
    }
    fun getDashboardData():Single<List<DashboardResponseModel>> {
        return api.getCustomerDashboardData()
    }
    /**
     * Only the type field of the request model is passed on; any other field it has is not sent.
     */
    fun getSideMenuCategoryData(requestSideMenuModel: RequestSideMenuModel):Single<List<CustomerSideMenuCategoryRespnse>>{
        return api.getCustomerCategorySideData(requestSideMenuModel.type)
    }
    /**
     * This and the following calls up to getCustomerUserVerify pass their request model to AmsApi
     * unchanged; the body format is set by the model and the interface.
     */
    fun getCustomerForgetPassword(customerForgetPaaawordRequestModel: CustomerForgetPaaawordRequestModel):Single<ForgetResonse>{
        return api.requestForgetPassword(customerForgetPaaawordRequestModel)
    }
    fun getCustomerRegister(customerRegisterRequestModel: CustomerRegisterRequestModel):Single<CustomerRegisterResponse>{
        return api.requestCustomerRegister(customerRegisterRequestModel)
    }
    fun getCustomerLogin(customerloginRegisterrequestmodel: CustomerLoginRegisterRequestModel):Single<CustomerLoginResponse>{
        return api.requestLoginCustomer(customerloginRegisterrequestmodel)
    }
    /**
     * The caller builds the whole order body as a JsonObject; nothing here checks its fields.
     */
    fun getCreateOrder(createOrderRequest: JsonObject):Single<CustomerCreateOrderResponse>{
        return api.getCreateOrder(createOrderRequest)
    }
    /**
     * Guest checkout uses its own AmsApi method but returns the same CustomerCreateOrderResponse
     * as getCreateOrder.
     */
    fun getCreateGuestOrder(createOrderGuestRequest: JsonObject):Single<CustomerCreateOrderResponse>{
        return api.getCreateGuestOrder(createOrderGuestRequest)
    }
    fun getApplicableShippingMethods(shippingMethodRequest: ShippingMethodsRequest):Single<List<ShippingMethodsResponse>>{
        return api.getApplicableShippingMethods(shippingMethodRequest)
    }
    fun getCustomerUserVerify(customerUserVerifyRequest: CustomerUserVerifyRequest):Single<CustomerUserVerifyReponse>{
        return api.getCustomerUserVerify(customerUserVerifyRequest)
    }
    /**
     * Portal calls go to apiPortal with no stored link involved.
     */
    fun portalSignUp(signUpModel: RequestSignUpModel):Single<SignUpResponse>{
        return apiPortal.requestPortal(signUpModel)
    }

    /**
     * Review submission goes to the site API (api), not the portal, even though it sits among the
     * portal calls.
     */
    fun reviewSubmit(reviewSubmitModel: ReviewSubmitModel):Single<SubmitReviewSubmitResponse>{
        return api.submitReview(reviewSubmitModel)
    }
    /**
     * portalSignIn and checkportalSignIn take the same RequestSignInModel but return different
     * response types.
     */
    fun portalSignIn(signInModel: RequestSignInModel):Single<SignUpResponse>{
        return apiPortal.requestSignInPortal(signInModel)
    }

    fun checkportalSignIn(signInModel: RequestSignInModel):Single<CheckSignUpResponse>{
        return apiPortal.checkrequestSignInPortal(signInModel)
    }

    /**
     * The logout body is a caller-built JsonObject.
     */
    fun portalLogout(logout :JsonObject):Single<PortalLogoutResponse>{
        return apiPortal.portalLogout(logout)
    }

    /**
     * Password change goes to the site API with the request model unchanged.
     */
    fun changePassword(chngPass: CustomerChangePasswordRequest):Single<CustomerChangePasswordResponse>{
        return api.changePassword(chngPass)

    }


    /**
     * The Google login request goes to PortalSocialApi.
     */
    fun changeGoogleLogin(googleLogInRequest: CustomerGoogleLogInRequest):Single<CustomerGoogleLoginResponse>{
        return apiPortalGoogle.googleLogin(googleLogInRequest)

    }
    /**
     * The edit request is sent as-is, and the reply is parsed as the updated user details.
     */
    fun sendProfileData(editProfileRequest: CustomerEditProfileRequest):Single<CustomerUserDetailsModel>{
        return api.sendProfileData(editProfileRequest)
    }

    /**
     * The Facebook and Google sign-ups share the SignUpResponse type with portalSignUp and
     * portalSignIn.
     */
    fun portalFaceBookSignUp(faceBookSignUpModel: RequestPortalFaceBookSignUpModel):Single<SignUpResponse>{
        return apiPortal.requestFaceBookSignupPortal(faceBookSignUpModel)
    }
    fun portalGoogleSignUp(googleSignUpModel: RequestPortalGoogleSignUpModel):Single<SignUpResponse>{
        return apiPortal.requestGoogleSignupPortal(googleSignUpModel)
    }
    fun portalForgetPassword(forgetPasswordModel: RequestPortalForgetPasswordModel):Single<PortalForgetPasswordResponse>{
        return apiPortal.requestPortalForgetPassword(forgetPasswordModel)

    }


    /**
     * portalAppList and checkportalAppList send the same RequestAppListModel to different portal
     * methods with different response types.
     */
    fun portalAppList(appListModel: RequestAppListModel):Single<PortalAppListResponseModel>{
        return apiPortal.requestAppListPortal(appListModel)

    }
    fun checkportalAppList(appListModel: RequestAppListModel):Single<PortalAppListCheckResponseModel>{
        return apiPortal.requestcheckAppListPortal(appListModel)

    }

    /**
     * Product and blog category lists both come from fixed endpoints and use
     * CustomerCategoryResponseModel.
     */
    fun getCustomerMenuCatData():Single<List<CustomerCategoryResponseModel>>{
        return api.getCustomerCategoryData()
    }
    fun getCustomerBlogCatData():Single<List<CustomerCategoryResponseModel>>{
        return api.getCustomerBlogCategoryData()
    }
    /**
     * The redeem body is a caller-built JsonObject, and the reply is a list of results.
     */
    fun redeemReward(redeemRequest:JsonObject):Single<List<RewardRedeemResponseModel>>{
        return  api.redeemReward(redeemRequest)
    }

    /**
     * The cart contents are sent as a JsonObject, and one VerifyCartItem comes back.
     */
    fun verifyCartItem(verifyCartRequest:JsonObject):Single<VerifyCartItem>{
        return api.verifyCartItem(verifyCartRequest)
    }

    /**
     * The order to look up is named in the JsonObject body, not in the URL, and one order model
     * comes back.
     */
    fun orderDetails(orderDetails:JsonObject):Single<CustomerMyOrdersModel>{
        return api.orderDetails(orderDetails)
    }


}
