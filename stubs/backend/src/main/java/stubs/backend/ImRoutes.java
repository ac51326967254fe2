/*
 * Stand-in for the app's backend (see BackendServer): the routes of IM (sessions, group room, red envelopes, group info).
 */
package stubs.backend;

final class ImRoutes {
    private ImRoutes() {
    }

    static void register(BackendServer s) {
    }
}
