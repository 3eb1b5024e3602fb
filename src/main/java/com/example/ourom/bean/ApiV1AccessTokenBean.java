/*
 * Token reply of the cloud API: BaseBean supplies code and message, and the nested Data carries
 * the token string and its expiry time.
 */
package com.example.ourom.bean;

import com.example.ourom.base.BaseBean;

/**
 * Response of /api/v1/access_token. Data is static so that it can also be read on its own, as
 * the cached "ApiV1AccessTokenBean.Data" JSON is.
 */
public class ApiV1AccessTokenBean extends BaseBean {

    /**
     * Null when the reply has no data field, as Gson leaves missing fields unset, so check it
     * before reading the token.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String accessToken;
        /**
         * An ISO-8601 time with offset, e.g. "2025-03-23T15:48:37+08:00", as read by
         * MethodStatusUtils.checkExpiredAt.
         */
        private String expiredAt;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public void setExpiredAt(String expiredAt) {
            this.expiredAt = expiredAt;
        }
    }
}
