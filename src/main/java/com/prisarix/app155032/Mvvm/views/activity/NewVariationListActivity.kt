/*
 * Abstract base screen that only inflates the variation list layout, leaving each subclass to
 * supply the option strings.
 */
package com.prisarix.app155032.Mvvm.views.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.prisarix.app155032.R

import java.util.ArrayList

abstract class NewVariationListActivity : AppCompatActivity() {
    abstract var option: ArrayList<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_variation_list)
    }
}
