/*
 * Subclasses FileProvider without changes, so all behavior comes from androidx FileProvider.
 */
package com.pelnovel.stockmanager.misc;

import androidx.core.content.FileProvider;

public class SmFileProvider extends FileProvider {
}
