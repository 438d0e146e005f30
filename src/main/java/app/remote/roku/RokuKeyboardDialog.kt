/*
 * Inflates the keyboard layout and wires up its Send button. The text is read when Send is tapped,
 * so it sends whatever is typed at that moment. Empty text sends no keys but still closes the
 * dialog.
 */
package app.remote.roku

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import api.ApiClientFactory
import api.KeyPrefixes
import com.ixsavo.control.smart.toshibatv.R

/**
 * The Roku remote's keyboard (ib_keyboard): Send types the text on the TV, one Lit_ keypress per character.
 */
class RokuKeyboardDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_roku_keyboard, container, false)
        val text = view.findViewById<EditText>(R.id.et_keyboard_text)
        view.findViewById<View>(R.id.btn_keyboard_send).setOnClickListener {
            for (char in text.text.toString()) {
                // Each character is URI-encoded on its own, so spaces and reserved characters such
                // as '&' or '/' stay in a single path segment after the prefix.
                ApiClientFactory.sendKey(KeyPrefixes.LIT_ + Uri.encode(char.toString()))
            }
            // Runs only after a sendKey call has been made for every character.
            dismiss()
        }
        return view
    }
}
