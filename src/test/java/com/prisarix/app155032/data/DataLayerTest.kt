package com.prisarix.app155032.data

import com.prisarix.app155032.StoreTest
import com.prisarix.app155032.Utils.Helper

import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the data layer that the screens rest on and no screen's test reaches. */
class DataLayerTest : StoreTest() {

    @Test
    fun aColourTheStoreGetsWrongFallsBackToTheDefault() {
        assertEquals(Helper.DEFAULT_COLOR, Helper.colorcodeverify("not a colour"))
        assertEquals(Helper.DEFAULT_COLOR, Helper.colorcodeverify(null))
        assertEquals("#1E3A5F", Helper.colorcodeverify("1E3A5F"))
    }
}
