package net.pelronix.unified.server;

/**
 * Part of the server stand-in: categories (common/getCategoryList) and the other common/ paths.
 */
public class CommonRoutes {

    CommonRoutes(StubServer server) {
    }
}
