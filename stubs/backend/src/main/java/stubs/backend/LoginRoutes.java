/*
 * Stand-in for the app's backend (see BackendServer): the routes of login, account and settings.
 */
package stubs.backend;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BackendServer s) {
    }
}
