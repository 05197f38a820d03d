package cn.norranix.app.common.util

class CatchingResultCallback(private val result: (String?) -> Unit) : (String?) -> Result<Unit> {
    override fun invoke(r: String?): Result<Unit> = try {
        result(r)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure<Unit>(t)
    }
}
