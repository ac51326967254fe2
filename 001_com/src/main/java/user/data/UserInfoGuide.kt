/*
 * Holds read-only values: current interview count, info completion percent, and perfect and tips
 * flags.
 */
package user.data

data class UserInfoGuide(
    val currInterviewNum: Int,
    val infoCompletePercent: Int,
    val perfect: Boolean,
    val tips: Boolean
)
