/*
 * Holds a coroutine dispatcher for the main looper, built on an asynchronous Handler whose
 * messages are not held back by sync barriers. On API 28 and up the handler comes from
 * Handler.createAsync, found through reflection; on older versions it comes from the
 * three-argument constructor.
 */
package main.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when any step of building the handler throws, because runCatching swallows the
     * exception.
     */
    private val handler: HandlerDispatcher? = runCatching {
        createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    // Creates an async Handler through reflection; falls back to a plain Handler when the constructor is missing
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val declaredConstructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The true argument marks the handler asynchronous, and the null callback leaves message
        // handling to the Handler itself.
        return declaredConstructor.newInstance(looper, null, true)
    }
}
