/*
 * Builds one tier card page per UpgradingPlanModel for a ViewPager. The data binding returned by
 * instantiateItem serves as the page key, and isViewFromObject and destroyItem unwrap its root
 * view. Each card gets a row of feature labels, and its choose button forwards the model to the
 * listener. setItems replaces the whole list, and getItemPosition makes every page rebuild
 * afterwards.
 */
package io.amuse.android.presentation.screens.upsell.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.databinding.ItemProFeatureLabelBinding
import io.amuse.android.databinding.ListItemTierBinding
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel
import io.amuse.android.util.extensions.getDimen
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setOnSafeClickListener

class UpsellSignupPageAdapter : PagerAdapter() {

    interface Listener {
        fun onTierSelected(plan: UpgradingPlanModel)
    }

    /**
     * Changed only through setItems, which copies the caller's list, so later edits to that list
     * don't reach the pager.
     */
    private var items = ArrayList<UpgradingPlanModel>()
    var listener: Listener? = null

    /**
     * The key object is always the ListItemTierBinding that instantiateItem returned.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as ViewDataBinding).root == view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ViewDataBinding).root)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Not attached here; the root is added to the container explicitly below, as PagerAdapter
        // requires.
        val binding: ListItemTierBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_tier,
            container,
            false
        )
        val model = items[position]
        setupUI(binding, model)
        setupFeatures(inflater, binding, model)
        setupListeners(binding, model)
        container.addView(binding.root)
        return binding
    }

    private fun setupUI(binding: ListItemTierBinding, model: UpgradingPlanModel) {
        binding.setPlan(model)
        when (model.tier) {
            Tier.FREE -> Sydalio.setText(
                binding.btnChoose,
                getResString(R.string.pricing_plan_select_free)
            )
            Tier.BOOST -> Sydalio.setText(
                binding.btnChoose,
                getResString(R.string.pricing_plan_select_boost)
            )
            Tier.PRO -> Sydalio.setText(
                binding.btnChoose,
                getResString(R.string.pricing_plan_select_pro)
            )
        }
    }

    private fun setupFeatures(
        inflater: LayoutInflater,
        binding: ListItemTierBinding,
        model: UpgradingPlanModel
    ) {
        // One label view per feature, each with small bottom padding; an empty feature list leaves
        // the section empty.
        for (feature in model.getFeatures()) {
            val itemBinding: ItemProFeatureLabelBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_pro_feature_label, null, false)
            itemBinding.root.setPadding(0, 0, 0, getDimen(R.dimen.small))
            itemBinding.setLabelText(feature)
            binding.llFeatures.addView(itemBinding.root)
        }
    }

    private fun setupListeners(binding: ListItemTierBinding, model: UpgradingPlanModel) {
        // When no listener is set, taps do nothing.
        binding.btnChoose.setOnSafeClickListener {
            listener?.onTierSelected(model)
        }
    }

    fun setItems(data: List<UpgradingPlanModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    // Forces all pages to be recreated on notifyDataSetChanged
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
