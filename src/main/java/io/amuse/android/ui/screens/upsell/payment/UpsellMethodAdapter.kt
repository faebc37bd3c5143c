/*
 * Backs a spinner of payment methods, and builds the closed view and every dropdown row with the
 * same item_payment_method layout. Each row shows the method's name in txt_method and, in
 * img_method, an icon chosen from the method's type. setItems empties and refills the list passed
 * to the constructor, which the superclass also reads, then notifies the spinner so it redraws.
 */
package io.amuse.android.ui.screens.upsell.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.isCreditCard
import io.amuse.android.misc.isPayPal

class UpsellMethodAdapter(context: Context, private val paymentMethods: ArrayList<PaymentMethod>) :
    ArrayAdapter<PaymentMethod>(context, 0, paymentMethods) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            convertView ?: LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false)
        // If the position has no method, nothing is bound, so a recycled row keeps the text and
        // icon it last showed.
        getItem(position)?.let { paymentMethod ->
            view.findViewById<TextView>(R.id.txt_method)?.let { textView ->
                Sydalio.setText(textView, paymentMethod.name)
            }
            view.findViewById<AppCompatImageView>(R.id.img_method)
                ?.setImageResource(
                    when {
                        paymentMethod.isCreditCard -> R.drawable.ic_creditcard
                        paymentMethod.isPayPal -> R.drawable.ic_paypal_logo
                        else -> R.drawable.ic_box
                    }
                )
        }
        return view
    }

    fun setItems(data: List<PaymentMethod>) {
        paymentMethods.clear()
        paymentMethods.addAll(data)
        notifyDataSetChanged()
    }
}
