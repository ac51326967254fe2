/*
 * Holds one channel row's name, span, layout id, and its recommend, fixed and selected flags.
 */
package chicken.dandanjia.ui.main.home.column

class HomeColumnModel(
    var name: String,
    var spanSize: Int,
    var layoutId: Int,
    var isRecommend: Boolean,
    val channelId: Long,
    val isFixed: Int, // 是否固定栏目
    var isSelectChannel: Boolean = false // 是否是选择栏目
)
