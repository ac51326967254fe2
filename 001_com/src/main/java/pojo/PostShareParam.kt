package pojo

data class PostShareParam(val postId: String, val areaCode: String?) : java.io.Serializable
