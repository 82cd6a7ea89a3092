/*
 * AES with keys passed as hex strings; both directions delegate to symmetricCrypt, which
 * hex-decodes the key.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import java.security.SecureRandom;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;
import com.lanvelix.basictech.encrypt.service.IencryptService;

/**
 * AES算法，ECB模式，密钥为128位的十六进制字符串
 */
public class AESen_de_cryptServiceImpl implements IencryptService {

	/**
	 * 生成随机密钥
	 * @param bits 密钥位数
	 * @return bits/4位的十六进制字符串
	 */
	public String getRandomHexString(int bits) {
		// Produces bits/8 random bytes at two hex characters each, so 128 bits give 16 bytes and
		// 32 characters.
		byte[] key = new byte[bits / 8];
		new SecureRandom().nextBytes(key);
		return En_DePublicMethod.byte2hex(key);
	}

	@Override
	public String encryptData(String plainText, String secretKey) {
		return En_DePublicMethod.symmetricCrypt("AES", secretKey, true, plainText);
	}

	@Override
	public String decryptData(String cipherText, String secretKey) {
		return En_DePublicMethod.symmetricCrypt("AES", secretKey, false, cipherText);
	}
}
