/*
 * Binds the gift card reload-balance bottom sheet: balance and its label, a payment selector list,
 * a credit card row, a CVV block with back button and input, a reload button and an included
 * generic error layout. inflate creates the layout detached, optionally adds it to the parent,
 * then hands the root to bind. bind looks up each required view by ID in a fixed order and builds
 * the holder. The first view not found stops the lookups and raises a NullPointerException naming
 * its resource, so every ID in this class must exist in the layout.
 */
package com.galraro.galraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;

public final class ReloadGiftCardBottomSheetBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup: bind casts the root view itself into this field.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final ImageView btnBackCvv;

    @NonNull
    public final ConstraintLayout clAddCreditCard;

    @NonNull
    public final TextView cvvTitle;

    @NonNull
    public final TextInputEditText etCvv;

    @NonNull
    public final TextView giftCardBalance;

    @NonNull
    public final TextView giftCardBalanceText;

    /**
     * Holds a binding built by GenericErrorLayoutBinding.bind from the view found at the include's
     * ID, so the included layout's children are reached through this object.
     */
    @NonNull
    public final GenericErrorLayoutBinding includeGenericErrorLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCreditCard;

    @NonNull
    public final ImageView ivGenericError;

    /**
     * Declared as plain View, so any view class the layout uses at this ID passes the lookup
     * without a cast failure; viewLine below works the same way.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llCreditCard;

    @NonNull
    public final LinearLayout llCvv;

    @NonNull
    public final LinearLayout llReloadBalance;

    @NonNull
    public final RecyclerView recyclerPaymentSelector;

    @NonNull
    public final Button reload;

    @NonNull
    public final TextView reloadTitle;

    @NonNull
    public final TextInputLayout tlCvv;

    @NonNull
    public final TextView tvCreditCard;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ReloadGiftCardBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView btnBackCvv,
            @NonNull ConstraintLayout clAddCreditCard, @NonNull TextView cvvTitle,
            @NonNull TextInputEditText etCvv, @NonNull TextView giftCardBalance,
            @NonNull TextView giftCardBalanceText,
            @NonNull GenericErrorLayoutBinding includeGenericErrorLayout, @NonNull ImageView ivClose,
            @NonNull ImageView ivCreditCard, @NonNull ImageView ivGenericError, @NonNull View line,
            @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llCvv,
            @NonNull LinearLayout llReloadBalance, @NonNull RecyclerView recyclerPaymentSelector,
            @NonNull Button reload, @NonNull TextView reloadTitle, @NonNull TextInputLayout tlCvv,
            @NonNull TextView tvCreditCard, @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.btnBackCvv = btnBackCvv;
        this.clAddCreditCard = clAddCreditCard;
        this.cvvTitle = cvvTitle;
        this.etCvv = etCvv;
        this.giftCardBalance = giftCardBalance;
        this.giftCardBalanceText = giftCardBalanceText;
        this.includeGenericErrorLayout = includeGenericErrorLayout;
        this.ivClose = ivClose;
        this.ivCreditCard = ivCreditCard;
        this.ivGenericError = ivGenericError;
        this.line = line;
        this.llCreditCard = llCreditCard;
        this.llCvv = llCvv;
        this.llReloadBalance = llReloadBalance;
        this.recyclerPaymentSelector = recyclerPaymentSelector;
        this.reload = reload;
        this.reloadTitle = reloadTitle;
        this.tlCvv = tlCvv;
        this.tvCreditCard = tvCreditCard;
        this.viewLine = viewLine;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReloadGiftCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root. parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.reload_gift_card_bottom_sheet, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReloadGiftCardBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException
            // before any ID is checked.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            // id is set before each lookup, so an early exit from the block leaves it holding
            // exactly the ID that failed. For example, if et_cvv is absent, the btn_back_cvv,
            // cl_add_credit_card and cvv_title lookups succeed, id becomes et_cvv, and the error
            // names that resource.
            id = R.id.btn_back_cvv;
            ImageView btnBackCvv = ViewBindings.findChildViewById(rootView, id);
            if (btnBackCvv == null) {
                break missingId;
            }

            id = R.id.cl_add_credit_card;
            ConstraintLayout clAddCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (clAddCreditCard == null) {
                break missingId;
            }

            id = R.id.cvv_title;
            TextView cvvTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvvTitle == null) {
                break missingId;
            }

            id = R.id.et_cvv;
            TextInputEditText etCvv = ViewBindings.findChildViewById(rootView, id);
            if (etCvv == null) {
                break missingId;
            }

            id = R.id.gift_card_balance;
            TextView giftCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (giftCardBalance == null) {
                break missingId;
            }

            id = R.id.gift_card_balance_text;
            TextView giftCardBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (giftCardBalanceText == null) {
                break missingId;
            }

            id = R.id.include_generic_error_layout;
            View includeGenericErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeGenericErrorLayout == null) {
                break missingId;
            }
            // The included view becomes its own binding right away, before the remaining IDs are
            // checked.
            GenericErrorLayoutBinding binding_includeGenericErrorLayout = GenericErrorLayoutBinding.bind(includeGenericErrorLayout);

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_credit_card;
            ImageView ivCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCreditCard == null) {
                break missingId;
            }

            id = R.id.iv_generic_error;
            ImageView ivGenericError = ViewBindings.findChildViewById(rootView, id);
            if (ivGenericError == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_credit_card;
            LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (llCreditCard == null) {
                break missingId;
            }

            id = R.id.ll_cvv;
            LinearLayout llCvv = ViewBindings.findChildViewById(rootView, id);
            if (llCvv == null) {
                break missingId;
            }

            id = R.id.ll_reload_balance;
            LinearLayout llReloadBalance = ViewBindings.findChildViewById(rootView, id);
            if (llReloadBalance == null) {
                break missingId;
            }

            id = R.id.recyclerPaymentSelector;
            RecyclerView recyclerPaymentSelector = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPaymentSelector == null) {
                break missingId;
            }

            id = R.id.reload;
            Button reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.reload_title;
            TextView reloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (reloadTitle == null) {
                break missingId;
            }

            id = R.id.tl_cvv;
            TextInputLayout tlCvv = ViewBindings.findChildViewById(rootView, id);
            if (tlCvv == null) {
                break missingId;
            }

            id = R.id.tv_credit_card;
            TextView tvCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditCard == null) {
                break missingId;
            }

            // This is the last lookup. The order of these checks, not the order of views in the
            // layout, decides which ID is reported when several are missing.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is passed twice, once as the
            // private root and once as bottomSheetLayout.
            return new ReloadGiftCardBottomSheetBinding((LinearLayout) rootView, bottomSheetLayout,
                    btnBackCvv, clAddCreditCard, cvvTitle, etCvv, giftCardBalance, giftCardBalanceText,
                    binding_includeGenericErrorLayout, ivClose, ivCreditCard, ivGenericError, line,
                    llCreditCard, llCvv, llReloadBalance, recyclerPaymentSelector, reload, reloadTitle,
                    tlCvv, tvCreditCard, viewLine);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
