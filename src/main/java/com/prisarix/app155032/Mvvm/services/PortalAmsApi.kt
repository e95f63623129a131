/*
 * Declares the portal's account and app-list endpoints as a Retrofit service whose calls return
 * RxJava Singles. Sign-up comes in email, Google and Facebook forms, and there are also sign-in,
 * password reset, logout and default data. The user-app and login paths are each declared twice,
 * with the same request body but different response classes. The caller therefore decides, by the
 * method it calls, which model the same reply is parsed into.
 */
package com.prisarix.app155032.Mvvm.services

import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestAppListModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignInModel
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.DataStore
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The check variants parse into PortalAppListCheckResponseModel or CheckSignUpResponse instead of
 * the full models. The Google app-list call posts the same RequestAppListModel to token rather
 * than user-app. requestPortal and getDefaultData repeat paths found in AmsApi, and the server
 * they reach depends on the base URL of the Retrofit instance that creates this interface. Logout
 * takes a raw JsonObject, so its fields are whatever the caller puts in.
 */
interface PortalAmsApi {
    //RequestAppList
    @POST(value = "user-app")
    fun requestAppListPortal(
        @Body requestAppListModel : RequestAppListModel
    ): Single<PortalAppListResponseModel>

    //RequestAppList Google
    @POST(value = "token")
    fun requestAppGoogleListPortal(
        @Body requestAppListModel : RequestAppListModel
    ): Single<PortalAppListResponseModel>


    //Check RequestAppList
    @POST(value = "user-app")
    fun requestcheckAppListPortal(
        @Body requestAppListModel : RequestAppListModel
    ): Single<PortalAppListCheckResponseModel>

    //RequestPortal
    @POST(value = "signup")
    fun requestPortal(
        @Body requestSignUpModel : RequestSignUpModel
    ): Single<SignUpResponse>

    //Google SignUp
    @POST(value = "google")
    fun requestGoogleSignupPortal(
        @Body requestGoogleSignUpModel : RequestPortalGoogleSignUpModel
    ): Single<SignUpResponse>

    //FaceBook SignUp
    @POST(value = "facebook")
    fun requestFaceBookSignupPortal(
        @Body requestFaceBookSignUpModel : RequestPortalFaceBookSignUpModel
    ): Single<SignUpResponse>

    //RequestSignInPortal
    @POST(value = "login")
    fun requestSignInPortal(
        @Body requestSignInModel : RequestSignInModel
    ): Single<SignUpResponse>

    //Check RequestSignInPortal
    @POST(value = "login")
    fun checkrequestSignInPortal(
        @Body requestSignInModel : RequestSignInModel
    ): Single<CheckSignUpResponse>

    //ForgetPassword
    @POST(value = "forgot-password")
    fun requestPortalForgetPassword(
        @Body requestPortalForgetPasswordModel: RequestPortalForgetPasswordModel
    ): Single<PortalForgetPasswordResponse>

    //Logout
    @POST(value = "logout")
    fun portalLogout(
        @Body logout:JsonObject
    ): Single<PortalLogoutResponse>

    //DefaultData Get List
    @GET(value = "default")
    fun getDefaultData(
    ): Single<DataStore>
}
