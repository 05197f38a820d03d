package cn.norranix.coresdk.liveevent

/**
 * Runs the generated <class name>LiveDataBusInjector of the target, which subscribes its
 * @LiveEventBus methods. Classes without one are left as they are.
 */
object LiveDataBus {
    @JvmStatic
    fun inject(target: Any) {
        val injector = try {
            Class.forName(target.javaClass.name + "LiveDataBusInjector")
        } catch (e: ClassNotFoundException) {
            return
        }
        injector.getConstructor(target.javaClass).newInstance(target)
    }
}
