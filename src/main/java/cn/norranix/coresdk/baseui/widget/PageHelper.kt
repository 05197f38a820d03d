/*
 * Turns its only child, a RecyclerView, into a paged list. setUp checks that child, detaches it,
 * wraps it in a status view and a refresh layout, and connects pull-to-refresh and load-more to a
 * suspend pageLoader that takes a page index starting at 1. Every full load is published through
 * pageLiveData, which two observers watch: one registered forever in init and one bound to this
 * view's lifecycle owner in setUp. Load-more does not republish; it appends into the current
 * BasePage in place and redraws the adapter. setUp must run before loadPageData, refreshAdapter or
 * any listener fires, since the RecyclerView and the loader are lateinit.
 */
package cn.norranix.coresdk.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.status.StatusLayoutApi
import app.ui.tab.LoadingDismissObserver
import app.ui.tab.PageRefreshLayout
import app.ui.tab.PageResultObserver
import app.ui.tab.RefreshController
import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.baseui.entity.BaseApi
import cn.norranix.coresdk.baseui.util.createLifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 分页列表容器：唯一的子View必须是RecyclerView，负责状态视图、下拉刷新和加载更多
 */
class PageHelper<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), CoroutineScope {
    /**
     * Backs coroutineContext, so the cancel() in onDetachedFromWindow cancels this MainScope's
     * job, and coroutines launched on it afterwards are cancelled at once.
     */
    private val dispatchScope: CoroutineScope = MainScope()
    /**
     * Stays this view until setUp swaps in the caller's scope; the listeners read it each time
     * they fire.
     */
    private var launchScope: CoroutineScope = this
    private val lifecycleOwner: LifecycleOwner = this.createLifecycleOwner()
    private lateinit var recyclerView: RecyclerView
    private lateinit var pageLoader: suspend (index: Int) -> BaseApi<out BasePage<T>>
    val pageLiveData = MutableLiveData<BaseApi<out BasePage<T>>>()
    var multipleStatus: StatusLayoutApi? = null
    var refresher: RefreshController? = null
    override val coroutineContext: CoroutineContext
        get() = dispatchScope.coroutineContext

    init {
        // This observer has no lifecycle, so it receives every value set on pageLiveData, even
        // before setUp.
        pageLiveData.observeForever(PageResultObserver<T>(this))
    }


    fun refreshAdapter() {
        // The safe cast gives null when no adapter is set or it is not a BaseQuickAdapter, and
        // then nothing happens.
        with(recyclerView.adapter as? BaseQuickAdapter<T, *>) {
            if (this != null) {
                // Kotlin === compares list identity. When it is the same list, the adapter only redraws;
                // otherwise the adapter takes the new list itself.
                if (pageLiveData.value?.data?.data === this.data) {
                    this.notifyDataSetChanged()
                } else {
                    this.setNewInstance(pageLiveData.value?.data?.data as MutableList<T>?)
                }
            }
        }
    }

    /**
     * @param adapter enableLoadMore为true时必须实现LoadMoreModule
     * @param pageLoader 耗时操作，需要处理好参数,建议用协程
     */
    fun setUp(
        pageLoader: suspend (Int) -> BaseApi<out BasePage<T>>,
        enableRefreshUp: Boolean = true,
        enableLoadMore: Boolean = true,
        enableLoadMoreIn: Boolean = true,
        adapter: BaseQuickAdapter<T, *>,
        loadImmediately: Boolean = true,
        @LayoutRes emptyLayoutId: Int? = R.layout.item_empty_notips,
        dispatchScope: CoroutineScope? = null
    ) {
        // All checks run before removeAllViews, so a failing setUp leaves the view tree untouched;
        // with no child, getChildAt(0) returns null and the type check throws.
        if (childCount > 1) {
            throw IllegalStateException("PageHeler can only have one child view")
        }
        val v = getChildAt(0)
        if (v !is RecyclerView) {
            throw IllegalStateException("PageHeler child view must be recyclerView")
        }
        if (enableLoadMore && adapter !is LoadMoreModule) {
            throw IllegalStateException("when enableLoadMore is true, the adapter must implements LoadMoreModule")
        }
        removeAllViews()
        val recyclerView = v
        // After removeAllViews the view normally has no parent; this only detaches it from any
        // parent that remains, so it can be attached again.
        recyclerView.takeIf { it.parent is ViewGroup }?.let {
            (it.parent as ViewGroup).removeView(it)
        }
        this.recyclerView = recyclerView
        multipleStatus = MultipleStatusView(context)//根据不同的状态，加载不同的视图
        emptyLayoutId?.let { id ->
            val emptyView = LayoutInflater.from(context).inflate(id, recyclerView, false)
            adapter.setEmptyView(emptyView)
        }
        recyclerView.adapter = adapter
        this.pageLoader = pageLoader
        //需要检查adapter是否是LoadMoreModule
        val loadMoreModule = if (recyclerView.adapter is LoadMoreModule) {
            (recyclerView.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule
        } else {
            null
        }
        refresher = PageRefreshLayout(context, loadMoreModule).apply {
            setOnRefreshListener {
                // Refresh always reloads page 1 and then replaces the published value, which drops
                // any pages appended by load-more.
                launchScope.launch {
                    val result = this@PageHelper.pageLoader.invoke(1)
                    completeRefresh(result.success)
                    resetLoadMore()
                    pageLiveData.value = result
                }
            }
            setOnLoadMoreListener {
                // With no value, a failed result or no page data, load-more ends without a
                // request, using the same completeLoadMore(true, true) call as on the last page.
                val current = pageLiveData.value
                if (current != null && current.success) {
                    if (current.data == null) {
                        completeLoadMore(true, true)
                        return@setOnLoadMoreListener
                    }
                } else {
                    completeLoadMore(true, true)
                    return@setOnLoadMoreListener
                }
                val data = pageLiveData.value!!.data!!
                // For example, page 3 with pageTotal 3 ends at once, while page 2 of 5 requests
                // page 3.
                if (data.page >= data.pageTotal) {
                    completeLoadMore(true, true)
                } else {
                    launchScope.launch {
                        val loadMore = this@PageHelper.pageLoader.invoke(data.page + 1)
                        val pageData = loadMore.data
                        // Merges only a successful response whose page moved past the current one,
                        // so a late response for a page already held is not appended twice; the
                        // current list must be mutable at runtime for addAll.
                        if (loadMore.success && pageData != null && pageData.page > data.page) {
                            (data.data as MutableList<T>).addAll(pageData.data)
                            data.total = pageData.total
                            data.page = pageData.page
                            data.pageTotal = pageData.pageTotal
                        }
                        // The second argument is true once no pages remain after merging, e.g.
                        // page 5 of 5; on failure the page is unchanged and the flag reflects the
                        // old position.
                        completeLoadMore(
                            loadMore.success,
                            !(data.page < data.pageTotal)
                        )
                        // pageLiveData is not reassigned, so observers are not told; the adapter
                        // is redrawn directly because the list was changed in place.
                        this@PageHelper.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }.apply {
            attachToRecycler(recyclerView)
            isEnableRefresh = enableRefreshUp
            setRefreshEnabled(enableLoadMore)
            setLoadMoreEnabled(enableLoadMoreIn)
        }
        // The nesting is this container, then the status view, then the refresh layout, each
        // filling its parent; both casts require views.
        val statusView = multipleStatus as ViewGroup
        statusView.addView(refresher as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pageLiveData.observe(lifecycleOwner, LoadingDismissObserver<T>(this))
        // Assigned before the first load so that loadImmediately uses the caller's scope when one
        // is given; that scope is not cancelled by onDetachedFromWindow.
        launchScope = dispatchScope ?: this
        if (loadImmediately) {
            loadPageData()
        }
    }

    /**
     * Returns the Job of a page-1 load: the status view calls showNoNetwork while the loader runs
     * and showCustom after the result is published.
     */
    fun loadPageData() = launchScope.launch {
        multipleStatus?.showNoNetwork()
        val response = pageLoader.invoke(1)
        pageLiveData.value = response
        multipleStatus?.showCustom()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

}

/**
 * 把整个列表包装成只有一页的BasePage
 */
fun <T> MutableList<T>.toPage(): BasePage<T> = object : BasePage<T> {
    // The list is held by reference, not copied.
    override var data: List<T> = this@toPage
    // Counted once when the list is wrapped, and not updated if the list changes later.
    override var total: Int = this@toPage.size
    // Page 1 of 1, so PageHelper's load-more stops at once through its page >= pageTotal check.
    override var page: Int = 1
    override var pageTotal: Int = 1
}
