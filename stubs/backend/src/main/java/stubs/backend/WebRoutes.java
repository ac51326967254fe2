/*
 * Stand-in for the app's backend (see BackendServer): the routes of web pages, the JS bridge, shopping, QR scan, push and downloads.
 */
package stubs.backend;

final class WebRoutes {
    private WebRoutes() {
    }

    static void register(BackendServer s) {
    }
}
