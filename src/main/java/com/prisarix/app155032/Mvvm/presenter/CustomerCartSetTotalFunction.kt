/*
 * Callback passing two Doubles, db then totalAmountRewards; a swap compiles silently.
 */
package com.prisarix.app155032.Mvvm.presenter

interface CustomerCartSetTotalFunction {

    fun cartSetTotal(db: Double, totalAmountRewards: Double)
}
