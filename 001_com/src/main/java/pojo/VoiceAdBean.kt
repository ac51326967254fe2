package pojo

/** Reward of a voice ad, handed to H5 as JSON. */
data class VoiceAdBean(val rewardName: String, val rewardCount: Float, val step: Int) : java.io.Serializable
