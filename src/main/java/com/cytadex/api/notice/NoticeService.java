/*
 * Fetches per-category notice counts, a paged notice list and a single notice by ID; list entries
 * and the detail both use NoticeBean.ModuleBean.
 */
package com.cytadex.api.notice;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.NoticeBean;
import com.cytadex.domain.my.NoticeNumBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The fixed num route and the {id} route share the v1/user/notice prefix; getNotice sends its long
 * id as a path segment.
 */
public interface NoticeService {
	
	/**
	 * 获取各类消息
	 */
	@GET("v1/user/notice/num")
	Observable<ResponseObject<NoticeNumBean>> getNoticeNum();

	/**
	 * 获取消息列表
	 * 
	 * @param pno 页码
	 * @param psize 每页数量
	 */
	@GET("v1/user/notice/list")
	Observable<ResponsePaging<NoticeBean.ModuleBean>> getNoticeList(@Query("pageNo") int pno, @Query("pageSize") int psize);	
	
	/**
	 * 获取消息详情
	 * 
	 * @param id notice id
	 */
	@GET("v1/user/notice/{id}")
	Observable<ResponseObject<NoticeBean.ModuleBean>> getNotice(@Path("id") long id);
}
