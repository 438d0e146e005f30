package rating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixsavo.control.smart.toshibatv.R

/**
 * The rating prompt: the app's icon and title over five stars. Four or five stars open the app's store page and call
 * onRateClickListener; fewer open the feedback form (with showSendButton), whose send hands the text to a mail app
 * addressed to email and calls onSendClickListener. The negative button closes it.
 */
class FeedbackDialog(private val builder: FeedbackDialogBuilder) : Dialog(builder.activity) {

    /** The settings every caller sets; type and style are kept as given (the dialog has one look). */
    class FeedbackDialogBuilder(@JvmField val activity: Activity) {
        @JvmField var type = 0
        @JvmField var style = 0
        @JvmField var title: String? = null
        @JvmField var iconRes = 0
        @JvmField var email: String? = null
        @JvmField var showRating = false
        @JvmField var showSendButton = false
        @JvmField var onSendClickListener: (() -> Unit)? = null
        @JvmField var negativeButtonText: String? = null
        @JvmField var onRateClickListener: (() -> Unit)? = null
        @JvmField var accentColorRes = 0

        fun build(): FeedbackDialog = FeedbackDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating)
        val ratingBar = findViewById<RatingBar>(R.id.rating_bar)
        val form = findViewById<View>(R.id.ln_feedback)
        val send = findViewById<TextView>(R.id.tv_send)
        val negative = findViewById<TextView>(R.id.tv_negative)
        findViewById<ImageView>(R.id.iv_icon).setImageResource(builder.iconRes)
        findViewById<TextView>(R.id.tv_title).text = builder.title
        send.setTextColor(ContextCompat.getColor(context, builder.accentColorRes))
        negative.setTextColor(ContextCompat.getColor(context, builder.accentColorRes))
        negative.text = builder.negativeButtonText
        negative.setOnClickListener { dismiss() }
        ratingBar.visibility = if (builder.showRating) View.VISIBLE else View.GONE
        form.visibility = if (!builder.showRating && builder.showSendButton) View.VISIBLE else View.GONE
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && rating >= 4) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                builder.onRateClickListener?.invoke()
                dismiss()
            } else if (fromUser && builder.showSendButton) {
                ratingBar.visibility = View.GONE
                form.visibility = View.VISIBLE
            }
        }
        send.setOnClickListener {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.email))
                .putExtra(Intent.EXTRA_SUBJECT, builder.title)
                .putExtra(Intent.EXTRA_TEXT, findViewById<EditText>(R.id.et_feedback).text.toString())
            context.startActivity(Intent.createChooser(mail, null))
            builder.onSendClickListener?.invoke()
            dismiss()
        }
    }
}
