/* Part of the stand-in shop server (stubs/server): the calls of sales statistics, invitations, referrals, shop college. */
package shopserver;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(ShopServer server) {
    }
}
