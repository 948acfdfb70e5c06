/*
 * Lets the customer pick a drop-off location one level at a time. levels and selected are parallel
 * lists that always have the same size: each successful load appends a level with an empty choice,
 * and each choice trims the levels below it before requesting the next one. The adapter reads
 * levels directly, so every change is followed by a matching notify call. Done is enabled only
 * when nothing is loading and every level has a choice. Saving folds the choices into nested
 * request and display chains on the selected place.
 */
package com.galraro.galraroK.ui.locations

import androidx.core.app.ActivityCompat
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityDropOffLocationOptionSelectionBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.api.locations.DropOffLocationsOption
import com.galraro.galraroK.api.locations.DropOffLocationsResponse
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsOptionCascaded
import com.galraro.galraroK.model.locations.dropoff.DropOffLocationsRequest
import com.galraro.smoothterminal.utils.Status

/**
 * Picks the desk drop-off location at the selected store, level by level: the store's drop-off
 * locations first (GET drop-off-locations?business_id), then the options under each choice
 * (GET drop-off-locations/{id}/options) until a choice has none. Done stores the chain on the
 * selected place, where the drop-off tab reads it.
 */
class DropOffLocationOptionsSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityDropOffLocationOptionSelectionBinding
    private val dropOffLocationsViewModel: DropOffLocationsViewModel by viewModels()
    private lateinit var waitDialog: WaitDialog
    private lateinit var btnDone: Button
    private lateinit var rvOptions: RecyclerView

    /** One row a level; selected[i] is the option chosen in row i. */
    private val levels = ArrayList<DropOffLocationsResponse>()
    /**
     * A null entry means that row has no choice yet. Removals and additions always pair up with
     * levels.
     */
    private val selected = ArrayList<DropOffLocationsOption?>()

    /**
     * Built over the same levels instance, so it must be told about every insert or removal.
     */
    private lateinit var optionsAdapter: DropOffOptionsAdapter

    /** True while a level is being loaded. */
    private var waiting = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drop_off_location_option_selection)
        // The content layout is attached to the bound root, and the views below are looked up in
        // that combined hierarchy.
        layoutInflater.inflate(R.layout.activity_drop_off_location_option_selection_content, binding.root as ViewGroup, true)

        waitDialog = WaitDialog(this)
        val ivBack: ImageView = ActivityCompat.requireViewById(this, R.id.iv_drop_off_back)
        FontManager.setFontAwesomeOnImageView(ivBack, R.string.font_awesome_back_arrow, R.color.font_awesome_back_arrow_location_color, KeysConfig.fontAwesomeFontSize.toInt())
        ivBack.setOnClickListener { finish() }
        btnDone = ActivityCompat.requireViewById(this, R.id.btn_drop_off_done)
        btnDone.setOnClickListener { saveSelection() }
        rvOptions = ActivityCompat.requireViewById(this, R.id.rv_drop_off_options)
        rvOptions.layoutManager = LinearLayoutManager(this)
        // The adapter shows the levels list itself; rows are only added and removed, so a row
        // keeps its spinner choice while the rows below it change.
        optionsAdapter = DropOffOptionsAdapter(this, levels) { parentPosition, childPosition ->
            onOptionSelected(parentPosition, childPosition)
        }
        rvOptions.adapter = optionsAdapter

        dropOffLocationsViewModel.dropOffLocationsLiveEvent.observe(this) { resource ->
            when (resource?.status) {
                Status.LOADING -> waitDialog.show()
                Status.SUCCESS -> {
                    waitDialog.dismiss()
                    // Cleared on every success, whether or not a row was added.
                    waiting = false
                    val response = resource.data as? DropOffLocationsResponse
                    val options: List<DropOffLocationsOption>? = response?.listOfOptions
                    // An empty option list means the last choice has nothing under it. No row is
                    // added, so Done can turn on. For example, after Building and Floor, choosing
                    // a desk with no options leaves 2 rows, both chosen, and waiting false, so
                    // Done is enabled.
                    if (response != null && !options.isNullOrEmpty()) {
                        levels.add(response)
                        selected.add(null)
                        optionsAdapter.notifyItemInserted(levels.size - 1)
                    }
                    updateDoneButton()
                }
                // An error also clears waiting, so Done then depends only on the choices already
                // made.
                Status.ERROR -> {
                    waitDialog.dismiss()
                    waiting = false
                    updateDoneButton()
                    val message = (resource.data as? ErrorResponse)?.errorMessage ?: resource.message
                    Utilities.showAlerter(this, message)
                }
                else -> waitDialog.dismiss()
            }
        }

        // Without a selected place that has an id, nothing can be loaded, and the screen closes at
        // once.
        val place = UserSelectedPlaceData.userPickedOutALocation
        if (place?.id != null) {
            dropOffLocationsViewModel.getDropOffLocationOptionsForChildBusiness(place.id)
        } else {
            finish()
        }
    }

    /**
     * A choice in a row drops the rows below it and loads the options under the chosen location.
     */
    private fun onOptionSelected(parentPosition: Int, childPosition: Int) {
        val option = levels[parentPosition].listOfOptions[childPosition]
        // Picking the same option again does nothing while its sub-level is shown. If no row
        // exists below it, for example because it is a leaf or its load failed, the options are
        // requested again.
        if (selected[parentPosition]?.optionId == option.optionId && levels.size > parentPosition + 1) {
            return
        }
        // Counted before trimming, for the range notification. With 4 rows and a choice in row 1,
        // rowsBelow is 2, and rows 2 and 3 are removed.
        val rowsBelow = levels.size - (parentPosition + 1)
        while (levels.size > parentPosition + 1) {
            // Rows are removed from the end, so the indices still to be removed stay valid.
            levels.removeAt(levels.size - 1)
            selected.removeAt(selected.size - 1)
        }
        if (rowsBelow > 0) {
            optionsAdapter.notifyItemRangeRemoved(parentPosition + 1, rowsBelow)
        }
        // After the trim, selected has exactly parentPosition + 1 entries, so this index exists.
        selected[parentPosition] = option
        waiting = true
        updateDoneButton()
        // The id is converted to Int for the request, and the answer arrives through the observer
        // above.
        dropOffLocationsViewModel.getDropOffLocationOptions(option.optionId.toInt())
    }

    /**
     * Done needs a choice in every row shown, and the options under the last choice looked up.
     */
    private fun updateDoneButton() {
        // Example: rows [A, null] give false, and rows [A, B] with waiting false give true.
        btnDone.isEnabled = !waiting && selected.isNotEmpty() && selected.all { it != null }
    }

    /**
     * The chosen options become the place's drop-off chain (shown and sent as drop_off_location).
     */
    private fun saveSelection() {
        // If the place has gone, the screen closes without storing anything.
        val place = UserSelectedPlaceData.userPickedOutALocation ?: return finish()
        var options: DropOffLocationsOptionCascaded? = null
        var request: DropOffLocationsRequest? = null
        // Walks from the deepest choice up, so each new node wraps the one built before it.
        // Choices A, B, C become A → B → C, with A outermost.
        for (option in selected.asReversed()) {
            if (option == null) continue
            options = DropOffLocationsOptionCascaded(option.optionId, option.optionLabel, option.optionValue, options)
            request = DropOffLocationsRequest(option.optionId, request)
        }
        // Both fields are replaced together, so the display chain and the request chain always
        // describe the same choices.
        place.dropOffLocationsOptions = options
        place.dropOffLocationsRequest = request
        finish()
    }
}
