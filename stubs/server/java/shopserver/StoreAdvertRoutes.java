/* Part of the stand-in shop server (stubs/server): the calls of store decoration: adverts, icons, activities, pop-up. */
package shopserver;

final class StoreAdvertRoutes {

    private StoreAdvertRoutes() {
    }

    static void register(ShopServer server) {
    }
}
