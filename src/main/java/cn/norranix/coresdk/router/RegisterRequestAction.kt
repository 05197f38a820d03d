package cn.norranix.coresdk.router

import androidx.fragment.app.FragmentManager
import app.navigator.NavigatorResultRegister

class RegisterRequestAction(
        private val fragmentManager: () -> FragmentManager,
        private val register: NavigatorResultRegister<Any>
) : () -> Unit {

    override fun invoke() {
        // All registers under one manager share a single fragment and code generator.
        val fragment = ResultBlankFragment.findOrAddFragment(fragmentManager())
        // Each call assigns a new code, replacing any earlier one.
        register.requestCode = fragment.registerRequestCodes.nextCode();
        fragment.registers[register.requestCode] = register;
    }
}
