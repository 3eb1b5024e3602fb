package com.example.ourom.bean;

import com.example.ourom.base.BaseBean;

/**
 * Response of /upload/v1/file/mkdir. Only code and message are read.
 */
public class UploadV1FileMkdirBean extends BaseBean {
}
