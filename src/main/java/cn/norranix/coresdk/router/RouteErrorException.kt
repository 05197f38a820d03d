/*
 * Exception for routing failures, such as an unsupported navigation source.
 */
package cn.norranix.coresdk.router

class RouteErrorException(message: String? = null) : Exception(message)
