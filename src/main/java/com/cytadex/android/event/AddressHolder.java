/*
 * Event payload carrying one UserAddress in a public mutable field.
 */
package com.cytadex.android.event;

import com.cytadex.domain.user.UserAddress;

public class AddressHolder {
    public UserAddress address;

    public AddressHolder(UserAddress address) {
        this.address = address;
    }
}
