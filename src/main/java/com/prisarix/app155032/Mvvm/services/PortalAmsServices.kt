/*
 * Wraps PortalAmsApi for portal sign-up: construction has Dagger inject the api field, and
 * portalSignUp hands its model straight to requestPortal.
 */
package com.prisarix.app155032.Mvvm.services

import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import com.prisarix.app155032.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.prisarix.app155032.Mvvm.model.response.PortalResponseModel.SignUpResponse

import io.reactivex.Single

import javax.inject.Inject

class PortalAmsServices {

    @Inject
    lateinit var api: PortalAmsApi

    fun portalSignUp(signUpModel: RequestSignUpModel):
            Single<SignUpResponse> {
        return api.requestPortal(signUpModel)
    }

    init {

        // Runs at construction, so api is set before any call, and each instance creates its own
        // new component.
        DaggerApiComponent.create().injects(this)

    }


}
