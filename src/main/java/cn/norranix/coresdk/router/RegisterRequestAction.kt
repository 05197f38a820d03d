package cn.norranix.coresdk.router

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.navigator.NavigatorResultRegister

class RegisterRequestAction(
        private val fragmentManager: () -> FragmentManager,
        private val register: NavigatorResultRegister<Any>,
        private val lifecycle: Lifecycle
) : () -> Unit {

    override fun invoke() {
        // All registers under one manager share a single fragment and code generator.
        val fragment = ResultBlankFragment.findOrAddFragment(fragmentManager())
        // Each call assigns a new code, replacing any earlier one.
        register.requestCode = fragment.registerRequestCodes.nextCode();
        fragment.registers[register.requestCode] = register;
        // The fragment is retained, so the register goes with its owner and a recreated owner's
        // new register does not sit beside it.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                fragment.registers.remove(register.requestCode)
            }
        })
    }
}
