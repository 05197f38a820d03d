/*
 * Keeps an API response as observable state: the LiveData value is always posted as null and acts
 * only as a change signal, while observers read code, data, message and success from this object.
 * requestApi runs the constructor lambda and toggles loading around it, and each change of loading
 * posts a signal; notifyObserversWithApi stores a result and posts once. onActive starts that
 * request on a MainScope-backed scope when no request is running and no successful response is
 * held, and onInactive cancels it.
 */
package cn.norranix.coresdk.baseui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cn.norranix.coresdk.baseui.entity.BaseApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class ApiLiveData<T>(
  private val initRequest: Boolean = true,
  private val requestApi: (suspend ApiLiveData<T>.() -> BaseApi<T>)? = null
) :
  MutableLiveData<T>(), BaseApi<T>, CoroutineScope {
  @Volatile
  private var isLoading = false
  private var realApi: BaseApi<T>? = null
  private val delegate = MainScope()

  fun <A : BaseApi<T>> cast() = realApi as A

  /**
   * While loading, all four getters hide the held response: code and data read null, message reads
   * empty and success reads false.
   */
  final override val code: Int?
    get() = if (loading) null else realApi?.code
  final override val data: T?
    get() = if (loading) null else realApi?.data
  var loading: Boolean
    get() = isLoading
    set(value) {
      // Posts only on a real change, so setting true twice sends one signal.
      if (isLoading != value) {
        isLoading = value
        super.postValue(null)
      }
    }
  final override val message: String
    get() = if (loading) "" else realApi?.message ?: ""
  final override val success: Boolean
    get() = if (loading) false else realApi?.success ?: false

  /**
   * 外部使用data来替代
   */
  @Deprecated(
    message = "deprecated",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith("data"),
  )
  final override fun getValue(): T? {
    return super.getValue()
  }

  /**
   * 外部使用notifyObserversWithApi来替代
   */
  @Deprecated(
    message = "deprecated",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith("notifyObserversWithApi"),
  )
  final override fun setValue(value: T?) {
    super.setValue(value)
  }

  fun notifyObservers() {
    super.postValue(null)
  }

  fun notifyObserversWithApi(api: BaseApi<T>) {
    this.realApi = api
    // Set directly rather than through loading, so both changes share the single post below.
    isLoading = false
    notifyObservers()
  }

  /**
   * 需要调用方自己捕获异常
   */
  suspend fun notifyObserversWithRequestApi(notifyLoading: Boolean = true) {
    notifyObserversWithApi(requestApi(notifyLoading))
  }

  fun observe(owner: LifecycleOwner, observer: (ApiLiveData<T>) -> Unit) {
    super.observe(owner) {
      observer.invoke(this)
    }
  }

  fun observeData(owner: LifecycleOwner, onlySuccess: Boolean = true, observer: (T) -> Unit) {
    super.observe(owner) {
      // While loading, data reads null, so the observer is not called; with onlySuccess false, a
      // failed response that carries data still reaches it.
      if (data != null && (onlySuccess && success || !onlySuccess)) {
        observer.invoke(data!!)
      }
    }
  }

  final override fun onActive() {
    super.onActive()
    if (loading) return
    // Once a successful response is held, reactivation does not request again; an absent or failed
    // response is requested again.
    if (success) return
    if (initRequest && requestApi != null)
      /**
       * Immediately dispatches execution to the coroutine in the current thread unconfined to a thread pool,
       * until the first suspension point.
       */
      launch(start = CoroutineStart.UNDISPATCHED) {
        try {
          notifyObserversWithApi(requestApi())
        } catch (e: Exception) {
          // Other errors are dropped and the old response stays; cancellation is rethrown so the
          // coroutine ends when it is cancelled.
          if (e is CancellationException) throw e
        }
      }
  }

  override fun onInactive() {
    super.onInactive()
    // Cancels the running coroutines, including any request started from onActive; the scope stays usable.
    coroutineContext.cancelChildren()
  }

  /**
   * 外部使用notifyObserversWithApi来替代
   */
  @Deprecated(
    message = "deprecated",
    level = DeprecationLevel.HIDDEN,
    replaceWith = ReplaceWith("notifyObserversWithApi"),
  )
  final override fun postValue(value: T?) {
    super.postValue(value)
  }

  /**
   * 外部需要自己捕获异常
   */
  suspend fun requestApi(notifyLoading: Boolean = true): BaseApi<T> {
    if (requestApi == null) throw IllegalStateException("you did not provide requestApi in the constructor")
    // If the lambda throws, loading is reset and the exception reaches the caller.
    if (notifyLoading) loading = true
    try {
      return requestApi.invoke(this)
    } finally {
      if (notifyLoading) loading = false
    }
  }

  /**
   * Replaces the response without posting, so observers see it only on the next signal.
   */
  fun updateApi(api: BaseApi<T>?) {
    realApi = api
  }

  /**
   * 外部使用observe(lifecycleOwner,observer:(ApiLiveData<T>)->Unit)来替代
   */
  @Deprecated(
    message = "deprecated",
    level = DeprecationLevel.HIDDEN,
  )
  final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    super.observe(owner, observer)
  }

  /**
   * MainScope supplies the main dispatcher and a supervisor job, so launched requests run on the
   * main thread.
   */
  override val coroutineContext: CoroutineContext
    get() = delegate.coroutineContext
}
