package com.prisarix.app155032.Mvvm.views.fragment

import com.prisarix.app155032.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse

// Keeps countries whose code differs from the given code
internal class CountryCodeNotEqualFilter(val code: String) :
    (CustomerCountryDataResponse) -> Boolean {

    /**
     * A true result keeps the country. Codes equal to the given code, compared case-sensitively,
     * are dropped.
     */
    override fun invoke(country: CustomerCountryDataResponse): Boolean {
        return !country.code.equals(code)
    }

}
