package pojo

/** Novel SDK error, handed to H5 as JSON. */
data class NovelBean(val code: Int, val msg: String) : java.io.Serializable
