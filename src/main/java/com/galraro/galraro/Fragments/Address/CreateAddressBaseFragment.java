/*
 * Gives the address-creation screens a fragment-scoped AddressViewModel through setupViewModel,
 * which reacts to the two create outcomes: success closes the form, and failure shows the error
 * text in the page banner of CreateAutoCompleteAddressFragment.
 */
package com.galraro.galraro.Fragments.Address;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.galraro.galraro.APILayer.Addresses.AddressViewModel;
import com.galraro.galraro.Activities.Base.BaseFragment;

public class CreateAddressBaseFragment extends BaseFragment {

    protected AddressViewModel addressViewModel;

    protected String postalCodeRegex = "[ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ] ?[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9]";

    protected void setupViewModel() {
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        addressViewModel.getCreateAddressEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry DeliveryAddressFragment adds
                // under this name is removed too, returning to the address list.
                requireActivity().getSupportFragmentManager().popBackStack("addressListFragment", 1);
            }
        });
        addressViewModel.getCreateAddressFailEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                CreateAutoCompleteAddressFragment.showHidePageBannerError(s);
            }
        });
    }

}
