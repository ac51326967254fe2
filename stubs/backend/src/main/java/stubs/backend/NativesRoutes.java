/*
 * Stand-in for the app's backend (see BackendServer): the routes of the same-city people and notes.
 */
package stubs.backend;

final class NativesRoutes {
    private NativesRoutes() {
    }

    static void register(BackendServer s) {
    }
}
