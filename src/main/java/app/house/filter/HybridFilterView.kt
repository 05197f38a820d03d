/*
 * Shows two option lists, features and states, from string-array resources, plus reset and confirm
 * buttons, all in one inflated layout. Each list gets its own click listener, built with index 0
 * or 1 and this view. Selection is held in three ObservableLiveData fields, and each is watched by
 * an observer that holds this view. On every attach the combined selection is pushed to its
 * observers again. Consumers register a (String, Int) callback through
 * setOnHybridSelectedListener.
 */
package app.house.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.norranix.app.house.R
import cn.norranix.app.house.ui.view.HybridConfirmClickListener
import app.house.adapter2.HouseFilterAdapter
import app.house.binding.FeatureBinding
import app.cache.livedata.ObservableLiveData
import kotlin.Pair

class HybridFilterView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    val featureNames: List<String> =
        context.resources.getStringArray(R.array.feature_filter_content).toList()

    val stateNames: List<String> =
        context.resources.getStringArray(R.array.state_filter_content).toList()

    val featureLiveData = ObservableLiveData(intArrayOf(0))
    val stateLiveData = ObservableLiveData(0)

    /**
     * Holds the feature array and the state index together; it starts as ([0], 0), the same as the
     * starting values of featureLiveData and stateLiveData.
     */
    val selectionLiveData = ObservableLiveData(Pair(intArrayOf(0), 0))

    internal var onHybridSelectedListener: ((String, Int) -> Unit)? = null

    val featureAdapter = HouseFilterAdapter(featureNames)
    val stateAdapter = FilterStringAdapter(this, R.layout.item_house_filter, stateNames)

    private lateinit var binding: FeatureBinding

    init {
        // The layout is inflated against this view but not attached, so addView on the next line
        // is what puts it in the hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.view_hybrid_filter, this, false)

        addView(view)
        binding = FeatureBinding.bind(view)

        binding.feature.adapter = featureAdapter
        binding.stateList.adapter = stateAdapter

        featureAdapter.setOnItemClickListener(FilterItemClickListener(0, this))
        stateAdapter.setOnItemClickListener(FilterItemClickListener(1, this))

        binding.reset.setOnClickListener(ResetClickListener(this))

        binding.complete.setOnClickListener(HybridConfirmClickListener(this))

        // observeForever takes no lifecycle owner, so these three observers are not tied to this
        // view being attached or detached.
        featureLiveData.observeForever(FeatureSelectionObserver(this))

        stateLiveData.observeForever(StateSelectionObserver(this))

        selectionLiveData.observeForever(HybridSelectionObserver(this))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-notifies selectionLiveData's observers on each attach, without waiting for a new
        // value.
        selectionLiveData.notifyObservers()
    }


    fun setOnHybridSelectedListener(l: ((String, Int) -> Unit)?) {
        onHybridSelectedListener = l
    }
}
