package net.qiujuer.italker.factory.help;

/**
 * Superclass of the request helpers.
 */
public class BaseHelper {
}
