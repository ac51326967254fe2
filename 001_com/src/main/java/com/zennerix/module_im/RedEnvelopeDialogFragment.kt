/*
 * Shows a full-screen dialog for one red packet, built from the RedPackageStatusDto that
 * newInstance stores in the fragment arguments. onCreateView reads the DTO back and binds the
 * views. handleStatus then shows either the open button or the detail link. Tapping open calls
 * openRedPackage on ImApi7Server, and the outcome goes to the host through openCallback, which
 * openResult should set before the tap. The window's title, background and size are set in
 * onActivityCreated.
 */
package com.zennerix.module_im

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.melnonex.api.apiserver.ImApi7Server
import com.melnonex.api.params.OpenRedPackageParam
import com.melnonex.api.pojo.RedPackageDetailDto
import com.melnonex.api.pojo.RedPackageStatusDto
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.module_im.type.WstRedEnvelopeStatus
import com.example.module_im.R

import net.CommonHttpResponse
import net.NetManage

import retrofit2.Call

import user.UserManage

class RedEnvelopeDialogFragment : DialogFragment() {


    /**
     * These views are kept as fields because handleStatus and the open response callback change
     * them after onCreateView has returned.
     */
    var detailLayout: LinearLayout? = null
    var redMarkTv: TextView? = null
    var redOpenIv: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    /**
     * This stays null when the fragment has no arguments; title, content and status then read as
     * null and handleStatus takes the non-collectable branch.
     */
    private var redPackageStatusDto: RedPackageStatusDto? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            redPackageStatusDto =
                arguments!!.getSerializable("redPackageStatusDto") as RedPackageStatusDto
        }
        val view = inflater.inflate(R.layout.layout_red_envelope_open, container, false)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val userNameTv = view.findViewById<TextView>(R.id.userNameTv)
        redMarkTv = view.findViewById<TextView>(R.id.redMarkTv)
        detailLayout = view.findViewById<LinearLayout>(R.id.detailLayout)
        redOpenIv = view.findViewById<ImageView>(R.id.redOpenIv)
        val rootLayout = view.findViewById<LinearLayout>(R.id.rootLayout)

        userNameTv.setText(redPackageStatusDto?.title)
        closeIv.setOnClickListener {
            dialog?.cancel()
        }
        // This needs redPackageStatusDto to be non-null, because its id is forced with !! before
        // the detail screen starts.
        detailLayout?.setOnClickListener {
            RedDetailActivity.start(activity, redPackageStatusDto!!.id.toString())
            dialog?.cancel()
        }
        redOpenIv?.setOnClickListener {
            open()
        }
        // This runs only after the three view fields are assigned, so its text and visibility
        // changes reach the inflated views.
        handleStatus()
        rootLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.modal_in))

        return view
    }

    /**
     * The callback gets a WstRedEnvelopeStatus type value: COLLECTED when the server returns
     * detail data, or UNCOLLECTED when the result is null.
     */
    var openCallback: (Int) -> Unit = {}
    fun openResult(openCallback: (Int) -> Unit = {}) {
        this.openCallback = openCallback
    }

    private fun open() {
        // The request sends the packet id as a string together with the current user's id from
        // UserManage.
        var call: Call<CommonResult<RedPackageDetailDto>> = NetManage.getInstance().getApiServer(
            ImApi7Server::class.java
        ).openRedPackage(OpenRedPackageParam(redPackageStatusDto?.id.toString(),
            UserManage.getInstance().userId))
        // Only onSuccessed is overridden here, so any other outcome is left to the default
        // handling in CommonHttpResponse.
        call.enqueue(object : CommonHttpResponse<RedPackageDetailDto>(activity as LifecycleOwner?) {
            override fun onSuccessed(response: CommonResult<RedPackageDetailDto>) {
                val data = response.result
                // Non-null data counts as a successful open: the detail screen starts, the host is
                // told, and the dialog closes.
                if (data != null) {
                    data.receiveNum
                    RedDetailActivity.start(activity, redPackageStatusDto?.id.toString())
                    openCallback.invoke(WstRedEnvelopeStatus.COLLECTED.type)
                    dialog?.cancel()
                } else {
                    redMarkTv?.text = "手慢了，红包派完了"
                    openCallback.invoke(WstRedEnvelopeStatus.UNCOLLECTED.type)
                }
            }
        })
    }

    private fun handleStatus() {
        // Only the COLLECTING status shows the open button; any other status, including a null
        // DTO, shows the detail link instead.
        if (redPackageStatusDto?.status == WstRedEnvelopeStatus.COLLECTING.type) {//可领取
            redMarkTv?.text = redPackageStatusDto?.content
            redOpenIv?.visibility = View.VISIBLE
            detailLayout?.visibility = View.GONE
        } else {
            redMarkTv?.text = redPackageStatusDto?.content
            redOpenIv?.visibility = View.GONE
            detailLayout?.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature has to run before the dialog's content is set, so it comes before
        // super.onActivityCreated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // The background and the match-parent size are applied after super, once the dialog's
        // content is attached.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(-0x26313132))
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * The DTO goes into the arguments Bundle, so onCreateView can read it back under the same
         * key.
         */
        fun newInstance(redPackageStatusDto: RedPackageStatusDto): RedEnvelopeDialogFragment {
            val args = Bundle()
            args.putSerializable("redPackageStatusDto", redPackageStatusDto)
            val fragment = RedEnvelopeDialogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
