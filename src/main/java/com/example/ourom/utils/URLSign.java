/*
 * Builds a signed URL. getSignedUrl hashes the URL path, an expiry time, a random string, an id of
 * 0 and a Base64-decoded key from NativeMethodUtils, using md5sum and bytesToHex to produce a
 * lowercase hex MD5 digest. It then appends the expiry, random string, id and digest as an
 * auth_key query parameter.
 */
package com.example.ourom.utils;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

public abstract class URLSign {

    public static String md5sum(String input) {
        String output;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] buffer = input.getBytes();
            byte[] digest = messageDigest.digest(buffer);
            output = bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            output = "";
        }

        return output;
    }

    /**
     * Maps each signed byte to 0..255 and prefixes values below 16 with "0", so every byte yields
     * exactly two hex digits. For example, -1 becomes 255, giving "ff", and 10 gives "0a".
     */
    public static String bytesToHex(byte[] bytes)
    {

        final StringBuilder stringBuilder = new StringBuilder();

        for (byte b : bytes) {
            int bi = b;
            if (bi < 0) {
                bi += 256;
            }
            if (bi < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(bi));
        }

        return stringBuilder.toString().toLowerCase();
    }


    public static String  getSignedUrl(String rawUrl) {

        long appId = 0L;
        String signedUrl = "";
        try {
            URL url = new URL(rawUrl);
            // The expiry is the current Unix time in seconds plus 180, so the link is stamped
            // three minutes ahead.
            long expire_timestamp = (new Date().getTime()/ 1000) + 180;
            String rand_str = UUID.randomUUID().toString().replaceAll("-","");
            String path = url.getPath();
            String sign_key = "%s-%d-%s-%d-%s";
            String pc_key = NativeMethodUtils.getPanKey();
            // The hashed string has the form path-expiry-rand-0-key. Only the first three fields
            // and the digest are appended, so the decoded key itself never appears in the URL.
            String crypt_key = md5sum(String.format(sign_key, path, expire_timestamp, rand_str, appId,StringUtils.decodeBase64(pc_key)));
            signedUrl += rawUrl + "?auth_key=" + String.format("%d-%s-%d-", expire_timestamp, rand_str, appId) + crypt_key;
        } catch (Exception e) {
            // A malformed URL, or any exception while building the signature, returns "" instead
            // of a partial URL.
            signedUrl = "";
        }
        return signedUrl;
    }
}
