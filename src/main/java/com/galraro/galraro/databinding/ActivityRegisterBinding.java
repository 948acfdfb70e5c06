/*
 * Abstract binding for a registration form that exposes each form view as a public final field.
 * These cover the email, password, name, phone, birth date, referral and promo code inputs (most
 * wrapped in a TextInputLayout), a gender Spinner, a marketing switch, info and privacy texts, a
 * continue button and an included password-complexity binding. The subclass casts each view from
 * its mapped array and passes them in this constructor's parameter order. The subclass also routes
 * the viewModel variable to setViewModel.
 */
package com.galraro.galraro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.galraroK.ui.welcome.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    /**
     * A nested binding rather than a view; the included layout's own views and rebinding are
     * reached through it.
     */
    public final PasswordComplexityLayoutBinding includedPasswordComplexity;
    public final TextInputEditText etRegisterScreenBirthDate;
    public final TextInputEditText etRegisterScreenEmail;
    public final TextInputEditText etRegisterScreenFirstName;
    public final TextInputEditText etRegisterScreenLastName;
    public final TextInputEditText etRegisterScreenPassword;
    public final TextInputEditText etRegisterScreenPhone;
    /**
     * Unlike the other inputs, this field is a plain EditText, so methods specific to
     * TextInputEditText are not available on it.
     */
    public final EditText etRegisterScreenPromoCode;
    public final TextInputEditText etRegisterScreenReferralCode;
    public final ImageView ivRegisterScreenInfo;
    public final ImageView ivRegisterScreenLogoImage;
    public final Spinner spRegisterScreenGender;
    public final SwitchCompat switchRegisterScreenMarketing;
    /**
     * Seven TextInputLayout wrappers are held, one each for birth date, first name, last name,
     * password, phone, promo code and referral code; the email input has no wrapper field.
     */
    public final TextInputLayout tilRegisterScreenBirthDateLayout;
    public final TextInputLayout tilRegisterScreenFirstNameLayout;
    public final TextInputLayout tilRegisterScreenLastNameLayout;
    public final TextInputLayout tilRegisterScreenPasswordLayout;
    public final TextInputLayout tilRegisterScreenPhoneLayout;
    public final TextInputLayout tilRegisterScreenPromoCodeLayout;
    public final TextInputLayout tilRegisterScreenReferralCodeLayout;
    public final Toolbar toolbar;
    public final TextView tvRegisterScreenGenderLabel;
    public final TextView tvRegisterScreenInfoText;
    public final TextView tvRegisterScreenPrivacyPolicy;
    public final TextView tvRegisterScreenTitle;
    public final Button btnRegisterScreenContinue;

    /**
     * Parameter order is not field order: the Button comes second, and the subclass passes array
     * slots in exactly this sequence. Adding or moving a view therefore means changing both
     * signatures together. Each parameter is assigned to exactly one field.
     */
    protected ActivityRegisterBinding(Object obj, View view, int i, AppBarLayout appBarLayout, Button button, TextInputEditText et_register_screen_birth_date, TextInputEditText et_register_screen_email, TextInputEditText et_register_screen_first_name, TextInputEditText et_register_screen_last_name, TextInputEditText et_register_screen_password, TextInputEditText et_register_screen_phone, EditText et_register_screen_promo_code, TextInputEditText et_register_screen_referral_code, PasswordComplexityLayoutBinding includedPasswordComplexity, ImageView ivRegisterScreenInfo, ImageView ivRegisterScreenLogoImage, Spinner sp_register_screen_gender, SwitchCompat switch_register_screen_marketing, TextInputLayout til_register_screen_birth_date_layout, TextInputLayout til_register_screen_first_name_layout, TextInputLayout til_register_screen_last_name_layout, TextInputLayout til_register_screen_password_layout, TextInputLayout til_register_screen_phone_layout, TextInputLayout til_register_screen_promo_code_layout, TextInputLayout til_register_screen_referral_code_layout, Toolbar toolbar, TextView tv_register_screen_gender_label, TextView tv_register_screen_info_text, TextView tv_register_screen_privacy_policy, TextView tv_register_screen_title, TextView tv_register_screen_why_do_we_need) {
        super(obj, view, i);
        this.appbar = appBarLayout;
        this.btnRegisterScreenContinue = button;
        this.etRegisterScreenBirthDate = et_register_screen_birth_date;
        this.etRegisterScreenEmail = et_register_screen_email;
        this.etRegisterScreenFirstName = et_register_screen_first_name;
        this.etRegisterScreenLastName = et_register_screen_last_name;
        this.etRegisterScreenPassword = et_register_screen_password;
        this.etRegisterScreenPhone = et_register_screen_phone;
        this.etRegisterScreenPromoCode = et_register_screen_promo_code;
        this.etRegisterScreenReferralCode = et_register_screen_referral_code;
        this.includedPasswordComplexity = includedPasswordComplexity;
        // setContainedBinding registers the included binding as a child of this one. This lets the
        // parent forward invalidation, the lifecycle owner and pending-binding checks to it.
        setContainedBinding(includedPasswordComplexity);
        this.ivRegisterScreenInfo = ivRegisterScreenInfo;
        this.ivRegisterScreenLogoImage = ivRegisterScreenLogoImage;
        this.spRegisterScreenGender = sp_register_screen_gender;
        this.switchRegisterScreenMarketing = switch_register_screen_marketing;
        this.tilRegisterScreenBirthDateLayout = til_register_screen_birth_date_layout;
        this.tilRegisterScreenFirstNameLayout = til_register_screen_first_name_layout;
        this.tilRegisterScreenLastNameLayout = til_register_screen_last_name_layout;
        this.tilRegisterScreenPasswordLayout = til_register_screen_password_layout;
        this.tilRegisterScreenPhoneLayout = til_register_screen_phone_layout;
        this.tilRegisterScreenPromoCodeLayout = til_register_screen_promo_code_layout;
        this.tilRegisterScreenReferralCodeLayout = til_register_screen_referral_code_layout;
        this.toolbar = toolbar;
        this.tvRegisterScreenGenderLabel = tv_register_screen_gender_label;
        this.tvRegisterScreenInfoText = tv_register_screen_info_text;
        this.tvRegisterScreenPrivacyPolicy = tv_register_screen_privacy_policy;
        this.tvRegisterScreenTitle = tv_register_screen_title;
    }

    /**
     * Implemented by the subclass, whose setVariable calls it when given the viewModel variable
     * id.
     */
    public abstract void setViewModel(RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
      return null;
    }
}
