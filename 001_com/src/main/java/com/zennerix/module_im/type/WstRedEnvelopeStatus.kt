package com.zennerix.module_im.type

/** A red envelope's status as the server reports it (status of RedPackageStatusDto / WstRedEnvelopeMessage). */
enum class WstRedEnvelopeStatus(val type: Int) { COLLECTING(0), COLLECTED(1), UNCOLLECTED(2) }
