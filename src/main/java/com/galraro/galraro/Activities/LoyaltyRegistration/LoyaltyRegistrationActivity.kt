/*
 * Acts as a chooser screen for loyalty sign-up. After inflating its view binding, it wires the
 * toolbar back arrow and three buttons to one click handler. The handler matches the clicked
 * view's id against each button's id. Two buttons push a registration screen with a left-slide
 * transition, and skip restarts the app task at the home screen.
 */
package com.galraro.galraro.Activities.LoyaltyRegistration

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.databinding.ActivityLoyaltyRegistrationBinding
import com.galraro.galraro.utils.FontManager

class LoyaltyRegistrationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoyaltyRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // viewInflation must run after binding is assigned, because every step in it reads from
        // binding.
        viewInflation()
    }


    private fun viewInflation() {
        binding.appbar.activityTitle.text = getString(R.string.loyalty_reg_nav_title)
        binding.appbar.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)

        binding.appbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.btnHaveLoyalty.setOnClickListener(this)
        binding.btnNewLoyaltyCard.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view makes every comparison false, so the click does nothing.
        if (v?.id == binding.btnHaveLoyalty.id) {
            startActivity(Intent(this, ExistingLoyaltyCardRegistrationActivity::class.java))
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        } else if (v?.id == binding.btnNewLoyaltyCard.id) {
            startActivity(Intent(this, NewDigitalLoyaltyRegistrationActivity::class.java))
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        } else if (v?.id == binding.btnSkip.id) {
            val intent = Intent(this, HomeActivityV1::class.java)
            // CLEAR_TASK with NEW_TASK clears every activity in the current task, this chooser
            // included, so back from home cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }
}
