package net.pelronix.unified.server;

/**
 * Part of the server stand-in: the work library: entries by category, their details, copies and visibility.
 */
public class LibraryRoutes {

    LibraryRoutes(StubServer server) {
    }
}
