package net.pelronix.unified.server;

/**
 * Part of the server stand-in: diet plans: cycles, foods, nutrition assessments and the plans made from them.
 */
public class FoodRoutes {

    FoodRoutes(StubServer server) {
    }
}
