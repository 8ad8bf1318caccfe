package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the coach's wage, payout account, points and their purchase (WeChat Pay is not rebuilt: a purchase stays unpaid).
 */
public class WageRoutes {

    WageRoutes(StubServer server) {
    }
}
