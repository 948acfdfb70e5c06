/*
 * Fills a bound layout with the no-location title and message from string resources, and has no
 * other state or behaviour.
 */
package com.galraro.galraroK.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.ActivityNoLoctaionBinding

/**
 * Shown after sign-in when the brand has no business the user can order from; the intro flow
 * starts it as the only screen of its task.
 */
class NoLocationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoLoctaionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView both inflates the layout and attaches it, so the binding is ready for the
        // text assignments below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_loctaion)
        binding.tvTitle.text = getString(R.string.no_location_title)
        binding.tvSubTitle.text = getString(R.string.no_location_message)
    }
}
