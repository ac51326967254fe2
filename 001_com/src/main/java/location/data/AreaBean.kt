/*
 * Immutable area record whose population and rate figures are held as strings, not numbers.
 */
package location.data

data class AreaBean(
    val code: String,
    val coverRate: String,
    val description: String,
    val enablePaidPromote: Int,
    val id: Int,
    val name: String,
    val population: String,
    val transmissionRate: String
)
