package arouterservice;

/** EventBus event: the lock-screen notification permission must be requested. */
public class LockPermissionEvent {
}
