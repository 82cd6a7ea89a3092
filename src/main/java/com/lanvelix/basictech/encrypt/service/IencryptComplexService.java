package com.lanvelix.basictech.encrypt.service;

/**
 * 使用两个密钥参数的加解密接口（RSA）
 */
public interface IencryptComplexService {

	/**
	 * 功能描述：加密
	 * @param plainText 明文
	 * @param paramsA 模数
	 * @param paramsB 公钥指数
	 * @return 密文
	 */
	String encryptData(String plainText, String paramsA, String paramsB);

	/**
	 * 功能描述：解密
	 * @param cipherText 密文
	 * @param paramsA 模数
	 * @param paramsB 私钥指数
	 * @return 明文
	 */
	String decryptData(String cipherText, String paramsA, String paramsB);
}
