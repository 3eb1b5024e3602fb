/*
 * Encrypts and decrypts text with AES/CBC/PKCS5Padding, using the UTF-8 bytes of a single key
 * string both as the AES key and as the IV, and passes ciphertext around as hex. encryptByKey
 * produces lowercase hex through byteToHexString. decrypt(String, String) converts the hex back
 * with hexStringToBytes and then decrypts through decrypt(String, byte[]). Every failure ends as
 * null rather than an exception.
 */
package com.example.ourom.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AESUtils {
    /**
     * AES加密，返回十六进制字符串
     *
     * @param key   密钥，同时用作向量
     * @param cpuId 明文
     * @return 密文的十六进制字符串，失败时为null
     */
    public static String encryptByKey(String key, String cpuId) {
        try {
            // Null or empty input returns null before any cipher work is done.
            if (TextUtils.isEmpty(cpuId) || TextUtils.isEmpty(key)) {
                return null;
            }
            // 设置加密的方式  AES：加密算法   CBC：加密方式   PKCS5Padding：填充类型
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = cpuId.getBytes("UTF-8");
            // 设置加密模式：加密  设置密码  设置填充向量（使用密码）
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key), getIv(key));
            // 执行加密操作 拿到加密内容  byte[] 类型
            byte[] encrypted = cipher.doFinal(raw);
            return byteToHexString(encrypted);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 密钥
     */
    public static SecretKeySpec getSecretKey(String secretKey) {
        try {
            // key转换
            return new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 使用密钥作为向量
     */
    public static IvParameterSpec getIv(String secretKey) {
        try {
            return new IvParameterSpec(secretKey.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 解密
     */
    public static String decrypt(String secretKey, String hex) {
        if (TextUtils.isEmpty(hex)) {
            // Null or empty hex is returned as it was given, not turned into null.
            return hex;
        }
        try {
            byte[] data;
            data = hexStringToBytes(hex);
            byte[] result = decrypt(secretKey, data);
            // If the byte decrypt failed, it returned null, and new String(null) throws here; the
            // catch turns that into null. The decrypted bytes are read in the platform default
            // charset.
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     */
    public static byte[] decrypt(String secretKey, byte[] cipherText) {
        try {
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParam = new IvParameterSpec(secretKey.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, key, ivParam);
            byte[] result = cipher.doFinal(cipherText);
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * byte数组转hex
     *
     * @param buffer buffer
     * @return String
     */
    public static String byteToHexString(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF makes each byte unsigned before formatting. For example, -1
            // becomes 255 and "ff", and 10 becomes "a", which is padded to "0a".
            String hex = Integer.toHexString(buffer[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * 将hex字符串转换成字节数组
     *
     * @param inHex inHex
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String inHex) {
        inHex = inHex.toUpperCase();
        // Two characters make one byte, so "0a" upper-cased to "0A" gives 0 << 4 | 10 = 10. An odd
        // trailing character is ignored, because the length is halved with integer division.
        int halfLength = inHex.length() / 2;
        // 字符串转字符数组
        char[] hexChars = inHex.toCharArray();
        byte[] bytes = new byte[halfLength];
        for (int i = 0; i < halfLength; i++) {
            int pos = i * 2;
            // (hexChars[pos]+hexChars[pos+1])十六进制转成十进制
            bytes[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return bytes;
    }


    public static byte charToByte(char c) {
        // "0123456789ABCDEF"含有0-F的十六进制字符
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
