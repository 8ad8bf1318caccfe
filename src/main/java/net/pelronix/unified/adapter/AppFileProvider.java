/*
 * Empty subclass of FileProvider that adds no behaviour of its own.
 */
package net.pelronix.unified.adapter;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
