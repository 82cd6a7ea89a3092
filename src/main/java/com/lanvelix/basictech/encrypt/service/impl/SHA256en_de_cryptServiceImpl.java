/*
 * SHA-256 of the UTF-8 text, using the JCA name SHA-256, as 64 upper-case hex characters.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;

/**
 * SHA256摘要算法
 */
public class SHA256en_de_cryptServiceImpl {

	public String encryptData(String plainText) {
		return En_DePublicMethod.digest("SHA-256", plainText);
	}
}
