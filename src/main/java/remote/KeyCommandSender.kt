package remote

import android.content.Context
import android.util.Base64
import app.browse.AppAdapter
import com.ixsavo.control.smart.toshibatv.R
import socket.RemoteConnection
import java.net.URI

/**
 * The Samsung TV's remote channel, a WebSocket to the TV's port 8002, opened when the app connects to a
 * Samsung TV. Remote keys and app launches go over it, and the TV's installed apps are asked for on it.
 */
object KeyCommandSender {
    const val PORT = 8002
    const val KEY_TOKEN = "KEY_SAMSUNG_TOKEN"

    @JvmField
    var connection: RemoteConnection? = null

    /** The apps tab's list, filled when the TV answers [requestApps]. */
    @JvmField
    var appAdapter: AppAdapter? = null

    /**
     * Opens the remote channel to the TV at [ip] under the app's name. The TV asks its user to allow an app it
     * does not know and then grants it a token; the token kept from an earlier connection is presented, so the
     * TV does not ask again.
     */
    @JvmStatic
    fun connect(context: Context, ip: String) {
        release()
        val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val name = Base64.encodeToString(context.getString(R.string.app_name).toByteArray(), Base64.NO_WRAP)
        val token = preferences.getString(KEY_TOKEN, "")
        val remoteConnection = RemoteConnection(URI("wss://$ip:$PORT/api/v2/channels/samsung.remote.control?name=$name&token=$token"), preferences)
        connection = remoteConnection
        remoteConnection.connect()
    }

    /** Sends one remote key (KEY_VOLUP, KEY_ENTER, ...). Nothing is sent while the channel is not open. */
    @JvmStatic
    fun sendKey(key: String) {
        send("{\"method\": \"ms.remote.control\", \"params\": { \"Cmd\": \"Click\", \"DataOfCmd\": \"$key\", \"Option\": \"false\", \"TypeOfRemote\": \"SendRemoteKey\" }}")
    }

    /** Asks the TV for its installed apps; the answer fills [adapter]. */
    @JvmStatic
    fun requestApps(adapter: AppAdapter) {
        appAdapter = adapter
        send("{\"method\": \"ms.channel.emit\", \"params\": { \"event\": \"ed.installedApp.get\", \"to\": \"host\" }}")
    }

    /** Closes the remote channel (on disconnect). */
    @JvmStatic
    fun release() {
        connection?.close()
        connection = null
    }

    private fun send(message: String) {
        val remoteConnection = connection
        if (remoteConnection != null && remoteConnection.isOpen) {
            remoteConnection.send(message)
        }
    }
}
