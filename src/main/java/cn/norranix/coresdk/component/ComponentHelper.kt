/*
 * Looks up the implementation registered under an interface and version and returns a new instance
 * of it. It throws RuntimeException when nothing is registered or when the instance cannot be
 * created or cast.
 */
package cn.norranix.coresdk.component

import app.service.ServiceRegistry

/**
 * 组件化模式下，可用的有效通信协议
 */
object ComponentHelper {
    /**
     * 服务管理仓库
     */
    private val serviceManager by lazy { ServiceRegistry() }

    @Suppress("UNCHECKED_CAST")
    fun <I> getService(serviceInterface: Class<I>, version: String): I {
        return serviceManager.services[serviceInterface]?.get(version)?.let { service ->
            runCatching { service.newInstance() as? I }.getOrNull()
        } ?: throw RuntimeException("${serviceInterface.name} implementation class not found")
    }
}
