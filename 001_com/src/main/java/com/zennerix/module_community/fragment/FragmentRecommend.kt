package com.zennerix.module_community.fragment

/**
 * This key names the argument slot that the fragment arguments are stored under.
 */
private const val ARG_PARAM1 = "param1"
