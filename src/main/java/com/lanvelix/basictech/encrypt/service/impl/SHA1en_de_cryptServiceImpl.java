/*
 * SHA-1 of the UTF-8 text, using the JCA name SHA-1, as 40 upper-case hex characters.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;

/**
 * SHA1摘要算法
 */
public class SHA1en_de_cryptServiceImpl {

	public String encryptData(String plainText) {
		return En_DePublicMethod.digest("SHA-1", plainText);
	}
}
