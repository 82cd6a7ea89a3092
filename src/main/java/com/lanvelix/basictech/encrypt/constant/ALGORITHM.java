/*
 * Algorithms that a service can be switched among through setAlgorithm.
 */
package com.lanvelix.basictech.encrypt.constant;

/**
 * 组件支持的算法枚举
 */
public enum ALGORITHM {
	SM2, SM3, SM4, AES, DES, TripleDES, RSA, MD5, SHA1, SHA256, BASE64
}
