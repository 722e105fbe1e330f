// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

/** Registers the routes of every route class; one line per class. */
final class StubRoutes {
    private StubRoutes() {
    }

    static void registerAll(StubServer s) {
        StartRoutes.register(s);
        SeatChartRoutes.register(s);
        BookingRoutes.register(s);
        DashboardRoutes.register(s);
        BusinessShareRoutes.register(s);
        TicketRoutes.register(s);
        FareAndRouteMasterRoutes.register(s);
        TripReportRoutes.register(s);
        FinanceRoutes.register(s);
        OperationsRoutes.register(s);
    }
}
