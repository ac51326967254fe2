/*
 * Lets the user write a short text post, choose on a seek bar how many days it stays valid, and
 * publish it through NewsPost4ApiServer.createTapeChat. initData restores any draft cached under
 * "note_draft_bean" into the editor, then loads guidance text and a carousel list from
 * getTapeChatInfo. A successful publish clears that draft, posts Events.CreateNoticeSuccess on the
 * EventBus when the response carries a note, and finishes. Both back actions go through saveDraft,
 * which either finishes at once or asks whether to keep the text as the cached draft.
 */
package com.melnonex.module_natives.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import basenew.BaseViewModelActivity

import cn.pedant.SweetAlert.OnSweetClickListener
import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertType

import com.melnonex.api.apiserver.NewsPost4ApiServer
import com.melnonex.framework.ext.emojiRealSize
import com.melnonex.module_natives.R
import com.melnonex.module_natives.adapter.TapeChatlistAdapter
import com.melnonex.module_natives.viewmodel.TapeChatViewModel
import com.zennerix.framework.cache.CacheManager
import com.zennerix.framework.common.OnViewClickListener
import com.zennerix.framework.common.Status
import com.zennerix.framework.data.pojo.CommonResult
import com.zennerix.framework.utils.SharedUtils
import com.zennerix.framework.utils.StatusBarUtil
import com.zennerix.framework.utils.ToastUtil
import com.warkiz.widget.IndicatorSeekBar

import net.CommonHttpResponse
import net.NetManage

import org.greenrobot.eventbus.EventBus

import pojo.Events
import pojo.Note
import pojo.RepNotice
import pojo.TapeChatInfo
import pojo.request.ReqNoteCreat

import tool.ToolView

import utils.MyCharFilter
import utils.StringUtils

import views.TitleBar

@Route(path = "/native/tapeChatEdit")
class TapeChatEditActivity : BaseViewModelActivity<TapeChatViewModel>() {

    override fun createViewModel(): TapeChatViewModel = TapeChatViewModel()

    override fun layoutId(): Int = R.layout.activity_tape_chat_edit

    override fun initView() {
        StatusBarUtil.darkMode(this)
        val mContext: Context = this
        StatusBarUtil.setPaddingSmart(mContext, findViewById<View>(R.id.title_bar) as TitleBar)

        this.findViewById<EditText>(R.id.et_login_profile).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Recounts the whole field on each edit with emojiRealSize rather than length. The
            // counter therefore uses the same measure as the publish check at five, so a four-unit
            // text shows "4/50" and is still rejected.
            override fun afterTextChanged(s: Editable) {
                val input = this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile)
                        ?: throw NullPointerException()

                val text = input.text.toString()
                val tv_count = this@TapeChatEditActivity.findViewById<TextView>(R.id.tv_count)
                tv_count.text = text.emojiRealSize().toString() + "/50"
            }
        })

        // Passes MyCharFilter the same limit of 50 that the counter shows, while the publish path
        // checks only the lower bound.
        this.findViewById<EditText>(R.id.et_login_profile).filters = arrayOf<InputFilter>(MyCharFilter(50))

        this.findViewById<RecyclerView>(R.id.rv_Tape_Chat).layoutManager = LinearLayoutManager(mContext)
        // tapeChatAdapter is a property set at construction, so it exists here although it is
        // declared further down.
        this.findViewById<RecyclerView>(R.id.rv_Tape_Chat).adapter = tapeChatAdapter
        // The title-bar back button and onBackPressed both go through saveDraft, so either back
        // action on non-empty text shows the keep/discard prompt.
        this.findViewById<TitleBar>(R.id.title_bar).setBackClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {
                this@TapeChatEditActivity.saveDraft()
            }
        })
        this.findViewById<TitleBar>(R.id.title_bar).setRightClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View?) {

                // Publishing needs text that StringUtils.isEmptyStr accepts as non-empty and whose
                // emojiRealSize is at least 5. Any shorter text only shows a toast and sends
                // nothing.
                if (!StringUtils.isEmptyStr(this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).text.toString()) && this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).text.toString().emojiRealSize() >= 5) {
                    val reqCreateNotice = ReqNoteCreat()
                    reqCreateNotice.textField = this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).text.toString()
                    // validDay is the seek bar's current progress as a string, which is the same
                    // value saveDraft stores as displayTime.
                    reqCreateNotice.validDay = this@TapeChatEditActivity.findViewById<IndicatorSeekBar>(R.id.progress).progress.toString()
                    NetManage.getInstance()
                            .getApiServer(NewsPost4ApiServer::class.java)
                            .createTapeChat("v1", reqCreateNotice)
                            .enqueue(object : CommonHttpResponse<RepNotice>() {
                                override fun onSuccessed(response: CommonResult<RepNotice>) {
                                    ToastUtil.showToast("发布成功")
                                    // Clears the cached draft and the Note entry in SharedUtils,
                                    // so the next open of this screen does not restore the text
                                    // that was just published.
                                    CacheManager.putObject("note_draft_bean", null)
                                    SharedUtils.getInstance().remove(Note::class.java)

                                    // The event needs both paramMap and its note; the activity
                                    // finishes whether or not it is posted.
                                    if (response.result.paramMap != null && response.result.paramMap?.note != null) {
                                        EventBus.getDefault().post(Events.CreateNoticeSuccess(response.result.paramMap!!.note));
                                    }
                                    this@TapeChatEditActivity.finish()
                                }
                            })


                } else {
                    ToastUtil.showToast("请用完整的一句话描述，至少5个字哦")
                }
            }
        })
    }

    /**
     * Stays empty until getTapeChatInfo succeeds with a non-empty carousel list.
     */
    private var tapeChatAdapter = TapeChatlistAdapter()

    /**
     * Holds the restored draft, or a fresh Note when none is cached. saveDraft builds its own Note
     * and does not update this one.
     */
    private var note: Note = Note()
    override fun initData() {
        // The keep choice in saveDraft stores this draft, and discard or a successful publish
        // clears it.
        var bean: Note? = CacheManager.getObject("note_draft_bean") as Note?
        if (bean == null) {
            bean = Note()
        }
        note = bean;
        if (note != null) {
            this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).setText(note.textField);
            // When displayTime is null, the seek bar keeps its current progress.
            if (note.displayTime != null) {
                this@TapeChatEditActivity.findViewById<IndicatorSeekBar>(R.id.progress).setProgress(note.displayTime?.toFloat() ?: 0f)
            }


        }
        // Runs after the draft is applied and changes only the hint and the carousel, so it does
        // not overwrite restored text.
        NetManage.getInstance()
                .getApiServer(NewsPost4ApiServer::class.java)
                .getTapeChatInfo("v1")
                .enqueue(object : CommonHttpResponse<TapeChatInfo>() {
                    override fun onSuccessed(response: CommonResult<TapeChatInfo>) {
                        if (response.result != null) {
                            this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).setHint(response.result!!.guidance)
                            // A null or empty carouselList hides ll_notList; otherwise the list
                            // goes to the adapter and the section is shown. A null result leaves
                            // both as they are.
                            if (response.result!!.carouselList != null && !response.result!!.carouselList!!.isEmpty()) {

                                this@TapeChatEditActivity.tapeChatAdapter.setData(response.result!!.carouselList!!)
                                ToolView.visible(this@TapeChatEditActivity.findViewById<LinearLayout>(R.id.ll_notList))
                            } else {
                                ToolView.gone(this@TapeChatEditActivity.findViewById<LinearLayout>(R.id.ll_notList))
                            }
                        }
                    }

                    override fun onFailed(status: Status, msg: String) {
                        super.onFailed(status, msg)
                    }
                })

    }

    /**
     * Does not call super, so the activity closes only through the finish calls in saveDraft.
     */
    override fun onBackPressed() {
        saveDraft();
    }

    fun saveDraft() {
        // Empty text finishes without a prompt and leaves any earlier cached draft in place.
        if (StringUtils.isEmptyStr(findViewById<EditText>(R.id.et_login_profile).text.toString())) {
            finish()
        } else {
            SweetAlertDialog(this@TapeChatEditActivity, SweetAlertType.NORMAL_TYPE)
                    .setCancelText("不保留")
                    .setConfirmText("保留")
                    .setContentText("将此次内容保留")
                    .setConfirmClickListener(object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation()
                            var note = Note()
                            note.textField = this@TapeChatEditActivity.findViewById<EditText>(R.id.et_login_profile).text.toString()
                            note.displayTime = this@TapeChatEditActivity.findViewById<IndicatorSeekBar>(R.id.progress).progress.toLong()
                            CacheManager.putObject("note_draft_bean", note)
                            finish()
                        }
                    })
                    .setCancelClickListener(object : OnSweetClickListener {
                        override fun onClick(sDialog: SweetAlertDialog) {
                            sDialog.dismissWithAnimation()
                            CacheManager.putObject("note_draft_bean", null)
                            finish()
                        }
                    })
                    .show();
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initEvent() {
    }
}
