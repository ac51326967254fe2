/*
 * Stand-in for the app's backend (see BackendServer): the routes of the community (circle lists, posts, comments, forums, topics).
 */
package stubs.backend;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(BackendServer s) {
    }
}
