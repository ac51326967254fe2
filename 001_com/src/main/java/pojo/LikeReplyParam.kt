package pojo

data class LikeReplyParam(val replyId: Long, val action: Int, val newsId: String) : java.io.Serializable
