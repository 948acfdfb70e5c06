/*
 * Shows a bottom sheet that asks the user to confirm deleting one saved address. newInstance hands
 * the address over both directly and through the arguments bundle, and onViewCreated reads the
 * bundle only when the field is still empty. Confirming sends the address's customer_address_id to
 * the activity-scoped view model's deleteAddress, then closes the sheet and leaves the address
 * screen; the other button only closes the sheet.
 */
package com.galraro.galraro.Fragments.Address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Addresses.AddressViewModel
import com.galraro.galraro.databinding.DeleteAddressLayoutDialogBinding

class DeleteAddressBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DeleteAddressLayoutDialogBinding
    private var addressObject: AddressObject? = null
    private var addressViewModel: AddressViewModel? = null

    companion object {
        fun newInstance(addressObject: AddressObject): DeleteAddressBottomSheetFragment {
            val fragment = DeleteAddressBottomSheetFragment()
            fragment.setAddressObject(addressObject)
            fragment.arguments = Bundle().apply { putParcelable("address_obj", addressObject) }
            // With isCancelable false, back presses and taps outside do not close the sheet, so
            // only the two buttons dismiss it.
            fragment.isCancelable = false
            return fragment
        }
    }

    fun setAddressObject(addressObject: AddressObject?) {
        this.addressObject = addressObject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteAddressLayoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates takes its address back from the arguments newInstance set.
        if (addressObject == null) addressObject = arguments?.getParcelable("address_obj")
        viewInflation(view)
    }
    private fun viewInflation(view: View) {
        // The ViewModel is scoped to the activity, so it outlives the sheet and is shared with the
        // list screen.
        addressViewModel = ViewModelProviders.of(requireActivity()).get(AddressViewModel::class.java)
        binding.btnDeleteAddress.setOnClickListener{
            // Both non-null assertions depend on this running after onViewCreated has set the
            // address, whether directly or from the arguments.
            addressViewModel!!.deleteAddress(requireActivity(), addressObject!!.customer_address_id)
            try {
                dismiss()
                // POP_BACK_STACK_INCLUSIVE removes the "addressFragment" entry itself as well as
                // every entry above it.
                requireActivity().supportFragmentManager.popBackStack("addressFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }catch (e:Exception){
                // Any exception from dismissing or popping is only printed; the delete request
                // above has already been sent.
                e.printStackTrace()
            }
        }

        binding.tvDeleteAddress.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.EntryFlowBottomSheetDialog
    }
}
