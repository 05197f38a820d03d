/*
 * Lazily resolves a component service for the reified interface and version on first access.
 */
package cn.norranix.coresdk.component

/**
 * 按接口类型与版本延迟获取组件服务的实现
 */
inline fun <reified I : Any> componentService(version: String): Lazy<I> = lazy {
    ComponentHelper.getService(I::class.java, version)
}
