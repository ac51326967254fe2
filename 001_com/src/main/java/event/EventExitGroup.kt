package event

/** EventBus event: the user left a group chat. */
class EventExitGroup(val exit: Boolean)
