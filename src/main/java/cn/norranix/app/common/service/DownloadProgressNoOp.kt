package cn.norranix.app.common.service

// Default progress listener that ignores progress updates
class DownloadProgressNoOp : (Int) -> Unit {

  override fun invoke(progress: Int) {
  }
}
