package cn.norranix.app.bellebex.ui.activity.mall

internal class GoodsDetailOnShare1(
    private val activity: GoodsDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.bellebexId?.let {
            activity.giveScoreService.addBellebexScore(it)
        }
    }
}
