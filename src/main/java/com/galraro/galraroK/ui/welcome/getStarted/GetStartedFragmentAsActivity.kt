/*
 * Hosts the sign-in entry dialogs in an edge-to-edge activity. On first creation it reads two
 * boolean intent extras and shows either a VerificationCodeFragment or a non-cancelable
 * GetStartedFragment bottom sheet; on recreation it adds nothing, since the fragment manager
 * restores dialogs already shown.
 */
package com.galraro.galraroK.ui.welcome.getStarted

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.databinding.ActivitySplashScreenBinding
import com.galraro.galraroK.ui.welcome.login.VerificationCodeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class GetStartedFragmentAsActivity : Hilt_GetStartedFragmentAsActivity() {
    private lateinit var binding : ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        if (savedInstanceState != null) return
        val verificationCodeActivity = intent.getBooleanExtra("inactive_user_verify_account", false)
        val goToVerifyPhoneScreen = intent.getBooleanExtra("FROM_ALERT", false)

        if (verificationCodeActivity) {
            if (FeaturesConfig.isPasswordLessLoginEnabled) {
                val loginResponse =
                    LoginServiceManager.loginV2Response
                // The comparison is case-sensitive, and a null response or status compares
                // unequal, so that case takes the else branch with the "login" tag.
                if (loginResponse?.loginResponse?.status.equals("UNCONFIRMED", ignoreCase = false)) {

                    val verificationCodeFragment= VerificationCodeFragment(null, null, null, LoginServiceManager
                        .passwordLessLoginMethod)
                    // The tag read before show is still null, so this dialog is added without a
                    // tag, unlike the "login" one below.
                    verificationCodeFragment.show(this.supportFragmentManager , verificationCodeFragment.tag)
                } else {
                    val verificationCodeFragment = VerificationCodeFragment(null, null, null, LoginServiceManager
                        .passwordLessLoginMethod)
                    verificationCodeFragment.show(this.supportFragmentManager , "login")
                }
            } else {
                val verificationCodeFragment = VerificationCodeFragment()
                verificationCodeFragment.show(this.supportFragmentManager , verificationCodeFragment.tag)
            }
        } else {
            // Email null, registration tabs on, not cancelable, and skip-for-now shown unless
            // FROM_ALERT is true; for example, FROM_ALERT true gives showSkipForNow false, so the
            // navigation bar stays visible.
            val bottomSheetFragment = GetStartedFragment.newInstance(null, true, false, !goToVerifyPhoneScreen)
            bottomSheetFragment.show(this.supportFragmentManager , bottomSheetFragment.tag)
        }

    }

}
