/*
 * Shows the guest checkout payment types as a vertical list and reports the chosen one to the
 * GuestOrderingViewModel shared through the host activity. onViewCreated first sets the title, the
 * continue listener and the list, then fetches the view model. The adapter's selection callback
 * stores the type and enables or disables continue. A continue click posts the stored value to
 * continueButtonLiveData, for whatever observes it.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.databinding.PaymentTypeFragmentBinding
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel
import com.galraro.galraroK.ui.guestcheckout.adapters.PaymentTypeAdapter

class PaymentTypeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: PaymentTypeFragmentBinding
    private lateinit var guestOrderingViewModel: GuestOrderingViewModel
    /**
     * Holds the last value passed by the adapter callback; it starts empty and is what a continue
     * click posts.
     */
    private var paymentTypeSelected = ""
    companion object{
        var TAG = "PaymentTypeFragment"
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = PaymentTypeFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
        // The click listener is set before the view model exists. This works because a click can
        // only arrive after onViewCreated returns, by which time this call has run.
        setupViewModel()
    }

    //Method responsible for instantiate the view
    fun viewInflation(){
        //initializing views
        binding.tvGuestCheckoutTitle.text = getString(R.string.GuestOrdering_payment_type_title)
        binding.btnContinue.setOnClickListener(this)
        bindPaymentTypeList()
    }

    private fun setupViewModel(){
        // Scoped to the host activity, so other fragments that fetch GuestOrderingViewModel from
        // the same activity share this instance and its LiveData.
        guestOrderingViewModel = ViewModelProviders.of(requireActivity()).get(GuestOrderingViewModel::class.java)
    }
    private fun bindPaymentTypeList(){
        val mPaymentTypeList = GuestUserDataManager.paymentTypeList
        binding.rvPaymentType.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        binding.rvPaymentType.setHasFixedSize(false)
        val paymentTypeAdapter = PaymentTypeAdapter(requireActivity(),mPaymentTypeList){paymentTypeSelected->

            binding.btnContinue.isEnabled = paymentTypeSelected.isNotEmpty()
            this.paymentTypeSelected = paymentTypeSelected
        }
        binding.rvPaymentType.adapter = paymentTypeAdapter
    }

    override fun onClick(view: View) {
        when(view.id){
            binding.btnContinue.id ->{
                // Setting value must happen on the main thread, which holds here because click
                // callbacks run on it.
                guestOrderingViewModel.continueButtonLiveData.value = this.paymentTypeSelected
            }
        }
    }
}
