package com.cytadex.android.util;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class Placeholder {
}
