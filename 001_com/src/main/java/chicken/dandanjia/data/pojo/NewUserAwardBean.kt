/*
 * Reward payload holding a food count, an optional jump URL and a WeChat-binding flag.
 */
package chicken.dandanjia.data.pojo

data class NewUserAwardBean(
    var foods: Int = 0,
    var jumpUrl: String?,
    var bindWx: Boolean = false
)
