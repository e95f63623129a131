/*
 * Declares one Retrofit call that posts a Google login request to the token path and parses the
 * reply into CustomerGoogleLoginResponse, delivered through an RxJava Single.
 */
package com.prisarix.app155032.Mvvm.services

import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.prisarix.app155032.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface PortalSocialApi {
    //Google Login
    @POST(value = "token")
    fun googleLogin(
        @Body googleLogInRequest:CustomerGoogleLogInRequest
    ): Single<CustomerGoogleLoginResponse>
}
