package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the work plan and the work records: monthly targets, daily sales and maintenance records, their statistics.
 */
public class PlanRoutes {

    PlanRoutes(StubServer server) {
    }
}
