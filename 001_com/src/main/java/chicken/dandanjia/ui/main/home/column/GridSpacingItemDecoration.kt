/*
 * Gives each channel cell left, right and bottom offsets in a GridLayoutManager so that every
 * column has equal gaps, with the column index counted separately within the selected grid and
 * within the pool grid. Title rows and position 0 get no offsets.
 */
package chicken.dandanjia.ui.main.home.column

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import chicken.dandanjia.R

import java.util.ArrayList

import tool.ToolCommon

/**
 * 适用GridLayoutManager 添加均等分割space
 * @param spanCount     列长
 * @param spacing       分割线
 * @param selectList    选择池集合
 * @param includeEdge   是否包含 保留边缘
 */
class GridSpacingItemDecoration(var spanCount: Int, var spacing: Int, var selectList: ArrayList<HomeColumnModel>?, var includeEdge: Boolean = true)
    : RecyclerView.ItemDecoration() {
    private var tabPosition: Int = 0

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        if (position > 0) {
            val viewType = parent.adapter?.getItemViewType(position)
            if (viewType != null && viewType == R.layout.item_home_column_channel) {
                // tabPosition stays 0 here, so for every position above 0 this yields position
                // minus the leading title row.
                val newPosition = if (position <= tabPosition) position - 1 else position - (1 + tabPosition)
                // Items past the selected section also skip the selected items and the pool title,
                // restarting the count at 0.
                val newPosition1 = if (newPosition > (selectList?.size ?: 0)) newPosition - ((selectList?.size ?: 0) + 1) else newPosition
                val column = newPosition1 % spanCount // item column
                // The left and right of neighbouring cells add up to spacing; e.g. spanCount 4 and
                // spacing 20 give column 0 left 20 and right 5, and column 1 left 15.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                outRect.bottom = ToolCommon.dp2px(10f) // item bottom
            }
        }
    }
}
