package pojo

data class OpHotCommentParam(val replyId: String, val type: Int) : java.io.Serializable
