package pojo

/** Video ad error, handed to H5 as JSON. */
data class VideoErrorBean(val code: String, val errorMsg: String) : java.io.Serializable
