/*
 * Builds a bottom-sheet menu of admin actions for a chat room user. The show type picks a list of
 * IAdminOperation providers, and their names fill the rows of an AdminOperationAdapter. Tapping a
 * row uses its position to select the matching provider, runs that provider's performClick and
 * then dismisses the sheet. Which block options appear depends on two flags read from the
 * activity.
 */
package com.zennerix.module_im.adminoperation

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennerix.module_im.ImChatRoomActivity
import com.zennerix.module_im.adapter.AdminOperationAdapter
import com.zennerix.module_im.type.AdminShowType
import com.example.module_im.R
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.rong.imlib.model.UserInfo

class AdminOperationProviders {
    companion object {
        fun handleItemLongClick(type: AdminShowType, context: Context, user: UserInfo, targetId: String, presenter: ImChatRoomActivity) {
            // Because this when is an expression, it must cover every AdminShowType constant, so
            // adding a constant means adding a branch here.
            val providers = when (type) {
                AdminShowType.BLOCK -> getBlockProviders(presenter)
                AdminShowType.UNBLOCK -> getUnBlockProviders()
            }
            val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val itemView = LayoutInflater.from(context).inflate(R.layout.dialog_admin_operation, null)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.operationRl)
            val closeTv = itemView.findViewById<TextView>(R.id.closeTv)
            val userNameTv = itemView.findViewById<TextView>(R.id.userNameTv)
            closeTv.setOnClickListener { bottomSheetDialog.dismiss() }
            userNameTv.text = user.name
            // Row labels are added in provider order, so a row's position is also the index of its
            // provider.
            val operationList = mutableListOf<String>().also {
                providers.forEach { provider ->
                    it.add(provider.providerName())
                }
            }
            val operationAdapter = AdminOperationAdapter(operationList)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = operationAdapter
            recyclerView.addItemDecoration(AdminOperationDividerItemDecoration(context))
            // The position indexes providers directly; this only works while the two lists stay
            // the same length and order.
            operationAdapter.setOnItemClickListener { adapter, view, position ->
                providers[position].performClick(context, user, targetId, presenter)
                // The sheet closes as soon as the action is started, and its result toast comes
                // later from the provider's own callback.
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.setContentView(itemView)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.show()
        }

        private fun getBlockProviders(presenter: ImChatRoomActivity): List<IAdminOperation> {
            return mutableListOf<IAdminOperation>().also {
                // If both flags are false, the sheet opens with no rows and shows only the user
                // name and the close button.
                if (presenter.bannedPhase)
                    it.add(BlockOneDay())
                if (presenter.bannedUser)
                    it.add(BlockForever())
            }
        }

        private fun getUnBlockProviders(): List<IAdminOperation> {
            return mutableListOf<IAdminOperation>().also {
                it.add(UnBlock())
            }
        }
    }
}
