/*
 * Stand-in for the app's backend (see BackendServer): the routes of ads (ad slots, reports, the in-house ad library's ad server, voice ads).
 */
package stubs.backend;

final class AdRoutes {
    private AdRoutes() {
    }

    static void register(BackendServer s) {
    }
}
