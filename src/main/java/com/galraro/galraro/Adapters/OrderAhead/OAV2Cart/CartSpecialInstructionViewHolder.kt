/*
 * Keeps an EditText for special instructions in step with CartManager.specialInstruction. All
 * setup runs once in init, when the holder is created, not each time it is bound. A stored value
 * that is not empty is loaded into the field first. After that, every edit writes the whole text
 * back, and the keyboard's Done action hides the keyboard and clears focus.
 */
package com.galraro.galraro.Adapters.OrderAhead.OAV2Cart

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.databinding.CartSpecialInstructionViewHolderBinding
import com.galraro.galraro.extras.Utilities

/**
 * OAV2 CART SPECIAL INSTRUCTION VIEW HOLDER
 * This holder holds the special instruction that the user can add to their item
 * in this view holder we bind the the special instruction view and work on it.
 */
class CartSpecialInstructionViewHolder(private var binding : CartSpecialInstructionViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    init{
        binding.etSpecialInstruction.isCursorVisible = true
        binding.etSpecialInstruction.isSelected = true
        // Sets the Done key so the editor-action listener below receives IME_ACTION_DONE.
        binding.etSpecialInstruction.imeOptions = EditorInfo.IME_ACTION_DONE
        // TextUtils.isEmpty treats null and "" the same, so in both cases the field keeps its
        // layout default.
        if(! TextUtils.isEmpty(CartManager.specialInstruction)){
            val use_special_instruction = CartManager.specialInstruction
            // The watcher is added after this call, so this first fill does not go through it.
            binding.etSpecialInstruction.setText(use_special_instruction)
        }
        binding.etSpecialInstruction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clearing the field stores an empty string. The stored value always matches the full
            // visible text.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                CartManager.specialInstruction = text
            }
        })
        binding.etSpecialInstruction.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Returning true consumes the Done action. Any other action returns false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               Utilities.hideKeyboard(v)
                binding.etSpecialInstruction.clearFocus()
                val text = binding.etSpecialInstruction.text.toString()
                CartManager.specialInstruction = text
                handled = true
            }else{
                handled = false
            }
            handled
        }
    }
}
