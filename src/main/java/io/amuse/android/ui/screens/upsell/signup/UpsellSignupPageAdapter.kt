/*
 * Feeds a ViewPager with one tier card per plan model, each with a tier-specific button label, a
 * feature list built from the model and a button that reports the plan to a listener. Pages are
 * tracked by their data binding, not by view. instantiateItem returns the binding, and
 * isViewFromObject and destroyItem map it back to its root view.
 */
package io.amuse.android.ui.screens.upsell.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.databinding.ItemProFeatureLabelBinding
import io.amuse.android.databinding.ListItemTierBinding
import io.amuse.android.misc.getDimen
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel

class UpsellSignupPageAdapter : PagerAdapter() {

    /**
     * Owned by the adapter and filled only through setItems, so the caller's list is copied in
     * rather than shared.
     */
    private val items = ArrayList<UpgradingPlanModel>()

    var listener: Listener? = null

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as ViewDataBinding).root === view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as ViewDataBinding).root)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Inflated unattached so the root is added to the container once, after every setup step
        // has run.
        val binding: ListItemTierBinding = ListItemTierBinding.inflate(inflater, container, false)
        val model: UpgradingPlanModel = items[position]

        setupUI(binding, model)
        setupFeatures(inflater, binding, model)
        setupListeners(binding, model)

        container.addView(binding.root)
        return binding
    }

    private fun setupUI(binding: ListItemTierBinding, model: UpgradingPlanModel) {
        binding.plan = model
        // FREE, BOOST and PRO each get their own select label; any other tier keeps whatever text
        // the layout gives the button.
        when (model.tier) {
            Tier.FREE -> {
                Sydalio.setText(binding.btnChoose, getResString(R.string.item_plan_btn_select_free))
            }
            Tier.BOOST -> {
                Sydalio.setText(binding.btnChoose, getResString(R.string.item_plan_btn_select_boost))
            }
            Tier.PRO -> {
                Sydalio.setText(binding.btnChoose, getResString(R.string.item_plan_btn_select_pro))
            }
            else -> {
            }
        }
    }

    private fun setupFeatures(inflater: LayoutInflater, binding: ListItemTierBinding, model: UpgradingPlanModel) {
        model.features.forEach { feature ->
            val innerBinding: ItemProFeatureLabelBinding = ItemProFeatureLabelBinding.inflate(inflater, null, false)
            // Sets only bottom spacing; left, top and right padding are reset to zero.
            innerBinding.root.setPadding(0, 0, 0, getDimen(R.dimen.spacing_small))
            innerBinding.labelText = feature
            binding.llFeatures.addView(innerBinding.root)
        }
    }

    private fun setupListeners(binding: ListItemTierBinding, model: UpgradingPlanModel) {
        binding.btnChoose.setOnSafeClickListener {
            // The listener is read at click time, so one set after pages are built still receives
            // clicks, and with none set the click is dropped.
            listener?.onTierSelected(model)
        }
    }


    fun setItems(data: List<UpgradingPlanModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getByPosition(position: Int): UpgradingPlanModel {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return items[position]
    }

    // Forces all pages to be recreated when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    interface Listener {
        fun onTierSelected(plan: UpgradingPlanModel)
    }
}
