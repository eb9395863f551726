/*
 * Abstract subclass of UDuiActivity that declares no members of its own.
 */
package com.cytadex.android;

public abstract class IMActivity extends UDuiActivity {
}
