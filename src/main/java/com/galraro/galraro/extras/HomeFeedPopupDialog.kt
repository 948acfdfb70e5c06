/*
 * Builds the popup from an optional image, texts and an action button, then shows it. Each
 * optional part is visible only when its value is non-empty, through setTextOrHide for the texts
 * and inline checks for the image and the button. The button listener closes the dialog and then
 * calls performAction, which reads the buttonAction, context and deepLinksCallbacksRequest kept
 * from the constructor.
 */
package com.galraro.galraro.extras

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.WebViews.ShowWebView
import com.galraro.galraro.DeepLinks.DeepLinksCallbacksRequest
import com.galraro.galraro.FirebaseAnalyticsManager.FBAHomeFeedManager
import com.galraro.galraro.ImageLoadingManager

/**
 * The home feed's popup card, shown as soon as it is built. The item id is saved under
 * "feed_item_id" so the same popup is not shown again. The button follows its action like a feed
 * card: a web link opens in ShowWebView, anything else goes through the Router.
 */
class HomeFeedPopupDialog(
    private val context: Context,
    feedItemId: Int?,
    imageUrl: String?,
    title: String?,
    subtitle: String?,
    description: String?,
    buttonLabel: String?,
    private val buttonAction: String?,
    cancelable: Boolean,
    private val deepLinksCallbacksRequest: DeepLinksCallbacksRequest?
) {

    val dialog: AlertDialog

    init {
        // The view is inflated with no parent and the AlertDialog supplies the window; each
        // requireViewById below throws IllegalArgumentException if its id is missing from this
        // layout.
        val view = LayoutInflater.from(context).inflate(R.layout.home_feed_popup_dialog, null)

        val ivImage = ViewCompat.requireViewById<ImageView>(view, R.id.iv_home_feed_popup_image)
        // The image is loaded only for a non-empty URL; otherwise it is GONE and takes no space.
        if (!imageUrl.isNullOrEmpty()) {
            ivImage.visibility = View.VISIBLE
            ImageLoadingManager.loadImageView(context, ivImage, imageUrl)
        } else {
            ivImage.visibility = View.GONE
        }
        // A null or empty text hides its view instead of leaving a blank line.
        setTextOrHide(ViewCompat.requireViewById(view, R.id.tv_home_feed_popup_title), title)
        setTextOrHide(ViewCompat.requireViewById(view, R.id.tv_home_feed_popup_subtitle), subtitle)
        setTextOrHide(ViewCompat.requireViewById(view, R.id.tv_home_feed_popup_description), description)

        // The dialog is built before the button and close listeners, so the dismiss calls they
        // capture act on this dialog.
        dialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(cancelable)
            .create()

        val btnAction = ViewCompat.requireViewById<Button>(view, R.id.btn_home_feed_popup_action)
        if (!buttonLabel.isNullOrEmpty()) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = buttonLabel
            btnAction.setOnClickListener {
                // Dismissing first means the popup is already closed when performAction starts the
                // next screen; an empty buttonAction then does nothing beyond closing.
                dialog.dismiss()
                performAction()
            }
        } else {
            btnAction.visibility = View.GONE
        }

        val ivClose = ViewCompat.requireViewById<ImageView>(view, R.id.iv_home_feed_popup_close)
        // With cancelable false the close icon is hidden and back is ignored; if buttonLabel is
        // also empty, only code holding dialog can close it.
        ivClose.visibility = if (cancelable) View.VISIBLE else View.GONE
        ivClose.setOnClickListener { dialog.dismiss() }

        context.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
            .edit()
            .putString("feed_item_id", feedItemId?.toString() ?: "")
            .apply()
        dialog.show()
    }

    private fun setTextOrHide(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    private fun performAction() {
        val action = buttonAction
        if (action.isNullOrEmpty()) return
        // This is a substring test, so an action containing http anywhere, not just at its start,
        // opens the web view, and every other action goes to Router.performAction.
        if (action.contains("http")) {
            FBAHomeFeedManager.homeFeedOpenWebViewEvent()
            val intent = Intent(context, ShowWebView::class.java)
            // The whole action string is passed unchanged as the url extra.
            intent.putExtra("url", action)
            context.startActivity(intent)
        } else {
            Router.performAction(context, action, deepLinksCallbacksRequest)
        }
    }
}
