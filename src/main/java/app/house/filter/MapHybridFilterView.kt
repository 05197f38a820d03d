/*
 * Builds the map's combined filter panel: a price range seekbar and lists for rent type, features
 * and state, each bound to its own live value. The init block inflates the layout, attaches the
 * adapters and click listeners, then registers permanent observers so the adapters and seekbar
 * follow those values. The applied choice is kept apart in selectedLiveData as a FilterState,
 * which selectRentType rewrites and each window attach sends out again. filterListener holds the
 * caller's callback for the final values.
 */
package app.house.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.cache.livedata.ObservableLiveData
import app.house.adapter2.HouseFilterAdapter
import app.house.binding.RentFilterBinding
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.MapHybridConfirmClickListener
import cn.norranix.app.house.ui.view.MapHybridPriceLiveDataFactory
import cn.norranix.app.house.ui.view.MapHybridSelectedLiveDataFactory
import unnamed.AdapterUpdateObserver
import unnamed.MapHybridItemClickListener
import cn.norranix.coresdk.baseui.util.getStringRes

typealias FilterState = MapHybridFilterView.FilterState

class MapHybridFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val featureNames = context.resources.getStringArray(R.array.feature_filter_content).toList()
    internal val stateNames = context.resources.getStringArray(R.array.state_filter_content).toList()
    /**
     * Labels paired with rent type codes; the codes skip 3, so a code is not its list index and
     * selectRentType has to look the index up.
     */
    val rentTypes = listOf(
            context.getString(R.string.no_limite) to 0,
            context.getString(R.string.flat) to 1,
            context.getString(R.string.entirety) to 2,
            context.getString(R.string.bed_room) to 4
    )
    @JvmField internal val featuresLiveData = ObservableLiveData(intArrayOf(0))
    @JvmField internal val stateIndexLiveData = ObservableLiveData(0)
    /**
     * Built by its factory on first use, which is the observer registration in init, after binding
     * has been assigned.
     */
    internal val priceLiveData by lazy(MapHybridPriceLiveDataFactory(this))
    @JvmField internal val rentTypeIndexLiveData = ObservableLiveData(0)
    internal val selectedLiveData by lazy(MapHybridSelectedLiveDataFactory(this))
    @JvmField internal val rentTypeAdapter = FilterPairAdapter(this, R.layout.item_house_filter, rentTypes)
    @JvmField internal val stateAdapter = FilterTextAdapter(
            this,
            R.layout.item_house_filter,
            stateNames
    )
    @JvmField internal val featureAdapter = HouseFilterAdapter(featureNames)
    /**
     * Caller's callback for the final choice; it stays null until setOnMapHybridFilterListener
     * sets it.
     */
    internal var filterListener: ((minPrice: String, maxPrice: String,
                                  type: Int, features: String, state: Int) -> Unit)? = null
    internal lateinit var binding: RentFilterBinding

    // Selected price range indexes, rent type index, chosen features and state index
    class FilterState(val minPrice: Int, val maxPrice: Int,
                            val rentTypeIndex: Int, val features: IntArray, val stateIndex: Int)

    init {
        /**
         * Inflated without attaching and then added by hand, so the panel's root becomes a child
         * of this FrameLayout and binding wraps that root.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.view_map_hybrid_filter,
                this, false)
        addView(view)
        binding = RentFilterBinding.bind(view)
        /**
         * The two strings are joined with no separator between them.
         */
        binding.titleText.text = StringBuilder().append(getStringRes(R.string.more))
                .append(getStringRes(R.string.filter)).toString()
        binding.rentTypeList.adapter = rentTypeAdapter
        binding.featureList.adapter = featureAdapter
        binding.stateTypeList.adapter = stateAdapter
        binding.priceSeekbar.setOnCursorChangeListener(RangeSeekbarListener(this))
        /**
         * The first argument (0, 1 or 2) tells the shared listener type which list was tapped.
         */
        rentTypeAdapter.setOnItemClickListener(MapHybridItemClickListener(0, this))
        featureAdapter.setOnItemClickListener(MapHybridItemClickListener(1, this))
        stateAdapter.setOnItemClickListener(MapHybridItemClickListener(2, this))
        binding.resetText.setOnClickListener(PriceResetClickListener(this))
        binding.completeText.setOnClickListener(MapHybridConfirmClickListener(this))
        /**
         * observeForever ties these observers to no lifecycle, so they fire whether or not the
         * view is attached.
         */
        priceLiveData.observeForever(RentPriceObserver(this))
        rentTypeIndexLiveData.observeForever(AdapterUpdateObserver(0, this))
        stateIndexLiveData.observeForever(AdapterUpdateObserver(1, this))
        featuresLiveData.observeForever(SubFilterArrayObserver(this))
        selectedLiveData.observeForever(FilterStateObserver(this))
    }

    fun selectRentType(rentType: Int) {
        // Copies the current state and replaces only the rent type index; for code 4 indexOfFirst
        // gives 3, and a code not in rentTypes gives -1.
        selectedLiveData.value = selectedLiveData.value.let {
            FilterState(it.minPrice, it.maxPrice,
                    rentTypes.indexOfFirst { it.second == rentType }, it.features, it.stateIndex)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sends the current FilterState again on every attach, so its observer applies it once
        // more.
        selectedLiveData.notifyObservers()
    }

    fun setOnCloseClickListener(listener: View.OnClickListener?) {
        binding.rootFrame.setOnClickListener(listener)
    }

    fun setOnMapHybridFilterListener(
            listener: ((minPrice: String, maxPrice: String, type: Int,
                        features: String, state: Int) -> Unit)?) {
        filterListener = listener
    }
}
