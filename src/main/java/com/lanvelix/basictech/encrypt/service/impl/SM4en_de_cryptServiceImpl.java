/*
 * SM4 through symmetricCrypt, which needs the BouncyCastle provider that En_DePublicMethod
 * registers. The key is the string's own bytes, so 16 ASCII characters form the 128-bit key.
 * Random keys come from the TripleDES class.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;
import com.lanvelix.basictech.encrypt.service.IencryptService;

/**
 * 国密sm4算法，ECB模式，密钥为16个字符
 */
public class SM4en_de_cryptServiceImpl implements IencryptService {

	public String getRandomString(int size) {
		return new ThreeDESen_de_cryptServiceImpl().getRandomString(size);
	}

	@Override
	public String encryptData(String plainText, String secretKey) {
		return En_DePublicMethod.symmetricCrypt("SM4", secretKey, true, plainText);
	}

	@Override
	public String decryptData(String cipherText, String secretKey) {
		return En_DePublicMethod.symmetricCrypt("SM4", secretKey, false, cipherText);
	}
}
