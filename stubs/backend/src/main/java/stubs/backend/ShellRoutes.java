/*
 * Stand-in for the app's backend (see BackendServer): the routes of the app shell (home columns, VIP pages, sign-in page, managed accounts, the tabs' calls).
 */
package stubs.backend;

final class ShellRoutes {
    private ShellRoutes() {
    }

    static void register(BackendServer s) {
    }
}
