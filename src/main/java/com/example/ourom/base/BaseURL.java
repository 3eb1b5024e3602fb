/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable. They cover
 * getting an access token, listing, trashing, recovering and deleting files, getting download
 * info, creating a folder, getting the upload domain and uploading one file. A plain text fetch is
 * also included. Paths that begin with a slash resolve against the host of the Retrofit base URL,
 * while the two @Url methods take a full address. Form methods send url-encoded fields, and the
 * Map methods send their map as the request body through the configured converter.
 */
package com.example.ourom.base;

import com.example.ourom.bean.ApiV1AccessTokenBean;
import com.example.ourom.bean.ApiV1FileDownloadInfoBean;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.UploadV1FileMkdirBean;
import com.example.ourom.bean.UploadV2FileDomainBean;
import com.example.ourom.bean.UploadV2FileSingleCreateBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BaseURL {
    @FormUrlEncoded
    @POST("/api/v1/access_token")
    Observable<ApiV1AccessTokenBean> apiV1AccessToken(@Field("clientID") String clientID,@Field("clientSecret") String clientSecret);

    @GET("/api/v2/file/list")
    Observable<ApiV2FileListBean> apiV2FileList(@Query("parentFileId") int parentFileId, @Query("limit") int limit);

    /**
     * Same endpoint as the overload above, with searchData, searchMode and lastFileId added as
     * query parameters.
     */
    @GET("/api/v2/file/list")
    Observable<ApiV2FileListBean> apiV2FileList(@Query("parentFileId") int parentFileId, @Query("limit") int limit, @Query("searchData") String searchData, @Query("searchMode") int searchMode, @Query("lastFileId") int lastFileId);

    /**
     * Retrofit does not check the map's keys, so callers must supply the fields the server
     * expects.
     */
    @POST("/api/v1/file/trash")
    Observable<BaseBean> apiV1FileTrash(@Body Map<String,Object> map);

    @POST("/api/v1/file/recover")
    Observable<BaseBean> apiV1FileRecover(@Body Map<String,Object> map);

    @POST("/api/v1/file/delete")
    Observable<BaseBean> apiV1FileDelete(@Body Map<String,Object> map);

    @GET("/api/v1/file/download_info")
    Observable<ApiV1FileDownloadInfoBean> apiV1FileDownloadInfo(@Query("fileId") int fileId);

    @GET("/upload/v2/file/domain")
    Observable<UploadV2FileDomainBean> uploadV2FileDomain();

    @FormUrlEncoded
    @POST("/upload/v1/file/mkdir")
    Observable<UploadV1FileMkdirBean> uploadV1FileMkdir(@Field("name") String name,@Field("parentID") int parentID);

    /**
     * Takes a full URL because it has no fixed path; each metadata value is its own named part,
     * and the file part carries its own name and content.
     */
    @Multipart
    @POST
    Observable<UploadV2FileSingleCreateBean> uploadV2FileSingleCreate(@Url String url, @Part("parentFileID") RequestBody parentFileID, @Part("filename") RequestBody filename, @Part("etag") RequestBody etag, @Part("size") RequestBody size, @Part MultipartBody.Part file);

    /**
     * Returns the body as a String, which needs a converter that produces strings; BaseViewModel
     * reads version numbers and encrypted lists through it.
     */
    @GET
    Observable<String> getTextFileContent(@Url String url);

}
