/*
 * Shows the details of one red package whose id arrives in the "redPackageId" intent extra,
 * usually set through start. onCreate applies the immersive status bar and then calls loadDetail,
 * which requests the detail from ImApi7Server. On success the same result feeds, in order, the
 * receiver list adapter, the header background sizing and the title and count views. The receiver
 * list sends avatar taps either to the current user's own home page or to another user's page, by
 * comparing user ids.
 */
package com.zennerix.module_im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import base.ActivitySimpleBase
import com.alibaba.android.arouter.launcher.ARouter
import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.pojo.RedPackageDetailDto
import com.melnonex.framework.ext.click
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.DensityUtil
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.module_im.adapter.RedReceiveAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.module_im.R
import kotlinx.android.synthetic.main.activity_red_envelope_detail.*
import net.CommonHttpResponse
import net.NetManage
import pojo.WinnerInfoDto
import user.UserManage

/**
 * 红包详情
 *
 */
class RedDetailActivity : ActivitySimpleBase() {
    /**
     * Read once in onCreate and passed unchanged to the detail request; it is null if the activity
     * was started without the extra.
     */
    private var redPackageId: String? = null
    //是否有自己的数据，控制背景图大小
    private var hasMe = true

    override fun layoutId(): Int {
        return R.layout.activity_red_envelope_detail
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        redPackageId = intent.getStringExtra("redPackageId")
        //沉浸式状态栏设置代码
        StatusBarUtil.immersive(this, Color.parseColor("#F35543"))
        // Pads backLayout so it sits below the now transparent status bar.
        StatusBarUtil.setPaddingSmart(this, findViewById<FrameLayout>(R.id.backLayout))

        loadDetail()

        backIv.click { finish() }
    }

    //加载红包详情
    private fun loadDetail() {
        val server = NetManage.getInstance().getApiServer(ImApi7Server::class.java)
        server.getRedPackageDetail(redPackageId)
            .enqueue(object :
                CommonHttpResponse<RedPackageDetailDto>(this@RedDetailActivity) {
                // Runs only on a successful response, and all three view updates share this one
                // result.
                override fun onSuccessed(response: CommonResult<RedPackageDetailDto>) {
                    val result = response.result
                    val receiveList = result.otherReceiveList
                    initAdapter(receiveList)
                    handleRedBgHeight(result)
                    loadViewData(result)
                }
            })

    }

    private fun initAdapter(redTestBeans: List<WinnerInfoDto>) {
        val mAdapter = RedReceiveAdapter(redTestBeans)
        receiveRedUserListRl.layoutManager = LinearLayoutManager(this@RedDetailActivity)
        receiveRedUserListRl.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only taps on avatarIv react, and position indexes the same list the adapter was
                // built from.
                if (view.id == R.id.avatarIv) {
                    //点击个人头像
                    if (redTestBeans[position].userId == UserManage.getInstance().userId) {
                        // The current user's own page is opened with no userId argument.
                        ARouter.getInstance()
                            .build("/mine/userHomePage")
                            .navigation()
                    } else {
                        // Other users' pages receive the tapped receiver's userId.
                        ARouter.getInstance()
                            .build("/mine/costomHomePage")
                            .withString("userId", redTestBeans[position].userId)
                            .navigation()
                    }
                }
            }
        })
    }

    private fun loadViewData(info: RedPackageDetailDto) {
        tv_title.text = info.title
        tv_wheat_num.text = info.receiveNum.toString()
        // With zero received, the finish text replaces the success block; INVISIBLE keeps the
        // space of both blocks in the layout.
        rl_gain_success.visibility = if (info.receiveNum == 0) View.INVISIBLE else View.VISIBLE
        tv_gain_finish.visibility = if (info.receiveNum == 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Gives bgIv full width and a height scaled from screen width, then shifts it up with a
     * negative top margin so only its bottom part shows. Example: on a 1080 px wide screen the
     * height is 1080 / 1.2396694 ≈ 871 px; with hasMe at density 3, 238 dp is 714 px, so the
     * margin is -(871 - 714) = -157.
     */
    private fun handleRedBgHeight(info: RedPackageDetailDto) {
        //背景图按屏幕宽度等比缩放后的高度
        val originBgHeight =
            DensityUtil.getScreenWidth(this) / 1.2396694f
        // hasMe keeps 238 dp of the image visible; otherwise only 140 dp shows.
        if (hasMe) {
            val currentHeight = DensityUtil.dp2px(this, 238.toFloat())
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                originBgHeight.toInt()
            )
            // When the visible height reaches the scaled height, no margin is set and the whole
            // image shows.
            if (currentHeight < originBgHeight) {
                params.topMargin = -((originBgHeight - currentHeight).toInt())
            }
            findViewById<View>(R.id.bgIv).layoutParams = params
        } else {
            val currentHeight = DensityUtil.dp2px(this, 140.toFloat())
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                originBgHeight.toInt()
            )
            if (currentHeight < originBgHeight) {
                params.topMargin = -((originBgHeight - currentHeight).toInt())
            }
            findViewById<View>(R.id.bgIv).layoutParams = params
        }
    }

    companion object {
        fun start(context: Context?, redPackageId: String) {
            // A null context makes start return without opening anything.
            if (context == null) return
            val intent = Intent(context, RedDetailActivity::class.java)
            intent.putExtra("redPackageId", redPackageId)
            context?.startActivity(intent)
        }
    }
}
