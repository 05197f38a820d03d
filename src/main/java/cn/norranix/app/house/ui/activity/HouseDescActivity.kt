/*
 * Displays a list of NameValue entries, received as navigation parameters, in a full-screen
 * RecyclerView whose ServiceDetailAdapter is built once in onCreate. The toolbar's default left
 * item is replaced by a close icon wired to HouseDescBackClick, and the window slides in and out
 * from the bottom.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.app.common.entity.NameValue
import app.house.adapter2.ServiceDetailAdapter
import app.house.click.HouseDescBackClick
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widget.ToolBar

class HouseDescActivity : BaseActivity() {
    
    lateinit var recyclerView: RecyclerView
    
    /**
     * Resolved from the navigation parameters on first read, which happens when the adapter is
     * constructed.
     */
    val descItems: List<NameValue> by navParams()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolBar().run {
            // Removing index 0 of the left position before adding the new item leaves only the 17
            // dp close icon.
            removeView(getView(ToolBar.Position.LEFT, 0))
            val item = createItem()
            item.withIcon(R.drawable.ic_close_black)
            item.iconSize = 17f.dpToPx()
            item.clickListener = HouseDescBackClick(this@HouseDescActivity)
            addLeftViews(
                item.build()
            )
        }
        recyclerView = RecyclerView(this)
        setContentView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ServiceDetailAdapter(descItems)
        // Both transitions slide along the bottom edge over 400 ms.
        window.enterTransition = Slide(Gravity.BOTTOM).setDuration(400)
        window.exitTransition = Slide(Gravity.BOTTOM).setDuration(400)
    }
}
