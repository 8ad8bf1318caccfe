package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the Mine tab: the coach's summary, settings, changing the phone or password.
 */
public class MineRoutes {

    MineRoutes(StubServer server) {
    }
}
