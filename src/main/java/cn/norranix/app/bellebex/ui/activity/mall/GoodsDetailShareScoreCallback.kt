/*
 * Awards score for the activity's bellebexId through its giveScoreService, and does nothing while
 * that id is null.
 */
package cn.norranix.app.bellebex.ui.activity.mall

internal class GoodsDetailShareScoreCallback(
    private val activity: GoodsDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.bellebexId?.let {
            activity.giveScoreService.addBellebexScore(it)
        }
    }
}
