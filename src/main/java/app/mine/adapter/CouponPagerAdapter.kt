/*
 * Supplies two coupon pages to a view pager and acts as the ItemSource for a tab strip. Two
 * CouponFragment instances are built once when the adapter is created, each getting arguments from
 * putIntentData with 0 or 1. getItem and getCount read that fixed list. getPageTitle picks a
 * string from each fragment's status when it is called, and getItemStyle wraps that title in a
 * TextStyle.
 */
package app.mine.adapter

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.fragment.CouponFragment
import core.app.CoreApplication
import core.intent.putIntentData
import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import androidx.fragment.app.FragmentStatePagerAdapter

class CouponPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStatePagerAdapter(
    fragmentActivity.supportFragmentManager,
    // behavior 1: only the current fragment is resumed
    1
), ItemSource {

    /**
     * Built eagerly, so getItem hands back the same two instances for positions 0 and 1 instead of
     * creating a new fragment each time.
     */
    val fragments: List<Fragment> = arrayOf<Fragment>(CouponFragment().also { fragment ->
        val intent = Intent()
        putIntentData(0, intent)
        // Whatever putIntentData wrote into the intent's extras becomes this fragment's arguments.
        fragment.arguments = intent.extras
    }, CouponFragment().also { fragment ->
        val intent = Intent()
        putIntentData(1, intent)
        fragment.arguments = intent.extras
    }).mapNotNull { fragment ->
        fragment
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The cast holds because every list element is a CouponFragment. Status 0 or 1 picks a
        // resource, and each title is formatted with 0. Any other status gives an empty title.
        return (fragments[position] as CouponFragment).let { fragment ->
            when (fragment.status) {
                0 -> {
                    CoreApplication.instance.getString(R.string.coupon_unused).format(0)
                }
                1 -> {
                    CoreApplication.instance.getString(R.string.coupon_used).format(0)
                }
                else -> {
                    ""
                }
            }
        }
    }

    override fun getItemStyle(position: Int): TextStyle {
        return TextStyle().also { style ->
            style.textSize = 16F
            style.textColor = R.color.selector_dark_gray_light_gray_selected
            // Built from getPageTitle, so it follows the same status rule, including the empty
            // string.
            style.text = getPageTitle(position).toString()
        }
    }

    override fun isItemEnabled(position: Int): Boolean {
        return false
    }
}
