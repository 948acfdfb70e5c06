/*
 * Shows the signed-in customer's profile in editable fields and saves the changes. When the view
 * is created, the fields are bound, the cached profile is copied into them, the observers are
 * registered, and a fresh load is started. Each successful load copies the cache into the fields
 * again. Saving checks the two name fields and then sends a RequestUpdateProfile. The update event
 * drives the wait dialog; a successful save triggers another load, and a failed one shows an
 * alert. Back pops this screen, and anything stacked above it, by its back-stack name.
 */
package com.galraro.galraroK.ui.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel
import com.galraro.galraro.APILayer.ProfileDetails.RequestUpdateProfile
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.smoothterminal.utils.Status

/**
 * "My details" of the account screen: shows the profile (GET customer/profile, cached in
 * ProfileDetailsServiceManager) and saves the changed name, phone and marketing choices
 * (PATCH customer/profile). It is also the way to DeleteAccountFragment. Added to the account
 * screen's back stack as "ProfileDetailsFragment".
 */
class ProfileDetailsFragment : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the load and update events are observed
     * only by this screen.
     */
    private val profileDetailsViewModel: ProfileDetailsViewModel by viewModels()
    /**
     * Created in onViewCreated and shown or dismissed only by the update observer.
     */
    private lateinit var waitDialog: WaitDialog

    /**
     * The layouts carry the required-field errors, while the edit texts carry the values read when
     * saving.
     */
    private lateinit var firstNameLayout: TextInputLayout
    private lateinit var lastNameLayout: TextInputLayout
    private lateinit var firstName: TextInputEditText
    private lateinit var lastName: TextInputEditText
    private lateinit var email: TextInputEditText
    private lateinit var phone: TextInputEditText
    private lateinit var emailMarketing: SwitchCompat
    private lateinit var smsMarketing: SwitchCompat
    private lateinit var pushMarketing: SwitchCompat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitDialog = WaitDialog(context)
        val toolbar: Toolbar = ViewCompat.requireViewById(view, R.id.profile_details_toolbar)
        toolbar.title = getString(R.string.Account_myDetails_title)
        toolbar.navigationIcon = FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        toolbar.setNavigationOnClickListener { onBackPress() }

        firstNameLayout = ViewCompat.requireViewById(view, R.id.profile_first_name_layout)
        lastNameLayout = ViewCompat.requireViewById(view, R.id.profile_last_name_layout)
        firstName = ViewCompat.requireViewById(view, R.id.profile_first_name)
        lastName = ViewCompat.requireViewById(view, R.id.profile_last_name)
        email = ViewCompat.requireViewById(view, R.id.profile_email)
        phone = ViewCompat.requireViewById(view, R.id.profile_phone)
        emailMarketing = ViewCompat.requireViewById(view, R.id.profile_email_marketing)
        smsMarketing = ViewCompat.requireViewById(view, R.id.profile_sms_marketing)
        pushMarketing = ViewCompat.requireViewById(view, R.id.profile_push_marketing)
        ViewCompat.requireViewById<Button>(view, R.id.btn_update_profile).setOnClickListener { updateProfile() }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_delete_account).setOnClickListener { openDeleteAccount() }

        // Fills the fields from the cache before any network answer, so a returning customer sees
        // details at once.
        showProfile()
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment may live on in the back stack.
        setUpViewModel()
        // The cached profile shows at once; the fresh one replaces it when it arrives.
        profileDetailsViewModel.getProfileMethodsAsync()
    }

    private fun showProfile() {
        // With nothing cached, which is the case before the first load finishes, the fields keep
        // whatever they already hold.
        val user = ProfileDetailsServiceManager.getUserProfileDetails() ?: return
        firstName.setText(user.firstName)
        lastName.setText(user.lastName)
        email.setText(user.email)
        phone.setText(user.mobilePhone)
        // The switches are set straight from preferences, with no null check on it.
        emailMarketing.isChecked = user.preferences.emailMarketing
        smsMarketing.isChecked = user.preferences.smsMarketing
        pushMarketing.isChecked = user.preferences.pushMarketing
    }

    private fun setUpViewModel() {
        // Only SUCCESS matters here: the fields are refilled from the service manager's cache, not
        // from the resource. Loading and error leave the shown values as they are.
        profileDetailsViewModel.profileDetailsLiveEvent.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.SUCCESS) {
                showProfile()
            }
        }
        // LOADING shows the dialog, and every other outcome, including a null resource, dismisses
        // it.
        profileDetailsViewModel.patchUserProfileSuccessEvent.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    Utilities.showToast(context, getString(R.string.profile_details_updated))
                    // The saved profile is read again so every screen shows the new details.
                    profileDetailsViewModel.getProfileMethodsAsync()
                }
                Status.ERROR -> {
                    waitDialog.dismiss()
                    // Shows the server's errorMessage when the data is an ErrorResponse, and the
                    // resource's own message otherwise.
                    Utilities.showAlerter(activity, (resource.data as? ErrorResponse)?.errorMessage ?: resource.message)
                }
                else -> waitDialog.dismiss()
            }
        }
    }

    /**
     * First and last name are required; the email cannot be changed here.
     */
    private fun updateProfile() {
        // Trimming means a name made only of spaces counts as empty. The trimmed text is what gets
        // sent.
        val first = firstName.text.toString().trim()
        val last = lastName.text.toString().trim()
        // Both errors are set before the early return, so both fields show their state together;
        // null clears an error left by an earlier attempt.
        firstNameLayout.error = if (first.isEmpty()) getString(R.string.Shared_requiredField_errorMessage) else null
        lastNameLayout.error = if (last.isEmpty()) getString(R.string.Shared_requiredField_errorMessage) else null
        if (first.isEmpty() || last.isEmpty()) {
            return
        }
        // The keyboard is hidden before the request, so it does not cover the wait dialog or the
        // toast.
        Utilities.hideKeyboard(firstName)
        // The email is never sent. An empty phone field is sent as an empty string, not as null.
        profileDetailsViewModel.updateProfileData(
            RequestUpdateProfile(
                firstName = first,
                lastName = last,
                mobilePhone = phone.text.toString().trim(),
                emailMarketing = emailMarketing.isChecked,
                smsMarketing = smsMarketing.isChecked,
                pushMarketing = pushMarketing.isChecked
            )
        )
    }

    private fun openDeleteAccount() {
        // Replaces the contents of profile_detail_fragment_frame_layout, using the four animations
        // for enter, exit, pop-enter and pop-exit, and records the entry as
        // "DeleteAccountFragment".
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out, R.anim.trans_right_in, R.anim.trans_right_out)
            .replace(R.id.profile_detail_fragment_frame_layout, DeleteAccountFragment())
            .addToBackStack("DeleteAccountFragment")
            .commit()
    }

    private fun onBackPress() {
        Utilities.hideKeyboard(firstName)
        // POP_BACK_STACK_INCLUSIVE removes the "ProfileDetailsFragment" entry itself, along with
        // any entry above it, such as DeleteAccountFragment.
        requireActivity().supportFragmentManager.popBackStack(
            "ProfileDetailsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
}
