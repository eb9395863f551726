/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.cytadex.components.adapter;

class Placeholder {
}
