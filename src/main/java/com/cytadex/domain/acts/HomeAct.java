/*
 * Public-field holder of a Long id, a linked image string and a linked URL string.
 */
package com.cytadex.domain.acts;

public class HomeAct {

	public Long id;
	
	public String linkedIMG;
	
	public String linkedURL;
}
