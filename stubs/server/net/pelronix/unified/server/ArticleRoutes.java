package net.pelronix.unified.server;

/**
 * Part of the server stand-in: articles and posts the coach reads and comments on: learning center, recruitment, product introductions, feedback, interaction notices.
 */
public class ArticleRoutes {

    ArticleRoutes(StubServer server) {
    }
}
