package dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import chicken.dandanjia.R
import com.lxj.xpopup.impl.PartShadowPopupView

/** Drop-down price range filter of the product search: reset clears both limits, OK hands them on. */
class PriceFilterPop(context: Context) : PartShadowPopupView(context) {
    private var onSure: ((String, String) -> Unit)? = null
    private var lowPrice = ""
    private var upPrice = ""

    override fun getImplLayoutId(): Int = R.layout.pop_price_filter

    override fun onCreate() {
        super.onCreate()
        val etLow = findViewById<EditText>(R.id.et_low_price)!!
        val etUp = findViewById<EditText>(R.id.et_up_price)!!
        etLow.setText(lowPrice)
        etUp.setText(upPrice)
        findViewById<TextView>(R.id.tv_price_reset)!!.setOnClickListener {
            etLow.setText("")
            etUp.setText("")
        }
        findViewById<TextView>(R.id.tv_price_sure)!!.setOnClickListener {
            onSure?.invoke(etLow.text.toString().trim(), etUp.text.toString().trim())
            dismiss()
        }
    }

    fun onSureClick(onSure: (String, String) -> Unit): PriceFilterPop {
        this.onSure = onSure
        return this
    }

    fun setInitData(lowPrice: String, upPrice: String): PriceFilterPop {
        this.lowPrice = lowPrice
        this.upPrice = upPrice
        return this
    }
}
