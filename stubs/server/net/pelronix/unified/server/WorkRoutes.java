package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the Work tab: the day's work items, adding, reserving and deleting them.
 */
public class WorkRoutes {

    WorkRoutes(StubServer server) {
    }
}
