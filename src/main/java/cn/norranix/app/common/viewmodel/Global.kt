package cn.norranix.app.common.viewmodel

import androidx.appcompat.app.AppCompatDelegateImpl

/**
 * Created once on first read; Kotlin's default lazy is synchronized, so concurrent first reads
 * share one instance.
 */
val globalViewModel: GlobalViewModel by lazy {
    AppCompatDelegateImpl.i.U()
}
