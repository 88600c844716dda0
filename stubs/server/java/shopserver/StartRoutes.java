/* Part of the stand-in shop server (stubs/server): the calls of sign-in, update, adverts, messages, feedback and uploads. */
package shopserver;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(ShopServer server) {
    }
}
