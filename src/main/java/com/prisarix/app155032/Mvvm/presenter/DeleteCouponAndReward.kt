/*
 * Declares one callback, cancelClick, that takes no arguments at all.
 */
package com.prisarix.app155032.Mvvm.presenter

interface DeleteCouponAndReward {

    fun cancelClick()
}
