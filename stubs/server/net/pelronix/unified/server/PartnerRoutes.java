package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the coach's partners and partner groups, QR codes and friend requests.
 */
public class PartnerRoutes {

    PartnerRoutes(StubServer server) {
    }
}
