/*
 * Paged UserInfo list with an extra giveTickets count read alongside.
 */
package com.cytadex.api.response.user;

import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.UserInfo;

public class FriendResponse  extends ResponsePaging<UserInfo>{

	public Integer giveTickets;
}
