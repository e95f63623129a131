/*
 * Implements the function type (country) -> Boolean, so an instance can be passed straight to a
 * collection's filter call; the match is exact, case-sensitive string equality.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import com.prisarix.app155032.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.prisarix.app155032.Mvvm.model.response.SettingResponseModel.SettingResponse

// Keeps countries whose code differs from the setting's value
internal class CountryCodeNotSettingFilter(val response: SettingResponse) :
    (CustomerCountryDataResponse) -> Boolean {

    override fun invoke(country: CustomerCountryDataResponse): Boolean {
        // A country with a null code throws here, while a null setting value lets every country
        // with a code through.
        return !country.code!!.equals(response.value)
    }

}
