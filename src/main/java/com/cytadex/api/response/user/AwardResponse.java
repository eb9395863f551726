/*
 * Paged Award list with an extra totalCommissions number beside the paging fields.
 */
package com.cytadex.api.response.user;

import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.user.Award;

public class AwardResponse  extends ResponsePaging<Award>{
	
	public Double totalCommissions;
}
