/*
 * Bottom-sheet filter dialog that collects a sex choice, an age range and an industry selection,
 * and passes them to a callback as a parameter map. Construction runs initData, which wires the
 * grid list, close button, radio group, range bar and confirm button, and then paints the default
 * labels. The listeners write into the sex, minAge and maxAge fields. The confirm handler reads
 * those fields plus the adapter's selected industry id. setDict feeds industry data to the
 * adapter, and setOnItemClick installs the callback that receives the map.
 */
package com.melnonex.module_natives.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import com.melnonex.api.pojo.DictBean
import com.melnonex.module_natives.R
import com.melnonex.module_natives.adapter.NativeIndustyAdapter
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.utils.LogUtil
import views.CenterAlignImageSpan

class NativesFilterDialog(context: Context) : BaseDialog(context, R.style.BottomDialog) {

    /**
     * Holds the industry list and the selected industry id that the confirm handler reads.
     */
    private val industryAdapter = NativeIndustyAdapter()
    /**
     * Assigned in initData, and used by both the span-size lookup and the RecyclerView.
     */
    private lateinit var industryAdapterLayoutMgr: GridLayoutManager

    /**
     * Receives the filter map on confirm; while null, confirm only dismisses the dialog.
     */
    private var mOnSureClick:((HashMap<String, Any>) -> Unit)?=null
    private var sex = 0//性别 0全部 1男 2女
    /**
     * Together with minAge, the values 18 and 60 are the defaults the code treats as no age
     * filter: the hint shows the all-ages text and the confirm map omits both ages.
     */
    private var maxAge = 60
    private var minAge = 18

    /**
     * initData runs at construction, so every listener and default label is in place before the
     * dialog is shown.
     */
    init {
        initData()
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun initView(context: Context) {
        // Full width, wrapped height and bottom gravity make the dialog sit as a bottom sheet.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

    }

    override fun layoutId(): Int {
        return R.layout.dialog_natives_filter
    }


    /**
     * 初始化
     */
    fun initData() {
        LogUtil.d("NativesFilterDialog", "initData=======")
        //行业数据选择
        findViewById<RecyclerView>(R.id.rv_profession).run {
            isNestedScrollingEnabled = false
        }
        // Three columns per row; the lookup below lets some items span a whole row.
        val gridLayoutManager = GridLayoutManager(context, 3).also {
            industryAdapterLayoutMgr = it
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items whose view type is 1 fill all three columns as a full row, while every
                // other item takes one cell.
                return if (industryAdapter.getItemViewType(position) == 1) 3 else 1
            }

        }

        findViewById<RecyclerView>(R.id.rv_profession).run {
            layoutManager = industryAdapterLayoutMgr
            adapter = industryAdapter
        }
        // The industry list is wired to its adapter but hidden, so it takes no space.
        findViewById<RecyclerView>(R.id.rv_profession).visibility = View.GONE


        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }

        })


        //性别选择
        findViewById<RadioGroup>(R.id.flow_sex_select)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // Each branch redraws both labels so that only the chosen sex shows its
                    // selected icon; the all case shows both unselected.
                    when (checkedId) {
                        R.id.radio_natives_filter_all -> {
                            sex = 0
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_man),
                                R.drawable.ic_man_filter_unselect,
                                "男"
                            )
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_woman),
                                R.drawable.ic_woman_filter_unselect,
                                "女"
                            )
                        }


                        R.id.radio_natives_filter_man -> {
                            sex = 1
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_man),
                                R.drawable.ic_man_filter,
                                "男"
                            )
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_woman),
                                R.drawable.ic_woman_filter_unselect,
                                "女"
                            )

                        }


                        R.id.radio_natives_filter_woman -> {
                            sex = 2
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_man),
                                R.drawable.ic_man_filter_unselect,
                                "男"
                            )
                            setTextDrawble(
                                findViewById(R.id.radio_natives_filter_woman),
                                R.drawable.ic_woman_filter,
                                "女"
                            )
                        }
                    }
                }

            })

        //年龄区间控件
        findViewById<RangeSeekBar>(R.id.view_age_range).setOnRangeChangedListener(object :
            RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(minValue: Float, maxValue: Float) {
                // Float values are truncated toward zero, so 24.9 becomes 24.
                minAge = minValue.toInt()
                maxAge = maxValue.toInt()

                // For example, 20 and 35 give the age label followed by 20-35. The span starts at
                // index 2, which skips the two-character age label and colors only the range text,
                // or the all-ages text at the defaults.
                var xx = if(minAge == 18 && maxAge == 60) "年龄 全部"  else "年龄"+minAge+"-"+maxAge
                val spannableString = SpannableString(xx).apply {
                        setSpan(ForegroundColorSpan(Color.parseColor("#FFC036")), 2, xx.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                findViewById<TextView>(R.id.tv_age_hint).text = spannableString
            }

        })
        //确定按钮
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                val params = HashMap<String, Any>()
                // Ages are sent only when the range differs from the 18 to 60 default. Sex is
                // always sent, and industryId only when the adapter holds a non-empty selection.
                if(!(minAge == 18 && maxAge == 60)){
                    params["minAge"] = minAge
                    params["maxAge"] = maxAge
                }
                params["sex"] = sex
                if(industryAdapter.selectIndustryId.isNotEmpty()){
                    params["industryId"] = industryAdapter.selectIndustryId
                }
                // The map reaches the callback before the dialog closes.
                mOnSureClick?.invoke(params)
                dismiss()
            }

        })

        // Uses the same formatting as onRangeChanged, applied once to the default values so the
        // hint is filled before the bar is ever moved.
        val xx = if(minAge == 18 && maxAge == 60) "年龄 全部"  else "年龄"+minAge+"-"+maxAge
        val spannableString = SpannableString(xx).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FFC036")), 2, xx.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.tv_age_hint).text = spannableString

        // Both labels start with unselected icons, matching the initial sex value of 0.
        setTextDrawble(
            findViewById(R.id.radio_natives_filter_man),
            R.drawable.ic_man_filter_unselect,
            "男"
        )
        setTextDrawble(
            findViewById(R.id.radio_natives_filter_woman),
            R.drawable.ic_woman_filter_unselect,
            "女"
        )
    }


    /**
     * Builds a label whose first of two leading spaces is covered by a centered image span, while
     * the second space stays as a gap before the appended text. Bounds come from the drawable's
     * minimum size, and a null drawable skips setBounds.
     */
    private fun setTextDrawble(tv: TextView, res:Int, text:String) {
        val ss = SpannableStringBuilder("  ")
        val drawable = ContextCompat.getDrawable(context, res)
        drawable.run {
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        ss.setSpan(CenterAlignImageSpan(drawable), 0, 1, 1)
        tv.text = ss
        tv.append(text)
    }



    /**
     * 设置行业数据
     */
    fun setDict(dictBeans: List<DictBean>) {
        LogUtil.d("NativesFilterDialog", dictBeans.toString())
        // The data goes to the adapter behind the grid list, which initData keeps hidden.
        industryAdapter.setData(dictBeans )
    }

    /**
     * 设置点击事件
     */
    fun setOnItemClick(group: (HashMap<String, Any>) -> Unit) {
        // Replaces any earlier callback, so only the latest one receives the confirm map.
        mOnSureClick = group
    }

}
