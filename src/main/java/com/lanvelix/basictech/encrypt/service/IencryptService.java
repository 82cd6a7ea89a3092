package com.lanvelix.basictech.encrypt.service;

/**
 * 使用密钥的加解密接口（国密sm2,sm4,AES,DES,3DES）
 */
public interface IencryptService {

	/**
	 * 功能描述：使用密钥加密
	 * @param plainText 明文
	 * @param secretKey 密钥
	 * @return 密文
	 */
	String encryptData(String plainText, String secretKey);

	/**
	 * 功能描述：使用密钥解密
	 * @param cipherText 密文
	 * @param secretKey 密钥
	 * @return 明文
	 */
	String decryptData(String cipherText, String secretKey);
}
