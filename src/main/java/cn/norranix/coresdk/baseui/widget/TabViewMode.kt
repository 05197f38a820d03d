/*
 * Tab layout modes: FIX shares the space equally, SCROLL uses fixed-size tabs.
 */
package cn.norranix.coresdk.baseui.widget

enum class TabViewMode {
    FIX,SCROLL
}
