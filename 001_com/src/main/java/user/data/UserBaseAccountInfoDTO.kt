/*
 * Carries a user's counts of usable gold eggs and gold egg coupons.
 */
package user.data

data class UserBaseAccountInfoDTO(
    /**
     * 可用金蛋券数量
     */
    var usableEggCouponNum: Int,
    /**
     * 可用金蛋数量
     */
    var usableEggNum: Int,
    var userId: String
)
