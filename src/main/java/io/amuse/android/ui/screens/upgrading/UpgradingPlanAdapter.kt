/*
 * Feeds subscription plans to a ViewPager, building each page from data binding and handing the
 * binding back as the page key. isViewFromObject and destroyItem unwrap that binding to its root
 * view. Because getItemPosition always answers POSITION_NONE, every setItems call tears down and
 * rebuilds all pages, so content never goes stale. Button taps on a page go to the shared listener
 * together with that page's plan.
 */
package io.amuse.android.ui.screens.upgrading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

import io.amuse.android.R
import io.amuse.android.databinding.ItemProFeatureLabelBinding
import io.amuse.android.databinding.ListItemUpgradingPlanBinding
import io.amuse.android.misc.getDimen
import io.amuse.android.misc.setOnSafeClickListener

class UpgradingPlanAdapter(private val context: Context) : PagerAdapter() {
    private var items: ArrayList<UpgradingPlanModel> = ArrayList()

    var listener: Listener? = null

    override fun getCount(): Int = items.size

    /**
     * The key returned by instantiateItem is the binding, so a page matches only its own root
     * view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
            (`object` as ViewDataBinding).root == view

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as ViewDataBinding).root)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        // Inflated without attaching, because the pager expects the adapter itself to add the view
        // to the container.
        val binding = ListItemUpgradingPlanBinding.inflate(inflater, container, false)
        val plan = items[position]
        binding.plan = items[position]

        // Setup features
        setupFeatures(inflater, binding, plan)

        // Setup listeners
        setupListeners(binding, plan)

        container.addView(binding.root)

        return binding
    }

    private fun setupFeatures(inflater: LayoutInflater, binding: ListItemUpgradingPlanBinding, plan: UpgradingPlanModel) {
        plan.features.forEach {
            // Each feature gets its own label view, bottom-padded by space_S so consecutive labels
            // in llFeatures are spaced out.
            val featureBinding = ItemProFeatureLabelBinding.inflate(inflater, null, false).apply {
                root.setPadding(0, 0, 0, getDimen(R.dimen.space_S))

                labelText = it
            }

            binding.llFeatures.addView(featureBinding.root)
        }
    }

    private fun setupListeners(binding: ListItemUpgradingPlanBinding, plan: UpgradingPlanModel) {
        // Clicks are dropped while no listener is set.
        binding.btnUpgrade.setOnSafeClickListener {
            listener?.onUpgradeClicked(plan)
        }

        binding.btnDowngrade.setOnSafeClickListener {
            listener?.onDowngradeClicked(plan)
        }
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not affect the pages.
     */
    fun setItems(data: List<UpgradingPlanModel>) {
        items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    fun getByPosition(position: Int) = items[position]

    /**
     * Reporting every page as gone makes notifyDataSetChanged recreate all pages instead of
     * keeping old ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    interface Listener {
        fun onUpgradeClicked(plan: UpgradingPlanModel)
        fun onDowngradeClicked(plan: UpgradingPlanModel)
    }
}
