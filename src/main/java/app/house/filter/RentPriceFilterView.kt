/*
 * A rent-price filter panel that inflates its layout and wires a range slider, preset tabs, and
 * reset and confirm buttons to listener objects that each receive this view. Two live data
 * instances, created lazily by factories, are observed forever through PriceRangeObserver, with 0
 * or 1 passed to tell the sources apart. When the panel is attached, the selected value is re-sent
 * to observers so the controls show the current selection.
 */
package app.house.filter

import unnamed.PriceRangeObserver
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cache.livedata.ObservableLiveData
import app.house.binding.ViewRentPriceFilterBinding
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.RentPriceTabSelectListener
import cn.norranix.app.house.ui.view.RentPricePresetsFactory
import cn.norranix.app.house.ui.view.RentPriceLiveDataFactory
import cn.norranix.app.house.ui.view.RentPriceSelectedLiveDataFactory

class RentPriceFilterView(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attr, defStyle) {

    lateinit var binding: ViewRentPriceFilterBinding

    var rentPriceSelectedListener: ((text: String, unit: String) -> Unit)? = null

    fun setOnRentPriceSelectedListener(listener: ((text: String, unit: String) -> Unit)?) {
        this.rentPriceSelectedListener = listener
    }

    /**
     * Built on first access by the factory objects; init reads priceData before it reads the two
     * live data instances.
     */
    val priceLiveData by lazy(RentPriceLiveDataFactory(this))

    val selectedLiveData by lazy(RentPriceSelectedLiveDataFactory(this))

    val priceData by lazy(RentPricePresetsFactory(this, context))

    init {
        // Inflated without attaching, then added explicitly so the binding can be made from the
        // returned root.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_rent_price_filter, this, false)
        addView(rootView)
        binding = ViewRentPriceFilterBinding.bind(rootView)
        binding.rsPrice.setOnCursorChangeListener(PriceRangeListener(this))
        // Tab labels come from the first element of the preset pair.
        binding.priceTab.setAdapter(StringArrayTabAdapter(priceData.first))
        binding.priceTab.setOnTabSelectListener(RentPriceTabSelectListener(this))
        binding.resetText.setOnClickListener(RangeResetClickListener(this))
        binding.completeText.setOnClickListener(PriceConfirmClickListener(this))

        priceLiveData.observeForever(PriceRangeObserver(0, this))
        selectedLiveData.observeForever(PriceRangeObserver(1, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        selectedLiveData.notifyObservers()
    }

    /**
     * Returns whatever the price label currently shows.
     */
    fun getPriceDesc(): String {
        return binding.tvPrice.text.toString()
    }
}
