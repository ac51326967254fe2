package chicken.dandanjia.ui.main.home.column

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** While editing, a long press drags a selected channel after the first [fixedCount] ones within the selected block. */
class ItemDragCallback(private val adapter: AdapterHomeColumn, private val fixedCount: Int) : ItemTouchHelper.Callback() {
    private fun movable(position: Int) = position > fixedCount && position <= adapter.selectedSize

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (adapter.isEditor && movable(viewHolder.adapterPosition))
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (!movable(target.adapterPosition)) return false
        adapter.itemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
