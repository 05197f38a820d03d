package app.house.filter

import PriceRangeObserver
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cache.livedata.ObservableLiveData
import app.house.binding.ViewRentPriceFilterBinding
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.tabSelectListener

/**
 * Rent price filter with a seek bar and preset price tabs; selections go to
 * rentPriceSelectedListener as text and unit.
 */
class RentPriceFilterView(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attr, defStyle) {

    private lateinit var binding: ViewRentPriceFilterBinding

    var rentPriceSelectedListener: ((text: String, unit: String) -> Unit)? = null

    fun setOnRentPriceSelectedListener(listener: ((text: String, unit: String) -> Unit)?) {
        this.rentPriceSelectedListener = listener
    }

    private val priceLiveData by lazy {
        ObservableLiveData<Pair<Int, Int>>()
    }

    private val selectedLiveData by lazy {
        ObservableLiveData<Pair<Int, Int>>()
    }

    /**
     * filter_inflate_price_range is a flat list of values read two at a time. Example: [0, 1000,
     * 1000, 2000] gives (0, 1000) and (1000, 2000). An odd count leaves a last chunk of one value,
     * and it[1] then throws.
     */
    private val priceData by lazy {
        val priceList = context.resources.getStringArray(R.array.filter_rent_price)
        val inflaterIntArray = context.resources.getIntArray(R.array.filter_inflate_price_range)
        val inflatePrice = inflaterIntArray.toList().chunked(2).map { Pair<Int, Int>(it[0], it[1]) }
        Pair(priceList, inflatePrice.toTypedArray())
    }

    init {
        // Inflated without attaching and then added, so the binding is bound to the inflated root.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_rent_price_filter, this, false)
        addView(rootView)
        binding = ViewRentPriceFilterBinding.bind(rootView)
        binding.priceSeekbar.setOnCursorChangeListener(PriceRangeListener(this))
        binding.priceTab.setAdapter(PriceTabAdapter(this))
        binding.priceTab.setOnTabSelectListener(tabSelectListener(this))
        binding.resetText.setOnClickListener(RangeResetClickListener(this))
        binding.completeText.setOnClickListener(PriceConfirmClickListener(this))

        // The flags 0 and 1 tell the shared observer type which live data fired. The observers are
        // registered forever and are never removed in this view.
        priceLiveData.observeForever(PriceRangeObserver(0, this))
        selectedLiveData.observeForever(PriceRangeObserver(1, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-sends the current selection on every attach, so the UI shows it again after the view
        // is re-added.
        selectedLiveData.notifyObservers()
    }

    fun getPriceDesc(): String {
        // Returns the price text currently displayed, not a value computed from the selection.
        return binding.tvPrice.text.toString()
    }
}
