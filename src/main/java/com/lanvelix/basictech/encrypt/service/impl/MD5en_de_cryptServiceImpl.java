/*
 * MD5 of the UTF-8 text as 32 upper-case hex characters, or null on failure.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;

/**
 * MD5摘要算法
 */
public class MD5en_de_cryptServiceImpl {

	public String encryptData(String plainText) {
		return En_DePublicMethod.digest("MD5", plainText);
	}
}
