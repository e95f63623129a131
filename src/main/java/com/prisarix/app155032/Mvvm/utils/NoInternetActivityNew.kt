package com.prisarix.app155032.Mvvm.utils

import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.prisarix.app155032.R

/**
 * Opened by the home, the side menu and the product list when the device is offline. Retry closes it, back
 * to the screen that opened it, once the device is online again.
 */
class NoInternetActivityNew : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet_new)
        findViewById<Button>(R.id._buttonRetry).setOnClickListener {
            if (UtilsValidation.isOnline(this)) {
                finish()
            } else {
                Toast.makeText(this, R.string.nointernet_message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
