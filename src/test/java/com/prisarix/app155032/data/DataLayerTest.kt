package com.prisarix.app155032.data

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.prisarix.app155032.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.StoreTest
import com.prisarix.app155032.Utils.Helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the data layer that the screens rest on and no screen's test reaches. */
class DataLayerTest : StoreTest() {

    @Test
    fun aColourTheStoreGetsWrongFallsBackToTheDefault() {
        assertEquals(Helper.DEFAULT_COLOR, Helper.colorcodeverify("not a colour"))
        assertEquals(Helper.DEFAULT_COLOR, Helper.colorcodeverify(null))
        assertEquals("#1E3A5F", Helper.colorcodeverify("1E3A5F"))
    }

    @Test
    fun aMissingPreferenceReadsAsEmptyText() {
        assertEquals("", NewSharedPreference.getInstance().getString("never written"))
    }

    @Test
    fun aRefusedSignInReachesTheAppAsAnHttpErrorWithTheStoresMessage() {
        val answer = AmsServices().getCustomerLogin(CustomerLoginRegisterRequestModel("jane.doe@example.com", "wrong")).test()
        val error = answer.errors().single() as HttpException
        assertEquals(401, error.code())
        assertTrue(error.response()!!.errorBody()!!.string().contains("is incorrect"))
    }
}
