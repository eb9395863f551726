/*
 * Concrete activity that inherits all behaviour from UDuiActivity and declares no members.
 */
package com.cytadex.android;

public class LoadResActivity extends UDuiActivity {
}
