package com.lanvelix.basictech.encrypt.service;

/**
 * 不使用密钥的加密或摘要接口（国密sm3,MD5,SHA1,SHA256,BASE64）
 */
public interface IencryptSimpleService {

	/**
	 * 功能描述：加密或计算摘要
	 * @param plainText 明文
	 * @return 密文或摘要
	 */
	String encryptData(String plainText);

	/**
	 * 功能描述：解密（BASE64）
	 * @param cipherText 密文
	 * @return 明文
	 */
	String decryptData(String cipherText);
}
