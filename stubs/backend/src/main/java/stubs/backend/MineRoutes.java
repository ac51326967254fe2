/*
 * Stand-in for the app's backend (see BackendServer): the routes of the mine area (home pages, follows, profile, my posts and comments, collections, wallet).
 */
package stubs.backend;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(BackendServer s) {
    }
}
