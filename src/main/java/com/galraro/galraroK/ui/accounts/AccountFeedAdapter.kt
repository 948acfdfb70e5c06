/*
 * Drives the account menu list in a RecyclerView, turning each AccountFeed entry into a row with
 * an icon, a title and an optional badge or credit amount. Building the adapter first drops the
 * delivery entry when delivery is turned off. After that, getItemViewType picks a holder for each
 * position from its feedType, and only "generic" rows are bound. Binding keys the row's look on
 * the entry's title string. A tap is reported back to AccountFeedCellClickCallbacks with the row's
 * position, so the caller is expected to index the same list. Row content also depends on outside
 * state read at bind time: PaymentManager, LoyaltyViewModel.loyalty, AccountConfig and the hosting
 * AccountActivity.
 */
package com.galraro.galraroK.ui.accounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.UserProfileDetails
import com.galraro.galraro.Adapters.Feed.AccountFeedCellClickCallbacks
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder
import com.galraro.galraro.Configuration.Accounts.AccountConfig
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.AccountFeed
import com.galraro.galraro.databinding.AccountItemCellBinding
import com.galraro.galraro.databinding.EmptyviewholderBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

class AccountFeedAdapter(
    private val context: Context,
    private var accountFeedArrayList: ArrayList<AccountFeed>,
    private val accountFeedCellClickCallbacks: AccountFeedCellClickCallbacks
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read once, when the adapter is built. The "logout" row shows the sign-out label when
     * it is non-null and the sign-in label otherwise, so a later login or logout only changes that
     * label in a newly built adapter.
     */
    private var userProfileDetails: UserProfileDetails? =
        ProfileDetailsServiceManager.getUserProfileDetails()
    /**
     * This is the view type for rows whose feedType is "generic", and it is the only type that
     * gets an AccountListViewHolder.
     */
    private val VIEW_TYPE_GENERIC_ACCOUNT_ITEMS = 1
    var couponCode: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every other view type gets a blank EmptyViewHolder: 2 from "expandable_promo" and 0 from
        // any unrecognised feedType.
        return if (viewType == VIEW_TYPE_GENERIC_ACCOUNT_ITEMS) {
            val binding =
                AccountItemCellBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            AccountListViewHolder(binding)
        } else {
            val emptyViewHolderBinding =
                EmptyviewholderBinding.inflate(LayoutInflater.from(context), parent, false)
            EmptyViewHolder(emptyViewHolderBinding)
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Empty holders are left unbound, so non-generic entries take up a position but show
        // nothing.
        if (viewHolder is AccountListViewHolder) {
            viewHolder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        // This counts every remaining entry, including non-generic ones, after the delivery entry
        // may have been removed in init.
        return accountFeedArrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, feedType "generic" maps to 1, "expandable_promo" maps to 2, and any other
        // value maps to 0.
        return when (accountFeedArrayList[position].feedType) {
            "generic" -> VIEW_TYPE_GENERIC_ACCOUNT_ITEMS
            "expandable_promo" -> 2
            else -> {
                0
            }
        }
    }

    inner class AccountListViewHolder(private val binding: AccountItemCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The trailing arrow is the same on every row, so it is set once per holder here rather
         * than on each bind.
         */
        init {
            FontManager.setFontAwesomeOnImageView(
                binding.accountItemNextIcon,
                R.string.font_awesome_next_arrow,
                R.color.font_awesome_next_arrow_account_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        }

        /**
         * The position is captured in the click listener when the row is bound, so the callback
         * receives the index the row had at that bind.
         */
        fun bind(position: Int) {
            setupCellUI(accountFeedArrayList[position].title, binding)
            // Only the last entry in the list hides its divider. With five entries, position 4
            // hides it and positions 0 to 3 show it.
            binding.accountItemDividerLine.visibility =
                if (position == accountFeedArrayList.size - 1) View.GONE else View.VISIBLE
            binding.rlAccountListItemCell.setOnClickListener {
                Utilities.avoidDoubleClicks(binding.rlAccountListItemCell)
                accountFeedCellClickCallbacks.onAccountItemClick(position)
            }
        }
    }

    /**
     * Holders are recycled, so the badge and credit text are reset to GONE first; otherwise a row
     * could keep another row's badge or amount. Each recognised title sets the drawable, the
     * font-awesome code and the title text. A null or unrecognised title leaves the title text as
     * it was and passes 0 as the icon code or resource below.
     */
    private fun setupCellUI(title: String?, binding: AccountItemCellBinding) {
        var iconFontAwesomeCode = 0
        var accountItemIconDrawable = 0
        binding.accountItemIconExpiryBadge.visibility = View.GONE
        binding.accountItemCreditText.visibility = View.GONE

        if (title != null) {

            when (title) {
                "my_details" -> {
                    accountItemIconDrawable = R.drawable.account_my_details_icon
                    iconFontAwesomeCode = R.string.font_awesome_my_details
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_myDetails_title)
                }
                "payment_methods" -> {
                    // The badge on payment methods appears only when PaymentManager reports at
                    // least one expired card.
                    binding.accountItemIconExpiryBadge.visibility =
                        if (PaymentManager.isAnyCardExpired()) View.VISIBLE else View.GONE
                    accountItemIconDrawable = R.drawable.account_payment_methods_icon
                    iconFontAwesomeCode = R.string.font_awesome_payment_methods
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_paymentMethods_title)
                }
                "my_transactions" -> {
                    accountItemIconDrawable = R.drawable.account_order_history_icon
                    iconFontAwesomeCode = R.string.font_awesome_order_history
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_orderDetails_title)
                }
                "global_credits" -> {
                    // The credit amount is formatted with a "$" prefix and compared as text. A
                    // result of "$0.00" hides the amount and leaves the badge hidden; any other
                    // result shows the amount.
                    val loyalty = LoyaltyViewModel.loyalty
                    if (loyalty != null) {
                        val globalCredits =
                            "$" + Utilities.convertStringToNumber(
                                loyalty.creditsAvailable.toString(),
                                2,
                                2
                            )

                        if (globalCredits == "$0.00") {
                            binding.accountItemCreditText.visibility = View.GONE
                        } else {
                            binding.accountItemCreditText.visibility = View.VISIBLE
                            binding.accountItemCreditText.text = String.format(globalCredits)
                            // This branch requires the context to be an AccountActivity; with any
                            // other context the cast throws a ClassCastException. The badge then
                            // shows only when that activity's isGlobalCreditsAvailable flag is
                            // set.
                            binding.accountItemIconExpiryBadge.visibility =
                                if ((context as AccountActivity).isGlobalCreditsAvailable) View.VISIBLE else View.GONE
                        }
                    } else {
                        // With no loyalty data the credit text is hidden, and the badge stays
                        // hidden.
                        binding.accountItemCreditText.visibility = View.GONE
                    }
                    accountItemIconDrawable = R.drawable.account_global_credits_icon
                    iconFontAwesomeCode = R.string.font_awesome_global_credits
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_globalCredits_title)
                }

                "transfer_cents" -> {
                    // Transfer cents uses the same icon as order history, as loyalty history does
                    // below.
                    accountItemIconDrawable = R.drawable.account_order_history_icon
                    iconFontAwesomeCode = R.string.font_awesome_order_history
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_transferCents_title)
                }
                "promo_code" -> {
                    accountItemIconDrawable = R.drawable.account_promo_code_icon
                    iconFontAwesomeCode = R.string.font_awesome_promo_code
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_promo_code_option_when_loyalty_program_exists)
                }
                "contact_us" -> {
                    accountItemIconDrawable = R.drawable.account_contact_us_icon
                    iconFontAwesomeCode = R.string.font_awesome_contact_us
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_contactUs_title)
                }
                "delivery" -> {
                    accountItemIconDrawable = R.drawable.account_delivery_address_icon
                    iconFontAwesomeCode = R.string.font_awesome_delivery
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_deliveryAddress_title)
                }
                "locations" -> {
                    accountItemIconDrawable = R.drawable.account_locations_icon
                    iconFontAwesomeCode = R.string.font_awesome_location
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_locations_title)
                }
                "refer_a_friend" -> {
                    accountItemIconDrawable = R.drawable.account_refer_friend_icon
                    iconFontAwesomeCode = R.string.font_awesome_refer_friend
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_referFriend_title)
                }
                "privacy_policy" -> {
                    accountItemIconDrawable = R.drawable.account_privacy_icon
                    iconFontAwesomeCode = R.string.font_awesome_privacy
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_privacyPolicy_title)
                }
                "terms_conditions" -> {
                    accountItemIconDrawable = R.drawable.account_terms_and_condition_icon
                    iconFontAwesomeCode = R.string.font_awesome_terms_and_conditions
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_termsConditions_title)
                }
                "change_password" -> {
                    accountItemIconDrawable = R.drawable.account_change_password_icon
                    iconFontAwesomeCode = R.string.font_awesome_change_password
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_changePassword_title)
                }
                "logout" -> {
                    accountItemIconDrawable = R.drawable.account_logout_icon
                    iconFontAwesomeCode = R.string.font_awesome_sign_out
                    // The label depends on the profile snapshot taken at construction, not on the
                    // login state at bind time.
                    binding.accountItemTitleText.text =
                        if (userProfileDetails != null) context.getString(R.string.Account_signOut_title) else context.getString(
                            R.string.Account_signIn_title
                        )
                }

                "loyalty_history" -> {
                    accountItemIconDrawable = R.drawable.account_order_history_icon
                    iconFontAwesomeCode = R.string.font_awesome_order_history
                    binding.accountItemTitleText.text =
                        context.resources.getString(R.string.Account_loyaltyHistory_title)
                }
            }
        }
        // The icon is made visible on every bind. Both an icon code and a drawable are worked out
        // for each title, so AccountConfig.isAccountIconsFontAwesome alone decides which of them
        // is drawn.
        binding.accountItemIcon.visibility = View.VISIBLE
        if (AccountConfig.isAccountIconsFontAwesome) {
            FontManager.setFontAwesomeOnImageView(
                binding.accountItemIcon,
                iconFontAwesomeCode,
                R.color.font_awesome_my_account_icons_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
        } else {
            binding.accountItemIcon.setImageResource(
                accountItemIconDrawable
            )
        }
    }

    /**
     * This runs after the property initialisers. The list it edits is the same ArrayList object
     * the caller passed in, so a removal here is also seen by the caller.
     */
    init {
        // Hide the delivery entry when delivery is disabled
        if (!FeaturesConfig.isDeliveryEnabled) {
            var deliveryFeed: AccountFeed? = null
            // Only the first entry titled "delivery" is removed, because the loop stops at the
            // first match; any later entries with that title remain in the list.
            for (feed in accountFeedArrayList) {
                if (feed.title == "delivery") {
                    deliveryFeed = feed
                    break
                }
            }
            deliveryFeed?.let { accountFeedArrayList.remove(it) }
        }
        this.accountFeedArrayList = accountFeedArrayList
    }
}
