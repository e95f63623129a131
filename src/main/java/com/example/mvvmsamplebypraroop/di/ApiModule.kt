package com.example.mvvmsamplebypraroop.di

import com.prisarix.app155032.Mvvm.services.AmsApi
import com.prisarix.app155032.Mvvm.services.PortalAmsApi
import com.prisarix.app155032.Mvvm.services.PortalSocialApi
import com.prisarix.app155032.Mvvm.utils.wacApp
import com.prisarix.app155032.R
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The three APIs, each made by Retrofit on the base URL its setting names (store_url, portal_url,
 * social_url in config.xml), with Gson and RxJava 2. Methods are checked when first called, not
 * here: two AmsApi methods that put a body on a GET fail only if called.
 */
@Module
class ApiModule {

    @Provides
    fun provideAmsApi(): AmsApi {
        return retrofit(R.string.store_url).create(AmsApi::class.java)
    }

    @Provides
    fun providePortalAmsApi(): PortalAmsApi {
        return retrofit(R.string.portal_url).create(PortalAmsApi::class.java)
    }

    @Provides
    fun providePortalSocialApi(): PortalSocialApi {
        return retrofit(R.string.social_url).create(PortalSocialApi::class.java)
    }

    private fun retrofit(baseUrl: Int): Retrofit {
        return Retrofit.Builder()
            .baseUrl(wacApp.appContext.getString(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
