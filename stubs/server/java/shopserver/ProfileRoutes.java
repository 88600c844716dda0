/* Part of the stand-in shop server (stubs/server): the calls of profile, pay password, feedback, messages. */
package shopserver;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ShopServer server) {
    }
}
