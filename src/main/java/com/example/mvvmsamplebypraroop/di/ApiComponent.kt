package com.example.mvvmsamplebypraroop.di

import com.prisarix.app155032.Mvvm.services.AmsServices
import com.prisarix.app155032.Mvvm.services.PortalAmsServices

import dagger.Component

/**
 * Fills the services' API fields; DaggerApiComponent.create() builds it.
 */
@Component(modules = [ApiModule::class])
interface ApiComponent {

    fun inject(service: AmsServices)

    fun injects(service: PortalAmsServices)
}
