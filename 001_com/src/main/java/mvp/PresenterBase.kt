package mvp

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Presenter of an MVP screen. The screen's base sets [view] when it creates the presenter and clears it,
 * cancelling the presenter's coroutines, when the screen is destroyed.
 */
abstract class PresenterBase<V> : CoroutineScope {
    var view: V? = null
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    companion object {
        /** Creates the presenter named by the PresenterBase type argument of [owner]'s base class, viewing [owner]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <P : PresenterBase<*>> create(owner: Any): P {
            var type: Type? = owner.javaClass.genericSuperclass
            while (type != null) {
                if (type is ParameterizedType) {
                    val arg = type.actualTypeArguments[0]
                    if (arg is Class<*> && PresenterBase::class.java.isAssignableFrom(arg)) {
                        val presenter = arg.getDeclaredConstructor().newInstance() as PresenterBase<Any?>
                        presenter.view = owner
                        return presenter as P
                    }
                }
                type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
            }
            throw IllegalStateException("no presenter type on " + owner.javaClass)
        }
    }
}
