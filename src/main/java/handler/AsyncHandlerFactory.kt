/*
 * Builds an asynchronous Handler on the main looper once and wraps it as a coroutine dispatcher.
 * Messages from an asynchronous Handler are not held back by the looper's synchronization
 * barriers. createAsyncHandler picks how to build the Handler from the API level. The companion
 * runs it while it is being initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Suppress("MemberVisibilityCanBePrivate")
abstract class AsyncHandlerFactory {
    companion object {
        const val ZERO = 0
        @Volatile
        private var choreographer: Choreographer? = null
        /**
         * Any Throwable thrown while building the Handler is caught here, so asyncHandler is null
         * and initializing the companion does not fail.
         */
        private val asyncHandler: HandlerDispatcher? = try {
            val handler = createAsyncHandler(Looper.getMainLooper())
            HandlerContext(handler)
        } catch (t: Throwable) {
            null
        }

        @JvmStatic
        @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
        fun createAsyncHandler(looper: Looper): Handler {
            // API 28 and later have Handler.createAsync; it is static, so it is invoked with a
            // null receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                val method: Method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                return method.invoke(null, looper) as Handler
            } else {
                return try {
                    // Before API 28, the hidden (Looper, Callback, Boolean) constructor is used,
                    // and true is passed as the async flag. Only NoSuchMethodException falls back
                    // to an ordinary synchronous Handler; other reflection errors propagate.
                    val constructor = Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }
}
