/*
 * Wraps one integer type value; equality and hashCode depend only on it.
 */
package pojo.login

data class PosterBgParam (
    val type :Int
)
