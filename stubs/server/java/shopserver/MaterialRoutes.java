/* Part of the stand-in shop server (stubs/server): the calls of the materials tab. */
package shopserver;

final class MaterialRoutes {

    private MaterialRoutes() {
    }

    static void register(ShopServer server) {
    }
}
