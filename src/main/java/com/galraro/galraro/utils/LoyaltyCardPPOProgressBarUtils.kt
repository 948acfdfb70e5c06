/*
 * Builds a three-layout milestone progress display for a numeric value. setView stores one
 * screen's views in shared companion fields, and setDataOnProgressBar needs those fields set
 * first; it then computes the milestones and fills the views. The milestones are the multiples of
 * a step up to a total, grouped five per level, and the value's level chooses which of three
 * constraint layouts is shown. Level 1 uses the first layout, the highest level uses the third,
 * and any level in between uses the second. Each layout's text views get milestone values, and its
 * bars and marker images are filled up to the milestone that the rounded value equals exactly.
 */
package com.galraro.galraro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Pojo.ProgressBarData
import kotlin.math.roundToInt

/**
 * The class has no instance members. Both methods and all state sit in the companion object, so
 * callers reach them through the class name and every caller shares one set of view references.
 */
class LoyaltyCardPPOProgressBarUtils {
    companion object {
        /**
         * Three alternative containers. Each of the three display branches in setDataOnProgressBar
         * makes exactly one of them VISIBLE and sets the other two GONE before it touches anything
         * else.
         */
        var imageLayoutOne : ConstraintLayout? = null
        var imageLayoutTwo : ConstraintLayout? = null
        var imageLayoutThree : ConstraintLayout? = null

        /**
         * Views of the first layout: five text views for the five level-1 milestones and the bars
         * between them. setDataOnProgressBar sets progress only on progressBarOne to
         * progressBarFour, so progressBarFive is looked up but never changed.
         */
        var textViewOne : TextView? = null
        var textViewTwo : TextView? = null
        var textViewThree : TextView? = null
        var textViewFour : TextView? = null
        var textViewFive : TextView? = null
        var progressBarOne : ProgressBar? = null
        var progressBarTwo : ProgressBar? = null
        var progressBarThree : ProgressBar? = null
        var progressBarFour : ProgressBar? = null
        var progressBarFive : ProgressBar? = null

        /**
         * Views of the middle layout. Six bars are looked up, but only progressBarTwoOne to
         * progressBarTwoFive get progress. Their resource ids do not follow the field order:
         * progressBar11 comes first, then progressBar6 to progressBar10.
         */
        var textViewTwoOne : TextView? = null
        var textViewTwoTwo: TextView? = null
        var textViewTwoThree : TextView? = null
        var textViewTwoFour : TextView? = null
        var textViewTwoFive : TextView? = null
        var progressBarTwoOne : ProgressBar? = null
        var progressBarTwoTwo : ProgressBar? = null
        var progressBarTwoThree : ProgressBar? = null
        var progressBarTwoFour : ProgressBar? = null
        var progressBarTwoFive : ProgressBar? = null
        var progressBarTwoSix : ProgressBar? = null

        /**
         * Views of the last-level layout. These are the only views whose visibility is changed
         * slot by slot, and only INVISIBLE is ever set on them here.
         */
        var textViewThreeOne : TextView? = null
        var textViewThreeTwo : TextView? = null
        var textViewThreeThree : TextView? = null
        var textViewThreeFour : TextView? = null
        var textViewThreeFive : TextView? = null
        var progressBarThreeOne : ProgressBar? = null
        var progressBarThreeTwo : ProgressBar? = null
        var progressBarThreeThree : ProgressBar? = null
        var progressBarThreeFour : ProgressBar? = null
        var progressBarThreeFive : ProgressBar? = null

        /**
         * Milestone markers as setDataOnProgressBar uses them: imageOne to imageFive in the first
         * layout, imageSix to imageTen in the middle one, and imageEleven to imageFifteen in the
         * last one.
         */
        var imageOne : ImageView? = null
        var imageTwo : ImageView? = null
        var imageThree : ImageView? = null
        var imageFour : ImageView? = null
        var imageFive : ImageView? = null
        var imageSix : ImageView? = null
        var imageSeven : ImageView? = null
        var imageEight : ImageView? = null
        var imageNine : ImageView? = null
        var imageTen : ImageView? = null
        var imageEleven : ImageView? = null
        var imageTwelve : ImageView? = null
        var imageThirteen : ImageView? = null
        var imageFourteen : ImageView? = null
        var imageFifteen : ImageView? = null

        /**
         * Binds every field from the given view tree. findViewById gives null for an id that is
         * not in that tree, and every later use goes through ?., so a missing view is skipped
         * silently instead of failing. Calling this again with another view replaces all
         * references, and the companion keeps holding them until then.
         */
        fun setView(view : View){
            imageLayoutOne = view.findViewById(R.id.imageLayoutOne)
            imageLayoutTwo = view.findViewById(R.id.imageLayoutTwo)
            imageLayoutThree = view.findViewById(R.id.imageLayoutThree)

            textViewOne = view.findViewById(R.id.levelTxtOne)
            textViewTwo = view.findViewById(R.id.levelTxtTwo)
            textViewThree = view.findViewById(R.id.levelTxtThree)
            textViewFour = view.findViewById(R.id.levelTxtFour)
            textViewFive = view.findViewById(R.id.levelTxtFive)
            progressBarOne = view.findViewById(R.id.progressBar1)
            progressBarTwo = view.findViewById(R.id.progressBar2)
            progressBarThree = view.findViewById(R.id.progressBar3)
            progressBarFour = view.findViewById(R.id.progressBar4)
            progressBarFive = view.findViewById(R.id.progressBar5)

            textViewTwoOne = view.findViewById(R.id.levelTwoTxtOne)
            textViewTwoTwo = view.findViewById(R.id.levelTwoTxtTwo)
            textViewTwoThree = view.findViewById(R.id.levelTwoTxtThree)
            textViewTwoFour = view.findViewById(R.id.levelTwoTxtFour)
            textViewTwoFive = view.findViewById(R.id.levelTwoTxtFive)
            progressBarTwoOne = view.findViewById(R.id.progressBar11)
            progressBarTwoTwo = view.findViewById(R.id.progressBar6)
            progressBarTwoThree = view.findViewById(R.id.progressBar7)
            progressBarTwoFour  = view.findViewById(R.id.progressBar8)
            progressBarTwoFive = view.findViewById(R.id.progressBar9)
            progressBarTwoSix = view.findViewById(R.id.progressBar10)

            textViewThreeOne = view.findViewById(R.id.levelThreeTxtOne)
            textViewThreeTwo = view.findViewById(R.id.levelThreeTxtTwo)
            textViewThreeThree = view.findViewById(R.id.levelThreeTxtThree)
            textViewThreeFour = view.findViewById(R.id.levelThreeTxtFour)
            textViewThreeFive = view.findViewById(R.id.levelThreeTxtFive)
            progressBarThreeOne = view.findViewById(R.id.progressBar12)
            progressBarThreeTwo = view.findViewById(R.id.progressBar13)
            progressBarThreeThree = view.findViewById(R.id.progressBar14)
            progressBarThreeFour = view.findViewById(R.id.progressBar15)
            progressBarThreeFive = view.findViewById(R.id.progressBar16)

            imageOne = view.findViewById(R.id.imageOne)
            imageTwo = view.findViewById(R.id.imageTwo)
            imageThree = view.findViewById(R.id.imageThree)
            imageFour = view.findViewById(R.id.imageFour)
            imageFive = view.findViewById(R.id.imageFive)
            imageSix = view.findViewById(R.id.imageSix)
            imageSeven = view.findViewById(R.id.imageSeven)
            imageEight = view.findViewById(R.id.imageEight)
            imageNine = view.findViewById(R.id.imageNine)
            imageTen = view.findViewById(R.id.imageTen)
            imageEleven = view.findViewById(R.id.imageEleven)
            imageTwelve = view.findViewById(R.id.imageTwelve)
            imageThirteen = view.findViewById(R.id.imageThirteen)
            imageFourteen = view.findViewById(R.id.imageFourteen)
            imageFifteen = view.findViewById(R.id.imageFifteen)
        }

        /**
         * Computes the milestones from totalNumberPPO and numberOfPPO, finds the level of
         * currentNumberPPY and fills the matching layout; context is used only to load the
         * selected drawable. Nothing here resets progress, text, drawables or visibility first, so
         * on reused views whatever a call does not overwrite keeps its earlier state. Exceptions
         * in the three display branches are caught and logged, but the arithmetic before them is
         * not guarded: a numberOfPPO of zero throws ArithmeticException at the first division.
         */
        @SuppressLint("SetTextI18n")
        fun setDataOnProgressBar(totalNumberPPO : Int, currentNumberPPY : Double, numberOfPPO : Int, context : Context) {
            // Integer division gives the count of whole steps. Total 60 with step 5 gives 12, and
            // 62 with step 5 also gives 12, because the remainder is dropped.
            val totalLevelTry = totalNumberPPO / numberOfPPO
            // The level count is the step count divided by five, rounded up. 12 steps give 12 / 5
            // + 1 = 3 levels, while 10 steps give exactly 2. A step larger than the total gives 0
            // steps and therefore 0 levels.
            val totalLevel = if (totalLevelTry % 5 != 0) {
                totalLevelTry / 5 + 1
            } else {
                totalLevelTry / 5
            }

            // Holds every milestone in ascending order, with its 1-based level as keyData and its
            // value as valueData.
            val dataArrayForNumberOfLevel = ArrayList<ProgressBarData>()

            var levelCount = 1
            var numberOfPPOValue = numberOfPPO

            // With a positive step the outer loop runs totalLevel + 1 times. On the final pass the
            // next multiple is already above the total, so that pass only increments levelCount.
            for(progressBar in 0..totalLevel) {
                // Each pass takes up to five more multiples. With total 60 and step 5, level 1
                // holds 5 to 25, level 2 holds 30 to 50 and level 3 holds only 55 and 60, so only
                // the last level can hold fewer than five.
                for (view in 1..5) {
                    // Values above the total are never added, so the largest milestone is the
                    // largest multiple of the step that is not above totalNumberPPO.
                    if(numberOfPPOValue <= totalNumberPPO) {
                        dataArrayForNumberOfLevel.add(ProgressBarData(levelCount, numberOfPPOValue))
                        // The counter advances only after an add, so once it passes the total
                        // every later check in both loops fails as well.
                        numberOfPPOValue += numberOfPPO
                    }
                }
                // levelCount grows once per outer pass, whether or not that pass added anything.
                levelCount++
            }

            //find level
            var currentLevel = 0
            // The scan relies on the ascending order built above and runs over the whole list
            // without stopping early. On an empty list it never runs, and currentLevel stays 0.
            for(element in dataArrayForNumberOfLevel) {
                // The level is that of the largest step value not above the rounded value, or
                // level 1 when the value is below the first step. With a step of 5, 30.4 rounds
                // to 30 and finds level 2, and 32 also finds level 2. roundToInt throws on NaN,
                // and this loop is outside any try block.
                if(currentLevel == 0 || currentNumberPPY.roundToInt() >= element.valueData) {
                    currentLevel = element.keyData
                }
            }

            //get five level current level to total level is a last level
            val newDataArrayForNumberOfLevel = ArrayList<ProgressBarData>()
            var lastLevelCount = 1
            // Copies the current level's values in order, with keys renumbered from 1. Level 2 of
            // the 60/5 example gives 30, 35, 40, 45, 50 keyed 1 to 5, and level 3 gives only 55
            // and 60.
            for(progressBar in dataArrayForNumberOfLevel.indices) {
                if(currentLevel == dataArrayForNumberOfLevel[progressBar].keyData) {
                    newDataArrayForNumberOfLevel.add(ProgressBarData(lastLevelCount, dataArrayForNumberOfLevel[progressBar].valueData))
                    lastLevelCount++
                }
            }

            // This runs after the per-level list is built. For a value of zero, that list is
            // therefore still taken from the lookup result (level 1), and the layout choice
            // below uses level 1.
            if(currentNumberPPY.equals(0.00)) {
                // With a positive step, a zero value already gets level 1 from the lookup whenever
                // the list has an entry. This assignment therefore changes currentLevel only for
                // an empty list, where it sends the call to the first layout instead of the last.
                currentLevel = 1
            }

            // fewer than five values in the current level: use the last five values instead
            if(newDataArrayForNumberOfLevel.size < 5) {
                // Collects the last five milestones by walking backwards, keyed 1 for the highest.
                // In the 60/5 example it holds 60, 55, 50, 45, 40.
                val fiveLevel = ArrayList<ProgressBarData>()
                var reversePos = 1
                // The loop visits every index, but only the first five it visits are added.
                for(sizeOfPPO in dataArrayForNumberOfLevel.size-1 downTo 0) {
                    if(reversePos<=5) {
                        fiveLevel.add(ProgressBarData(reversePos, dataArrayForNumberOfLevel[sizeOfPPO].valueData))
                        reversePos++
                    }
                }

                // The list is replaced only when five values exist, so with fewer than five
                // milestones in total the current level's own short list stays. asReversed
                // restores ascending order (40, 45, 50, 55, 60) and addAll copies it. The keys
                // then run from 5 down to 1, but only valueData is read afterwards.
                if(fiveLevel.size == 5) {
                    newDataArrayForNumberOfLevel.clear()
                    newDataArrayForNumberOfLevel.addAll(fiveLevel.asReversed())
                }
            }

            // The first layout reads the full list from index 0, not newDataArrayForNumberOfLevel.
            // Indices 0 to 4 are exactly the level-1 milestones.
            if(currentLevel == 1) {
                try {

                    imageLayoutOne?.visibility = View.VISIBLE
                    imageLayoutTwo?.visibility = View.GONE
                    imageLayoutThree?.visibility = View.GONE


                    // currentPosition becomes the 1-based slot whose milestone equals the rounded
                    // value exactly. It stays 0 when the value lies between milestones, e.g. 7 or
                    // 27 with step 5.
                    var currentPosition = 0
                    // Each slot is guarded by the list size, so a slot with no milestone keeps its
                    // earlier text.
                    if(dataArrayForNumberOfLevel.size > 0) {
                        textViewOne?.text = dataArrayForNumberOfLevel[0].valueData.toString()
                        if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[0].valueData) {
                            currentPosition = 1
                        }
                    }

                    if(dataArrayForNumberOfLevel.size > 1) {
                        textViewTwo?.text = dataArrayForNumberOfLevel[1].valueData.toString()
                        if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[1].valueData) {
                            currentPosition = 2
                        }
                    }

                    if(dataArrayForNumberOfLevel.size > 2) {
                        textViewThree?.text = dataArrayForNumberOfLevel[2].valueData.toString()
                        if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[2].valueData) {
                            currentPosition = 3
                        }
                    }

                    if(dataArrayForNumberOfLevel.size > 3) {
                        textViewFour?.text = dataArrayForNumberOfLevel[3].valueData.toString()
                        if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[3].valueData) {
                            currentPosition = 4
                        }
                    }

                    if(dataArrayForNumberOfLevel.size > 4) {
                        textViewFive?.text = dataArrayForNumberOfLevel[4].valueData.toString()
                        if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[4].valueData) {
                            currentPosition = 5
                        }
                    }

                    // Selecting slot k fills the k - 1 bars before it and marks images one to k.
                    // Slot 1 sets progressBarOne to 0 explicitly; bars in this file are only ever
                    // set to 0 or 100.
                    when(currentPosition) {
                        1-> {
                            progressBarOne?.progress = 0
                            imageOne?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                        }
                        2-> {
                            progressBarOne?.progress = 100
                            imageOne?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageTwo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                        }
                        3-> {
                            progressBarOne?.progress = 100
                            progressBarTwo?.progress = 100

                            imageOne?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageTwo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageThree?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                        }
                        4-> {
                            progressBarOne?.progress = 100
                            progressBarTwo?.progress = 100
                            progressBarThree?.progress = 100

                            imageOne?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageTwo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageThree?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            imageFour?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                        }
                        else-> {
                            // Both slot 5 and slot 0 reach this branch, so a value between
                            // milestones, e.g. 7 with step 5, shows all five markers selected. A
                            // value of exactly zero skips it, and only the texts change.
                            if(!currentNumberPPY.equals(0.00)) {
                                progressBarOne?.progress = 100
                                progressBarTwo?.progress = 100
                                progressBarThree?.progress = 100
                                progressBarFour?.progress = 100

                                imageOne?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTwo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageThree?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageFour?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageFive?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                        }
                    }


                } catch (ex : java.lang.Exception) {
                    // Any exception is logged under the tag "Error" with its toString, and the
                    // rest of the branch is skipped; views already updated keep their new state.
                    Log.e("Error", ex.toString())
                }
            } else {
                // This branch is reached for the highest level. It is also reached with
                // currentLevel 0 when the list is empty, the value is not zero and totalLevel is
                // 0, as happens with a step larger than the total.
                if(currentLevel == totalLevel) {
                    try {
                        imageLayoutOne?.visibility = View.GONE
                        imageLayoutTwo?.visibility = View.GONE
                        imageLayoutThree?.visibility = View.VISIBLE

                        // This layout reads newDataArrayForNumberOfLevel, which after the fallback
                        // holds the last five milestones, 40 to 60 in the 60/5 example. A value of
                        // 55 therefore lands on slot 4, although 55 begins level 3.
                        var currentPosition = 0
                        if(newDataArrayForNumberOfLevel.size > 0) {
                            textViewThreeOne?.text = newDataArrayForNumberOfLevel[0].valueData.toString()
                            if(currentNumberPPY.roundToInt() == newDataArrayForNumberOfLevel[0].valueData) {
                                currentPosition = 1
                            }
                        } else {
                            // A missing slot hides the bars from its own position onward, and the
                            // images from imageTwelve or later onward; imageEleven is never
                            // hidden. With a positive step, any level of 2 or more leaves five
                            // entries after the fallback, so these hiding branches run only for a
                            // list with fewer than five milestones. Nothing sets these views
                            // VISIBLE again.
                            progressBarThreeOne?.visibility = View.INVISIBLE
                            progressBarThreeTwo?.visibility  = View.INVISIBLE
                            progressBarThreeThree?.visibility  = View.INVISIBLE
                            progressBarThreeFour?.visibility  = View.INVISIBLE
                            progressBarThreeFive?.visibility  = View.INVISIBLE

                            imageTwelve?.visibility  = View.INVISIBLE
                            imageThirteen?.visibility  = View.INVISIBLE
                            imageFourteen?.visibility  = View.INVISIBLE
                            imageFifteen?.visibility  = View.INVISIBLE
                        }

                        if(newDataArrayForNumberOfLevel.size > 1) {
                            textViewThreeTwo?.text = newDataArrayForNumberOfLevel[1].valueData.toString()
                            if(currentNumberPPY.roundToInt() == newDataArrayForNumberOfLevel[1].valueData) {
                                currentPosition = 2
                            }
                        } else {
                            progressBarThreeTwo?.visibility  = View.INVISIBLE
                            progressBarThreeThree?.visibility  = View.INVISIBLE
                            progressBarThreeFour?.visibility  = View.INVISIBLE
                            progressBarThreeFive?.visibility  = View.INVISIBLE

                            imageTwelve?.visibility  = View.INVISIBLE
                            imageThirteen?.visibility  = View.INVISIBLE
                            imageFourteen?.visibility  = View.INVISIBLE
                            imageFifteen?.visibility  = View.INVISIBLE
                        }

                        if(newDataArrayForNumberOfLevel.size > 2) {
                            textViewThreeThree?.text = newDataArrayForNumberOfLevel[2].valueData.toString()
                            if(currentNumberPPY.roundToInt() == newDataArrayForNumberOfLevel[2].valueData) {
                                currentPosition = 3
                            }
                        } else {
                            progressBarThreeThree?.visibility  = View.INVISIBLE
                            progressBarThreeFour?.visibility  = View.INVISIBLE
                            progressBarThreeFive?.visibility  = View.INVISIBLE

                            imageThirteen?.visibility  = View.INVISIBLE
                            imageFourteen?.visibility  = View.INVISIBLE
                            imageFifteen?.visibility  = View.INVISIBLE
                        }

                        if(newDataArrayForNumberOfLevel.size > 3) {
                            textViewThreeFour?.text = newDataArrayForNumberOfLevel[3].valueData.toString()
                            if(currentNumberPPY.roundToInt() == newDataArrayForNumberOfLevel[3].valueData) {
                                currentPosition = 4
                            }
                        } else {
                            progressBarThreeFour?.visibility  = View.INVISIBLE
                            progressBarThreeFive?.visibility  = View.INVISIBLE

                            imageFourteen?.visibility  = View.INVISIBLE
                            imageFifteen?.visibility  = View.INVISIBLE
                        }

                        if(newDataArrayForNumberOfLevel.size > 4) {
                            textViewThreeFive?.text = newDataArrayForNumberOfLevel[4].valueData.toString()
                            if(currentNumberPPY.roundToInt() == newDataArrayForNumberOfLevel[4].valueData) {
                                currentPosition = 5
                            }
                        } else {
                            progressBarThreeFive?.visibility  = View.INVISIBLE

                            imageFifteen?.visibility  = View.INVISIBLE
                        }

                        // Slot k sets bars progressBarThreeOne through the k-th bar to 100 and
                        // selects imageEleven through the k-th image. Unlike the first layout,
                        // slot 1 here already fills a bar.
                        when(currentPosition) {

                            1-> {
                                progressBarThreeOne?.progress = 100
                                imageEleven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            2-> {
                                progressBarThreeOne?.progress = 100
                                progressBarThreeTwo?.progress = 100

                                imageEleven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTwelve?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            3-> {
                                progressBarThreeOne?.progress = 100
                                progressBarThreeTwo?.progress = 100
                                progressBarThreeThree?.progress = 100

                                imageEleven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTwelve?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageThirteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            4-> {
                                progressBarThreeOne?.progress = 100
                                progressBarThreeTwo?.progress = 100
                                progressBarThreeThree?.progress = 100
                                progressBarThreeFour?.progress = 100

                                imageEleven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTwelve?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageThirteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageFourteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            else-> {
                                // Both slot 5 and slot 0 land here, with no zero check. A value
                                // between milestones, e.g. 57 with step 5, shows all five filled.
                                // With an empty list this still sets every bar to 100 and selects
                                // every image, though only imageEleven is left visible.
                                progressBarThreeOne?.progress = 100
                                progressBarThreeTwo?.progress = 100
                                progressBarThreeThree?.progress = 100
                                progressBarThreeFour?.progress = 100
                                progressBarThreeFive?.progress = 100

                                imageEleven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTwelve?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageThirteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageFourteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageFifteen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                        }
                    } catch (ex : java.lang.Exception) {
                        // The exception is logged the same way as in the first branch.
                        Log.e("Error", ex.toString())
                    }
                } else {
                    try {
                        imageLayoutOne?.visibility = View.GONE
                        imageLayoutTwo?.visibility = View.VISIBLE
                        imageLayoutThree?.visibility = View.GONE

                        var currentPosition = 0
                        // Middle levels read the full list directly. The loop body does work only
                        // for currentLevel, where it finds the first index with that key and fills
                        // five slots from there. Every level before the last holds exactly five
                        // milestones, so dataPos to dataPos + 4 stay inside that level; level 2 of
                        // the 60/5 example starts at index 5 and shows 30 to 50. This levelCount
                        // shadows the earlier counter of the same name, whose value is not read
                        // here.
                        for(levelCount in 1 until totalLevel) {
                            if(currentLevel == levelCount) {
                                for(dataPos in dataArrayForNumberOfLevel.indices) {
                                    if(levelCount == dataArrayForNumberOfLevel[dataPos].keyData) {
                                        // This check always holds because dataPos comes from
                                        // indices. The following checks guard slots past the end
                                        // of the list.
                                        if(dataArrayForNumberOfLevel.size > dataPos) {
                                            textViewTwoOne?.text = dataArrayForNumberOfLevel[dataPos].valueData.toString()
                                            if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[dataPos].valueData) {
                                                currentPosition = 1
                                            }
                                        }

                                        if(dataArrayForNumberOfLevel.size > dataPos+1) {
                                            textViewTwoTwo?.text = dataArrayForNumberOfLevel[dataPos+1].valueData.toString()
                                            if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[dataPos+1].valueData) {
                                                currentPosition = 2
                                            }
                                        }

                                        if(dataArrayForNumberOfLevel.size > dataPos+2) {
                                            textViewTwoThree?.text = dataArrayForNumberOfLevel[dataPos+2].valueData.toString()
                                            if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[dataPos+2].valueData) {
                                                currentPosition = 3
                                            }
                                        }

                                        if(dataArrayForNumberOfLevel.size > dataPos+3) {
                                            textViewTwoFour?.text = dataArrayForNumberOfLevel[dataPos+3].valueData.toString()
                                            if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[dataPos+3].valueData) {
                                                currentPosition = 4
                                            }
                                        }

                                        if(dataArrayForNumberOfLevel.size > dataPos+4) {
                                            textViewTwoFive?.text = dataArrayForNumberOfLevel[dataPos+4].valueData.toString()
                                            if(currentNumberPPY.roundToInt() == dataArrayForNumberOfLevel[dataPos+4].valueData) {
                                                currentPosition = 5
                                            }
                                        }
                                        // break ends only the inner scan, after the first matching
                                        // index. The outer loop goes on, but no later level equals
                                        // currentLevel.
                                        break
                                    }
                                }
                            }
                        }

                        // Slot k fills bars progressBarTwoOne through the k-th bar and selects
                        // imageSix through the k-th image, the same pattern as the last layout.
                        when(currentPosition) {
                            1 -> {
                                progressBarTwoOne?.progress = 100
                                imageSix?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            2-> {
                                progressBarTwoOne?.progress = 100
                                progressBarTwoTwo?.progress = 100

                                imageSix?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageSeven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }

                            3-> {
                                progressBarTwoOne?.progress = 100
                                progressBarTwoTwo?.progress = 100
                                progressBarTwoThree?.progress = 100

                                imageSix?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageSeven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageEight?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            4 -> {
                                progressBarTwoOne?.progress = 100
                                progressBarTwoTwo?.progress = 100
                                progressBarTwoThree?.progress = 100
                                progressBarTwoFour?.progress = 100

                                imageSix?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageSeven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageEight?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageNine?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                            else -> {
                                // Both slot 5 and slot 0 land here. A value between two milestones
                                // of a middle level, e.g. 32 with step 5, therefore shows the
                                // whole level filled.
                                progressBarTwoOne?.progress = 100
                                progressBarTwoTwo?.progress = 100
                                progressBarTwoThree?.progress = 100
                                progressBarTwoFour?.progress = 100
                                progressBarTwoFive?.progress = 100

                                imageSix?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageSeven?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageEight?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageNine?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                                imageTen?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loyalty_card_tier_based_level_notes_circle_shape_selected))
                            }
                        }
                    } catch (ex : java.lang.Exception) {
                        // The exception is logged the same way as in the other branches, and any
                        // remaining updates in this branch are skipped.
                        Log.e("Error", ex.toString())
                    }
                }
            }
        }
    }
}
