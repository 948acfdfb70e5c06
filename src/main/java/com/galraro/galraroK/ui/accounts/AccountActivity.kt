/*
 * Builds the account rows once and shows them through AccountFeedAdapter, with this activity as
 * the click callback. Each tap is routed by row title to a detail fragment, another activity, a
 * web link, the promo code dialog or log out. The promo code view model and both loyalty view
 * models are observed, so applying a code shows progress and then refreshes the rows. The header
 * is re-read from the stored profile on resume and whenever the last detail fragment is popped.
 * Sign-in is checked on every tap rather than once at start.
 */
package com.galraro.galraroK.ui.accounts

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.Offers.LoyaltyHistoryActivity
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity
import com.galraro.galraro.Activities.PointsTransfer.TransferPointsActivity
import com.galraro.galraro.Adapters.Feed.AccountFeedCellClickCallbacks
import com.galraro.galraro.Configuration.Accounts.AccountConfig
import com.galraro.galraro.Fragments.Account.GlobalCreditsFragment
import com.galraro.galraro.Fragments.Account.ReferFriendFragment
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.AccountFeed
import com.galraro.galraro.databinding.ActivityAccountsBinding
import com.galraro.galraro.extras.SmoothAlertDialog
import com.galraro.galraro.extras.SmoothEditAlertDialog
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.api.interfaces.GetInputAlterDialogCallback
import com.galraro.galraroK.ui.loyalty.LoyaltyHistoryViewModel
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity
import com.galraro.smoothterminal.utils.Status

/**
 * The account screen, opened from the home screen's avatar: the user's name and email over the
 * account rows (AccountFeedAdapter). A row opens its screen; the detail screens are fragments
 * shown in profile_detail_fragment_frame_layout and added to the back stack under their own names,
 * which they pop on back. Rows that need an account ask a guest to sign in.
 */
class AccountActivity : BaseActivity(), AccountFeedCellClickCallbacks, GetInputAlterDialogCallback {

    /**
     * Set in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityAccountsBinding
    /**
     * Filled once by buildAccountFeed. The adapter holds this same list, and onAccountItemClick
     * reads a row's title from it by the position the adapter reports.
     */
    private val accountFeedArrayList = ArrayList<AccountFeed>()
    /**
     * Activity-scoped and created on first use, so they and their LiveData survive rotation.
     */
    private val promoCodeViewModel: PromoCodeViewModel by viewModels()
    private val loyaltyViewModel: LoyaltyViewModel by viewModels()
    // The credits and refer-a-friend screens read the loyalty this older view model caches in LoyaltyServiceManager.
    private val cachedLoyaltyViewModel: com.galraro.galraro.APILayer.Loyalty.LoyaltyViewModel by viewModels()
    /**
     * Shown while a promo code is applied; every status other than LOADING dismisses it.
     */
    private lateinit var waitDialog: WaitDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accounts)
        waitDialog = WaitDialog(this)

        binding.includedToolbarLayout.activityTitle.text = getString(R.string.account_screen_title)
        if (KeysConfig.isBackIconFontAwesome) {
            binding.includedToolbarLayout.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }
        // Routing through the dispatcher lets the fragment manager pop an open detail screen
        // before the activity itself closes.
        binding.includedToolbarLayout.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        bindUser()
        binding.txtAppVersion.visibility = if (AccountConfig.showAppVersion) View.VISIBLE else View.GONE
        // The version name is read and set even when the label is hidden.
        binding.txtAppVersion.text = packageManager.getPackageInfo(packageName, 0).versionName

        buildAccountFeed()
        binding.accountListView.layoutManager = LinearLayoutManager(this)
        // Passing this as the callback sends row taps to onAccountItemClick.
        binding.accountListView.adapter = AccountFeedAdapter(this, accountFeedArrayList, this)

        // Runs after the adapter is set, because the loyalty observers refresh it.
        setUpViewModel()

        // A row's screen covers the rows while it is open; with none open, taps reach the rows.
        supportFragmentManager.addOnBackStackChangedListener {
            val open = supportFragmentManager.backStackEntryCount > 0
            binding.profileDetailFragmentFrameLayout.setBackgroundColor(if (open) Color.WHITE else Color.TRANSPARENT)
            binding.profileDetailFragmentFrameLayout.isClickable = open
            // Popping a fragment does not call onResume, so the header is refreshed here once the
            // last detail screen closes.
            if (!open) bindUser()
        }
    }

    private fun bindUser() {
        val user = ProfileDetailsServiceManager.getUserProfileDetails()
        // Without a stored profile, every header field is blanked rather than left showing old
        // values.
        if (user != null) {
            binding.userName.text = "${user.firstName} ${user.lastName}"
            binding.userEmail.text = user.email
            // Takes the first letter of each name, upper-cased. For example, "ann" and "lee" give
            // "AL"; a missing name adds nothing.
            binding.tvUserInitials.text = "${user.firstName?.take(1) ?: ""}${user.lastName?.take(1) ?: ""}".uppercase()
        } else {
            binding.userName.text = ""
            binding.userEmail.text = ""
            binding.tvUserInitials.text = ""
        }
        binding.tvUserInitials.visibility = if (AccountConfig.showInitialsForAccount) View.VISIBLE else View.GONE
    }

    /**
     * The rows in display order; the adapter drops "delivery" when delivery is off.
     */
    private fun buildAccountFeed() {
        // Gives 15 rows when promo codes are available and 14 otherwise. The titles double as the
        // keys onAccountItemClick matches on.
        val titles = mutableListOf("my_details", "payment_methods", "my_transactions", "loyalty_history",
            "global_credits", "transfer_cents")
        if (KeysConfig.isPromoCodeAvailable) titles.add("promo_code")
        titles.addAll(listOf("refer_a_friend", "delivery", "locations", "change_password", "contact_us",
            "privacy_policy", "terms_conditions", "logout"))
        // Every row uses the "generic" cell type.
        titles.forEach { accountFeedArrayList.add(AccountFeed("generic", it)) }
    }

    private fun setUpViewModel() {
        // LOADING shows the wait dialog; every other status, including null, dismisses it.
        promoCodeViewModel.applyPromoCodeLiveEvent.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    Utilities.showToast(this, getString(R.string.account_promo_code_applied))
                    // The credits shown on the rows and on Global credits come from the loyalty data.
                    loyaltyViewModel.getLoyalty(this)
                    cachedLoyaltyViewModel.getLoyalty(this)
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    // Prefers the server's errorMessage when the error data is an ErrorResponse,
                    // otherwise the resource's own message.
                    val message = (resource.data as? ErrorResponse)?.errorMessage ?: resource.message
                    Utilities.showAlerter(this, message)
                }
                else -> waitDialog.dismiss()
            }
        }
        // When either loyalty load delivers, every row is redrawn.
        loyaltyViewModel.loyaltyModelMediatorLiveData.observe(this) {
            binding.accountListView.adapter?.notifyDataSetChanged()
        }
        cachedLoyaltyViewModel.loyaltyModelMediatorLiveData.observe(this) {
            binding.accountListView.adapter?.notifyDataSetChanged()
        }
        // Only the cached loyalty is loaded at start; the other view model loads after a promo
        // code is applied.
        cachedLoyaltyViewModel.getLoyalty(this)
        // LoyaltyHistoryActivity lists the history and transfers kept by these loads.
        if (ProfileDetailsServiceManager.getUserProfileDetails() != null) {
            // Skipped for a guest. ViewModelProvider(this) returns the activity-scoped instance,
            // so repeated lookups share one view model.
            ViewModelProvider(this)[LoyaltyHistoryViewModel::class.java].getLoyaltyHistory(null)
            ViewModelProvider(this)[PointsTransferViewModel::class.java].getPointsTransferData(this)
        }
    }

    override fun onAccountItemClick(position: Int) {
        // Read on every tap, so signing in elsewhere takes effect without rebuilding the list.
        val signedIn = ProfileDetailsServiceManager.getUserProfileDetails() != null
        when (val title = accountFeedArrayList[position].title) {
            "my_details", "change_password", "my_transactions", "global_credits" -> {
                // The return ends the handler right after the prompt. For example, a guest tapping
                // "my_details" sees the sign-in request and no fragment opens.
                if (!signedIn) return Utilities.askUserToLogIn(this)
                when (title) {
                    "my_details" -> openFragment(ProfileDetailsFragment(), "ProfileDetailsFragment")
                    "change_password" -> openFragment(ChangePasswordFragment(), "ChangePasswordFragment")
                    "my_transactions" -> openFragment(TransactionsFragment(), "TransactionsFragment")
                    else -> openFragment(GlobalCreditsFragment(), "GlobalCreditsFragment")
                }
            }
            "payment_methods", "loyalty_history", "transfer_cents" -> {
                if (!signedIn) return Utilities.askUserToLogIn(this)
                val screen = when (title) {
                    "payment_methods" -> PaymentActivity::class.java
                    "loyalty_history" -> LoyaltyHistoryActivity::class.java
                    else -> TransferPointsActivity::class.java
                }
                // The started screen sits above this one, so back returns here.
                startActivity(Intent(this, screen))
            }
            "promo_code" -> {
                if (!signedIn) return Utilities.askUserToLogIn(this)
                // This activity is passed as the dialog's callback, so a confirmed code comes back
                // through actionOnDialogButton.
                SmoothEditAlertDialog(this, getString(R.string.Account_promoCode_title), "", false,
                    getString(R.string.account_promo_code_hint), getString(R.string.account_promo_code_apply),
                    true, this, true, 3, getString(R.string.Account_promoCode_invalidMessage))
            }
            "contact_us" -> {
                // Contact us needs the profile object itself, so a missing profile both prompts
                // sign-in and ends the handler.
                val user = ProfileDetailsServiceManager.getUserProfileDetails()
                    ?: return Utilities.askUserToLogIn(this)
                Utilities.ContactUs(this, user)
            }
            "refer_a_friend" -> openFragment(ReferFriendFragment(), "ReferFriendFragment")
            "delivery" -> {
                val intent = Intent(this, DeliveryAddressActivity::class.java)
                // Both the address and location screens receive FROM set to "account".
                intent.putExtra("FROM", "account")
                startActivityForResult(intent, 1)
            }
            "locations" -> {
                val intent = Intent(this, LocationActivity::class.java)
                intent.putExtra("FROM", "account")
                startActivity(intent)
            }
            "privacy_policy" -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))))
            "terms_conditions" -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url))))
            "logout" -> {
                // A signed-in user confirms first; for a guest the row reads "sign in".
                if (signedIn) {
                    // The dialog has an empty title. "Yes" logs out and "No" does nothing.
                    SmoothAlertDialog.showAlertDialog(this, "", getString(R.string.Account_alertLogout_message),
                        getString(R.string.yes), getString(R.string.no),
                        { _, _ -> logOut() }, { _, _ -> }, true)
                } else {
                    logOut()
                }
            }
        }
    }

    /**
     * The promo code typed in the dialog (at least 3 characters) is applied to the account.
     */
    override fun actionOnDialogButton(input: String) {
        // Wraps the typed text under coupon_code and takes the same path as a direct apply.
        val jsonObject = JsonObject()
        jsonObject.addProperty("coupon_code", input)
        onPromoCodeApplyClick(jsonObject)
    }

    /**
     * Applies a promo code to the account (POST coupons/apply); the body is {"coupon_code": code}.
     */
    override fun onPromoCodeApplyClick(jsonObject: JsonObject) {
        // The outcome arrives through applyPromoCodeLiveEvent, observed in setUpViewModel.
        promoCodeViewModel.applyPromoCodeAsync(jsonObject)
    }

    private fun openFragment(fragment: Fragment, tag: String) {
        // replace keeps at most one detail screen in the frame. The last two animations play when
        // it is popped, and the tag names its back stack entry.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out, R.anim.trans_right_in, R.anim.trans_right_out)
            .replace(R.id.profile_detail_fragment_frame_layout, fragment)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Ends the session, clears the saved data except the last order and parent business, and
     * starts over at get started.
     */
    private fun logOut() {
        // The session ends before the stored preferences are cleared. The new-task and clear-task
        // flags then make get started the only screen, and finishAffinity closes this stack.
        LoginServiceManager.doLogOut(true)
        Utilities.clearLocalPreferencesExceptLastOrderAndParentBusiness(this, false)
        val intent = Intent(this, GetStartedFragmentAsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from any other activity refreshes the header from the stored profile.
        bindUser()
    }
}
