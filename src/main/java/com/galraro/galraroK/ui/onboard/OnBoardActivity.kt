/*
 * Runs the onboarding screen: after binding the layout to OnBoardViewModel it only observes the
 * model, which decides whether the pages appear as a swipeable ViewPager2 with dot indicators or
 * as one scrolling RecyclerView list. Both modes share the view model's item list and the Done
 * button. Skip and Done leave onboarding by starting a get-started activity and closing this one.
 */
package com.galraro.galraroK.ui.onboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Welcome.GetStartedActivity
import com.galraro.galraro.Activities.Welcome.GetStartedNewActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityOnBoardBinding

class OnBoardActivity : AppCompatActivity() {


    private lateinit var binding: ActivityOnBoardBinding
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and the recreated activity rebinds to it.
     */
    private val viewModel: OnBoardViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_board)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // while the activity is active.
        binding.lifecycleOwner = this

        // Observers are registered in onCreate, so the activity reacts to whichever setup event
        // the view model emits.
        subscribers()
    }

    // Subscribers functions

    private fun subscribers() {
        // requireNoNulls throws if the model emits an array containing a null entry.
        viewModel.includeIndicatorToViewPagerContainer.observe(this, Observer { indicatorsList ->
            addIndicatorsToViewPageContainer(indicatorsList.requireNoNulls())
        })

        viewModel.setupMultiplePageViewComponents.observe(this, Observer {
            setupMultiplePageViewComponents()
        })

        viewModel.setupSinglePageViewComponents.observe(this, Observer {
            setupSinglePageViewComponents()
        })

    }


    // Main functions
    private fun setupMultiplePageViewComponents() {
        binding.vpOnBoard.adapter = OnBoardAdapter(viewModel.onBoardItemList)
        // The callback keeps the indicators and the last-page check in step with swipes as well as
        // Next taps.
        binding.vpOnBoard.registerOnPageChangeCallback(onPageChangeCallback())

        binding.btOnBoardSkip.setOnClickListener(onSkipAndDoneButtonClickListener())
        binding.btOnBoardNext.setOnClickListener(onNextButtonClickListener())
        binding.btOnBoardDone.setOnClickListener(onSkipAndDoneButtonClickListener())

        // Indicators are created after the pager is set up, then the first dot is marked because
        // the pager starts at page 0.
        viewModel.setupIndicators()
        viewModel.setCurrentIndicator(0, binding.llOnBoardPageIndicatorContainer)
    }

    private fun setupSinglePageViewComponents() {
        binding.rvSinglePageItems.layoutManager = LinearLayoutManager(this)
        binding.rvSinglePageItems.adapter = OnBoardAdapter(viewModel.onBoardItemList)

        // Single-page mode wires only Done, since there are no pages to skip or step through.
        binding.btOnBoardDone.setOnClickListener(onSkipAndDoneButtonClickListener())
    }

    private fun onPageChangeCallback(): ViewPager2.OnPageChangeCallback {

        val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setCurrentIndicator(position, binding.llOnBoardPageIndicatorContainer)
                viewModel.checkIfIsLastPage(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                setDoneButtonAnimation(position, positionOffset)
            }
        }
        return onPageChangedCallback
    }

    private fun onSkipAndDoneButtonClickListener(): View.OnClickListener {

        val viewClickListener = View.OnClickListener {
            // GetStartedActivity is the default target; the NEW_LOGIN flag swaps in
            // GetStartedNewActivity.
            var ClassIntent: Class<*> = GetStartedActivity::class.java
            if (KeysConfig.NEW_LOGIN) {
                ClassIntent = GetStartedNewActivity::class.java
            }
            val intent = Intent(this, ClassIntent)
            startActivity(intent)
            // finish removes onboarding from the back stack, so Back from the next screen does not
            // return here.
            finish()
        }
        return viewClickListener
    }

    private fun onNextButtonClickListener(): View.OnClickListener {

        val viewClickListener = View.OnClickListener {
            // Reads currentItem at click time, so each tap moves one page further with a smooth
            // scroll.
            binding.vpOnBoard.setCurrentItem(binding.vpOnBoard.currentItem + 1, true)
        }
        return viewClickListener
    }

    private fun setDoneButtonAnimation(position: Int, positionOffset: Float) {
        // On the last page the button rests at its normal position; pages before the
        // second-to-last leave it unchanged.
        if (position == viewModel.onBoardItemList.size - 1) {
            binding.btOnBoardDone.visibility = View.VISIBLE
            binding.btOnBoardDone.translationY = 0F
        } else if (position == viewModel.onBoardItemList.size - 2) {
            binding.btOnBoardDone.visibility = View.VISIBLE
            // Slides the done button in while the last page scrolls into view
            val translation =
                50 * (-1 + 1F / (positionOffset * 1))
            // With positionOffset 0.5 this gives 50 * (-1 + 2) = 50 px down, shrinking to 0 as the
            // offset nears 1, so the button rises into place.
            binding.btOnBoardDone.translationY = translation
        }
    }

    /**
     * Views are appended in array order, so a child's index matches its page only if the container
     * started empty.
     */
    private fun addIndicatorsToViewPageContainer(indicatorsList: Array<ImageView>) {
        for (indicator in indicatorsList) {
            binding.llOnBoardPageIndicatorContainer.addView(indicator)
        }

    }
}
