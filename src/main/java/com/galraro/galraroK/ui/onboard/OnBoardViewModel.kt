/*
 * Builds the onboarding page list from parallel resource arrays and holds the page and indicator
 * state that views observe. On construction it chooses single-page or multi-page mode from
 * WelcomeConfig and triggers the matching event. It then reads ten typed arrays position by
 * position into OnBoardItem objects. After that, the UI calls setupIndicators to publish one dot
 * ImageView per item, and it calls setCurrentIndicator and checkIfIsLastPage as the page changes.
 * onBoardItemList is the shared state that all three public methods read.
 */
package com.galraro.galraroK.ui.onboard

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galraro.MaryBrowns.R
import com.galraro.galraro.Configuration.Welcome.WelcomeConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.enums.TypeOfOnBoardScreen
import com.galraro.galraroK.model.OnBoardItem

import kotlin.math.max

class OnBoardViewModel : ViewModel() {
    val isLastPage = ObservableBoolean()
    val isSinglePage = ObservableBoolean()
    val isAppLogoRequired = ObservableBoolean()
    /**
     * Created on first access. During construction setupViewComponents triggers exactly one of
     * these two events, so that event exists before any observer subscribes.
     */
    val setupMultiplePageViewComponents: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    val setupSinglePageViewComponents: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    /**
     * Receives the array built by setupIndicators, which holds one ImageView per item and has no
     * null entries once published.
     */
    val includeIndicatorToViewPagerContainer: MutableLiveData<Array<ImageView?>> by lazy {
        MutableLiveData()
    }

    /**
     * Filled once during init. Its indexes are the positions that setCurrentIndicator and
     * checkIfIsLastPage compare against.
     */
    var onBoardItemList = mutableListOf<OnBoardItem>()

    /**
     * The mode is decided before the items are loaded, so onBoardItemList is still empty when the
     * mode event is triggered.
     */
    init {

        /*** SETUP VIEW COMPONENTS ***/
        setupViewComponents()

        /*** GET ON BOARD ITEMS LIST ***/
        getOnBoardItems()
    }

    /**
     * Reads all resource arrays from the application context and then builds one OnBoardItem per
     * position. Any field that is missing for a position becomes null rather than stopping the
     * build.
     */
    private fun getOnBoardItems() {

        /*** ON BOARD BACKGROUND ***/
        val onBoardItemBackGroundArray =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_background_array)

        val onBoardItemBackGroundColorArray =
            MyApplication.getAppContext().resources.obtainTypedArray(
                R.array.on_board_background_container_color_array)

        /*** LOGOS ON BOARD ***/
        val onBoardItemLogoArray =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_logo_array)

        /*** ON BOARD TITLES ***/
        val onBoardItemTitleArray =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_title_array)

        /*** ON BOARD SUB TITLES ***/
        val onBoardSubtitleArray =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_sub_title_array)

        /*** ON BOARD IMAGES ***/
        val onBoardItemImageArray =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_image_array)

        /*** ON BOARD TITLE COLOR ***/
        val onBoardItemTitleColor =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_title_color_array)

        /*** ON BOARD SUB TITLE COLOR ***/
        val onBoardItemSubTitleColor =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_subtitle_color_array)

        /*** ON BOARD SELECTED COLOR ***/
        val onBoardSelectedColor =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_view_pager_dot_selected_color_array)

        /*** ON BOARD UN SELECTED COLOR ***/
        val onBoardUnSelectedColor =
            MyApplication.getAppContext().resources.obtainTypedArray(R.array.on_board_view_pager_dot_unselected_color_array)

        /*** SET MAX ITEM COUNT TO TAKE DECISION ***/
        val maxItemCount = getBiggerArraySize(
            onBoardItemBackGroundArray.length(),
            onBoardItemLogoArray.length(),
            onBoardItemTitleArray.length(),
            onBoardSubtitleArray.length(),
            onBoardItemImageArray.length()
        )

        // The page count is the longest of the five content arrays, and the five colour arrays are
        // ignored. For example, backgrounds 3, logos 1, titles 4, subtitles 4 and images 2 give 4
        // pages, and page 3 gets a null background, logo and image.
        for (position in 0 until maxItemCount) {
            // Past the array's end the drawable is null. A getDrawable call that throws also
            // yields null, so one bad entry does not abort the list.
            val background = if (position < onBoardItemBackGroundArray.length()) {
                try{
                    onBoardItemBackGroundArray.getDrawable(position)
                } catch (ex: Exception) {
                  null
                }
            } else {
                null
            }

            val logo = if (position < onBoardItemLogoArray.length()) {
                try{
                    onBoardItemLogoArray.getDrawable(position)
                } catch (ex: Exception) {
                    null
                }
            } else {
                null
            }

            // An index past the title array's end gives a null title.
            val title: String? =
                if (position < onBoardItemTitleArray.length()) onBoardItemTitleArray.getString(position) else null

            val subtitle: String? =
                if (position < onBoardSubtitleArray.length()) onBoardSubtitleArray.getString(position) else null

            val image = if (position < onBoardItemImageArray.length()) {
                try{
                    onBoardItemImageArray.getDrawable(position)
                } catch (ex: Exception) {
                    null
                }
            } else {
                null
            }

            /*** TEXT COLOR ***/
            val titleColor: Int? = try {
                // Colour arrays are read with no length check. An entry that exists but is
                // undefined returns the default 0, and only the out-of-range exception becomes
                // null. A short colour array therefore leaves the later items with null colours.
                onBoardItemTitleColor.getInt(position, 0)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                null
            }

            val subTitleColor: Int? = try {
                onBoardItemSubTitleColor.getInt(position, 0)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                null
            }

            /*** BACKGROUND COLOR ***/
            val currentBackgroundColor: Int? = try {
                onBoardItemBackGroundColorArray.getInt(position, 0)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                null
            }

            val selectedColor: Int? = try {
                onBoardSelectedColor.getInt(position, 0)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                null
            }

            val unSelectedColor: Int? = try {
                onBoardUnSelectedColor.getInt(position, 0)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                null
            }

            // Any field can be null. setCurrentIndicator tolerates null dot colours by catching
            // the resulting exception.
            val onBoardItem = OnBoardItem(
                bgColor = currentBackgroundColor,
                background = background,
                logo = logo,
                title = title,
                subTitle = subtitle,
                image = image,
                titleColor = titleColor,
                subTitleColor = subTitleColor,
                selectedColor = selectedColor,
                unSelectedColor = unSelectedColor,
            )
            onBoardItemList.add(onBoardItem)
        }

        // Each TypedArray is recycled exactly once, after every value has been copied into
        // OnBoardItem, because a recycled array must not be read again.
        onBoardItemBackGroundArray.recycle()
        onBoardItemBackGroundColorArray.recycle()
        onBoardItemLogoArray.recycle()
        onBoardItemTitleArray.recycle()
        onBoardSubtitleArray.recycle()
        onBoardItemImageArray.recycle()
        onBoardItemTitleColor.recycle()
        onBoardItemSubTitleColor.recycle()
        onBoardSelectedColor.recycle()
        onBoardUnSelectedColor.recycle()
    }

    /**
     * Returns the largest of the five lengths using nested max, for example (3,1,4,4,2) gives 4.
     * If all five arrays are empty the result is 0 and no items are built.
     */
    private fun getBiggerArraySize(
        backgroundArray: Int,
        logoArray: Int,
        titleArray: Int,
        subTitles: Int,
        imageArray: Int): Int {
        return max(
            max(backgroundArray, max(logoArray, titleArray)),
            max(subTitles, imageArray)
        )
    }

    private fun setupViewComponents() {

        /*** CONFIGURE SCREEN SHOULD CONTAIN APPLICTION LOGO OR NOT ***/
        isAppLogoRequired.set(true)

        // Only ON_BOARD_SINGLE_PAGE sets isSinglePage. Every other type takes the multi-page
        // branch and leaves isSinglePage false.
        if (WelcomeConfig.typeOfOnBoard == TypeOfOnBoardScreen.ON_BOARD_SINGLE_PAGE) {
            isSinglePage.set(true)
            setupSinglePageViewComponents.call()
        } else {
            setupMultiplePageViewComponents.call()
        }
    }

    /**
     * Creates one unselected dot per loaded item and publishes them together. Call it after init,
     * because the count comes from onBoardItemList.size, and an empty list publishes an empty
     * array.
     */
    fun setupIndicators() {

        val indicatorsCount = onBoardItemList.size
        val indicators = arrayOfNulls<ImageView>(indicatorsCount)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margins are raw pixels, not dp, and this single params object is shared by every
        // dot.
        params.setMargins(8, 0, 8, 0)

        for (i in 0 until indicatorsCount) {
            indicators[i] = ImageView(MyApplication.getAppContext())
            indicators[i]?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(MyApplication.getAppContext(),
                        R.drawable.non_selected_item_dot)
                )
                layoutParams = params
            }
        }
        // setValue must run on the main thread, and observers receive the whole array at once.
        includeIndicatorToViewPagerContainer.value = indicators
    }

    /**
     * Restyles every dot in the container. The child at index gets the selected drawable tinted
     * with its item's selectedColor. Every other child gets the unselected drawable tinted with
     * its own item's unSelectedColor. With index 2 of 4, dots 0, 1 and 3 are unselected.
     */
    fun setCurrentIndicator(index: Int, llOnBoardPageIndicatorContainer: LinearLayout) {

        val childCount: Int = llOnBoardPageIndicatorContainer.childCount
        for (i in 0 until childCount) {
            // The cast requires every child to be an ImageView. Child i is matched to
            // onBoardItemList[i], so the number of children must not exceed the number of items.
            val imageView = llOnBoardPageIndicatorContainer[i] as ImageView
            if (i == index) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(MyApplication.getAppContext(),
                        R.drawable.selected_item_dot)
                )

                /*** SET ITEM FILTER REPRESENT SELECTED ITEM COLOR ***/
                try {
                    // A null selectedColor makes !! throw. The catch only logs it, so the dot
                    // keeps whatever colour filter it already had.
                    imageView.setColorFilter(onBoardItemList[i].selectedColor!!)
                } catch (ex: NullPointerException){
                    ex.printStackTrace()
                }
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(MyApplication.getAppContext(),
                        R.drawable.non_selected_item_dot)
                )

                /*** SET FILTER REPRESENT UN SELECTED ITEM COLOR ***/
                try {
                    // The same applies here: a null unSelectedColor is logged, and the previous
                    // filter stays on this dot.
                    imageView.setColorFilter(onBoardItemList[i].unSelectedColor!!)
                } catch (ex: NullPointerException){
                    ex.printStackTrace()
                }

            }
        }
    }

    /**
     * The flag is true only when position equals size - 1, for example 3 out of 4 items. With an
     * empty list no position matches, so the flag stays false.
     */
    fun checkIfIsLastPage(position: Int){
        if (position == onBoardItemList.size - 1){
            isLastPage.set(true)
        } else {
            isLastPage.set(false)
        }
    }
}
