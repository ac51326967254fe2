package pojo

data class PostLikeNewParam(val postId: String, val areaCode: String, val userNickname: String, val headImg: String) : java.io.Serializable
