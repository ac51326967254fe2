/*
 * Pairs an AreaBean with an integer switchType, and data-class equality compares both.
 */
package location.data

data class ToggleCityBean(
    val areaInfo: AreaBean,
    val switchType: Int
)
