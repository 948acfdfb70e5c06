/*
 * Lets the user change their account password. The three password fields feed a
 * ChangePasswordViewModel as the user types, and observers on that view model turn its validation
 * results into field errors and its server response into alerts. Setup order matters:
 * onViewCreated builds the views and registers text watchers before setUpViewModel assigns the
 * view model those watchers call. Tapping the change button re-checks all fields locally, sets the
 * shared static isEditing flag, and only then sends the request. A successful change closes the
 * screen by popping it off the back stack.
 */
package com.galraro.galraro.Fragments.Account;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ChangePassword.ChangePasswordViewModel;
import com.galraro.galraro.Activities.Base.BaseFragment;
import com.galraro.galraro.extras.SmoothDelayUtils;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.password.ChangePassword;
import com.galraro.galraro.Pojo.password.ResponseChangePassword;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.FontStyleManager;
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in setUpViewModel; every text watcher and onClick dereference it, so it must be set
     * before any typing or tap reaches them.
     */
    private ChangePasswordViewModel changePasswordViewModel;

    //UI Components
    private Toolbar toolbar;
    private EditText etOldPassword, etNewPassword, etConfirmPassword;
    private TextInputLayout oldPasswordInput, newPasswordInput, confirmPasswordInput;
    private LinearLayout mainLayout;
    private ImageView capitalLetterIcon, lowerLatterIcon, oneNumberIcon, specialSymbolIcon, eightCharIcon;

    //Input
    private String oldpassword, newpassword, confirmpassword;

    public ChangePasswordFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewInflation only registers the watchers, which fire on later text changes; by then
        // setUpViewModel below has assigned the view model they use.
        viewInflation(view);
        setUpViewModel();
    }

    private void viewInflation(View view) {
        //User Interface Component Initialization
        toolbar = view.findViewById(R.id.toolbar);
        etOldPassword = view.findViewById(R.id.et_old_password);
        etNewPassword = view.findViewById(R.id.et_new_password);
        etConfirmPassword = view.findViewById(R.id.tiet_confirm_password);
        oldPasswordInput = view.findViewById(R.id.old_password_input);
        newPasswordInput = view.findViewById(R.id.new_password_input);
        confirmPasswordInput = view.findViewById(R.id.confirm_password_input);
        mainLayout = view.findViewById(R.id.main_layout);
        ImageView btnClose = view.findViewById(R.id.btn_close);
        TextView activityTitleTV = view.findViewById(R.id.activity_title);
        activityTitleTV.setText(R.string.Account_changePassword_title);
        Button btnChangePassword = view.findViewById(R.id.btn_change_password);
        btnChangePassword.setOnClickListener(this);
        //Conditions
        view.findViewById(R.id.layout_complexity);
        TextView txtCapitalLetter = view.findViewById(R.id.tv_capital_letter);
        TextView txtLowerCaseLetter = view.findViewById(R.id.tv_lower_case_letter);
        TextView txtNumber = view.findViewById(R.id.tv_number_letter);
        TextView txtSpecialSymbol = view.findViewById(R.id.tv_special_symbol);
        TextView txtMustHaveLength = view.findViewById(R.id.tv_must_have_char);
        capitalLetterIcon = view.findViewById(R.id.capital_letter_icon);
        lowerLatterIcon = view.findViewById(R.id.lower_letter_icon);
        oneNumberIcon = view.findViewById(R.id.one_number_icon);
        specialSymbolIcon = view.findViewById(R.id.special_symbol_icon);
        eightCharIcon = view.findViewById(R.id.eight_char_icon);

        //Initialize Font Awesome Colors
        oldPasswordInput.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.change_password_eye_color)));
        newPasswordInput.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.change_password_eye_color)));
        confirmPasswordInput.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.change_password_eye_color)));
        oldPasswordInput.setPasswordVisibilityToggleEnabled(true);
        newPasswordInput.setPasswordVisibilityToggleEnabled(true);
        confirmPasswordInput.setPasswordVisibilityToggleEnabled(true);
        // All five requirement icons start in the unfulfilled state with the info colour.
        FontManager.setFontAwesomeOnImageView(capitalLetterIcon, R.string.font_awesome_requirement_unfulfilled, R.color.font_awesome_info_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(lowerLatterIcon, R.string.font_awesome_requirement_unfulfilled, R.color.font_awesome_info_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(oneNumberIcon, R.string.font_awesome_requirement_unfulfilled, R.color.font_awesome_info_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(specialSymbolIcon, R.string.font_awesome_requirement_unfulfilled, R.color.font_awesome_info_color, KeysConfig.fontAwesomeFontSize);
        FontManager.setFontAwesomeOnImageView(eightCharIcon, R.string.font_awesome_requirement_unfulfilled, R.color.font_awesome_info_color, KeysConfig.fontAwesomeFontSize);

        //Font Styling
        FontStyleManager.applyFontFamilyToEditText(etOldPassword, R.font.app_body);
        FontStyleManager.applyFontFamilyToEditText(etNewPassword, R.font.app_body);
        FontStyleManager.applyFontFamilyToEditText(etConfirmPassword, R.font.app_body);
        //set Back Icon For Toolbars and Cancel
        if (KeysConfig.isBackIconFontAwesome) {
            // Replaces the toolbar's navigation icon with a generated arrow in the configured
            // colour only when the font-icon option is on; otherwise the layout's own icon stays.
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
        if (KeysConfig.isCloseIconFontAwesome) {
            FontManager.setFontAwesomeOnImageView(btnClose, R.string.font_awesome_close, R.color.font_awesome_close_dialog_color, KeysConfig.fontAwesomeFontSize);
        } else {
            //If Font Awesome isn't Available
            btnClose.setImageResource(R.drawable.close);
            // Converts 8 dp to pixels with rounding: a density of 2.625 gives 8 * 2.625 + 0.5 =
            // 21.5, cast down to 21 px of padding on each side of the close image.
            int paddingPixel = 8;
            float density = getResources().getDisplayMetrics().density;
            int paddingDp = (int) (paddingPixel * density + 0.5f);
            btnClose.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        }
        // Returning true consumes every touch on the root view, so taps on empty space don't fall
        // through to whatever lies beneath this fragment.
        view.setOnTouchListener((view1, motionEvent) -> {
            return true;
        });
        //toolbar Event Listeners
        toolbar.setNavigationOnClickListener(v -> {
            Utilities.hideKeyboard(toolbar);
            onBackPressed();
        });
        //Input Event Listeners
        etNewPassword.setOnFocusChangeListener((view1, capitalLetter) -> {
        });
        // The new-password watcher reacts in onTextChanged, the other two in afterTextChanged; in
        // each case the field's current trimmed text is pushed to the view model and validated on
        // every keystroke.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newpassword = etNewPassword.getText().toString().trim();
                // Set before validateNewPassword so the validation reads this keystroke's text;
                // setValue is allowed here because text watchers run on the main thread.
                changePasswordViewModel.getNewPasswordObservable().setValue(newpassword);
                changePasswordViewModel.validateNewPassword();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                oldpassword = etOldPassword.getText().toString().trim();
                changePasswordViewModel.getOldPasswordObservable().setValue(oldpassword);
                changePasswordViewModel.validateOldPassword();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmpassword = etConfirmPassword.getText().toString().trim();
                changePasswordViewModel.getConfirmPasswordObservable().setValue(confirmpassword);
                changePasswordViewModel.validateConfirmPassword();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void setUpViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment does.
        changePasswordViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        // changePasswordLiveDataMerger is static, and LiveData hands its latest value to each new
        // observer, so a response from an earlier attempt can arrive again on re-entry. The
        // isEditing check makes the observer act only after onClick has set the flag. Clearing the
        // flag first means each tap handles one response.
        ChangePasswordViewModel.changePasswordLiveDataMerger.observe(this, changePassword -> {
            if (ChangePasswordViewModel.isEditing) {
                ChangePasswordViewModel.isEditing = false;
                if (changePassword instanceof ResponseChangePassword) {
                    ResponseChangePassword changePasswordRespone = (ResponseChangePassword) changePassword;
                    // The outcome is decided by comparing the message text with localized strings,
                    // so success is recognised only when the server text equals the app's own
                    // updated-password message exactly. Any other non-empty text is shown as
                    // given, and an empty or missing message shows nothing.
                    if (changePasswordRespone != null && !TextUtils.isEmpty(changePasswordRespone.getMessage())) {
                        if (changePasswordRespone.getMessage().equals(getActivity().getString(R.string.Account_profile_updatedPassword_message))) {
                            Utilities.showSuccessAlerter(getActivity(), getString(R.string.Account_profile_updatedPassword_message));
                            // Waits before popping so the success alert can be seen; the isAdded
                            // check skips the pop if the fragment was already removed in the
                            // meantime.
                            SmoothDelayUtils.delay(1, ()-> { if (isAdded()) onBackPressed(); });
                        }
                        else if (changePasswordRespone.getMessage().equals(getActivity().getString(R.string.no_network_available))) {
                            Utilities.showAlerter(getActivityWeakReference() , getActivity().getString(R.string.no_network_available));
                        } else if (changePasswordRespone.getMessage().equals(getActivity().getString(R.string.Error_500))) {
                            Utilities.showAlerter(getActivityWeakReference() , getActivity().getString(R.string.Error_500));
                        } else {
                            Utilities.showAlerter(getActivityWeakReference() , changePasswordRespone.getMessage());
                        }

                    }
                }

            }
        });
        // Each validation observer clears the error on VALID and sets a message on the error cases
        // it knows; any other value leaves the field's current error as it is.
        changePasswordViewModel.getValidateOldPasswordEvent().observe(this, validateOldPasswordEvent -> {
            if (validateOldPasswordEvent == ValidationEnum.VALID){
                oldPasswordInput.setError(null);
                oldPasswordInput.setErrorEnabled(false);

            }else if (validateOldPasswordEvent == ValidationEnum.EMPTY_VAL){
                oldPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
            }
        });
        // Unlike the other two fields, the new password also has an INVALID case, shown as the
        // minimum-length message.
        changePasswordViewModel.getValidateNewPasswordEvent().observe(this, validateNewPasswordEvent -> {
            if (validateNewPasswordEvent == ValidationEnum.VALID){
                newPasswordInput.setError(null);
                newPasswordInput.setErrorEnabled(false);

            }else if (validateNewPasswordEvent == ValidationEnum.INVALID){
                newPasswordInput.setError(getString(R.string.Shared_textValidation_password_leastLength));

            }else if (validateNewPasswordEvent == ValidationEnum.EMPTY_VAL){
                newPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
            }
        });
        changePasswordViewModel.getValidateConfirmPasswordEvent().observe(this, validateConfirmPasswordEvent -> {
            if (validateConfirmPasswordEvent == ValidationEnum.VALID){
                confirmPasswordInput.setError(null);
                confirmPasswordInput.setErrorEnabled(false);

            }else if (validateConfirmPasswordEvent == ValidationEnum.EMPTY_VAL){
                confirmPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
            }
        });
    }

    public void onBackPressed() {
        Utilities.hideKeyboard(toolbar);
        // Pops back to and including the entry named "ChangePasswordFragment", so this closes the
        // screen only if the fragment was added to the back stack under exactly that name.
        getActivity().getSupportFragmentManager().popBackStack("ChangePasswordFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_password) {
            // The checks below all run without stopping at the first failure, so every faulty
            // field shows its error at once; isValid ends false if any check fails.
            boolean isValid = true;

            // Set on every tap, before the local checks, so the response observer handles the next
            // value the merger emits, whether or not this tap sends a request.
            ChangePasswordViewModel.isEditing = true;
            // Reads the raw text here, without the trim the watchers apply, so spaces count toward
            // length and matching.
            oldpassword = etOldPassword.getText().toString();
            newpassword = etNewPassword.getText().toString();
            confirmpassword = etConfirmPassword.getText().toString();

            if (oldpassword.contentEquals("")) {
                oldPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                isValid = false;
            }
            if (newpassword.contentEquals("")) {
                newPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                isValid = false;
            }
            if (confirmpassword.contentEquals("")) {
                confirmPasswordInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                isValid = false;
            }
            // For example, new "abcd" and confirm "abce" differ, so the confirm field gets the
            // mismatch message; if confirm was empty and new was not, this replaces the
            // required-field message set just above.
            if (!newpassword.contentEquals(confirmpassword)) {
                confirmPasswordInput.setError(getString(R.string.Account_profile_passwordValidation_message));
                isValid = false;
            }
            // A length under 3 in either field fails: "ab" and "ab" match but have length 2, so a
            // snack bar shows the minimum-length message. An empty new password triggers both its
            // required error and this snack bar.
            if (newpassword.length() < 3 || confirmpassword.length() < 3) {
                Utilities.showSnackBar(mainLayout, getString(R.string.Shared_textValidation_password_leastLength));
                isValid = false;
            }
            if (isValid) {
                // The new password fills both the second and third constructor arguments. The
                // request goes out through the view model with a weak reference to the activity,
                // and its result comes back through the merger observer.
                ChangePassword changePassword = new ChangePassword(oldpassword, newpassword, newpassword);
                JsonObject jsonObject = changePassword.toJson(new ChangePassword(oldpassword, newpassword, newpassword));
                changePasswordViewModel.changePassword(getActivityWeakReference(), jsonObject);

            }

        }
    }

}
