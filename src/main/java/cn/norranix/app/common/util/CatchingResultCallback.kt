/*
 * Runs a string callback and returns any Throwable it raises as a failed Result instead of
 * propagating it.
 */
package cn.norranix.app.common.util

class CatchingResultCallback(private val result: (String?) -> Unit) : (String?) -> Result<Unit> {
    override fun invoke(value: String?): Result<Unit> = try {
        result(value)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure<Unit>(t)
    }
}
