/*
 * Stand-in for the app's backend (see BackendServer): the routes of news and notices.
 */
package stubs.backend;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(BackendServer s) {
    }
}
