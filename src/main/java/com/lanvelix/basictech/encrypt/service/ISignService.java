package com.lanvelix.basictech.encrypt.service;

/**
 * 签名验签接口（国密sm2）
 */
public interface ISignService {

	/**
	 * 功能描述：对数据进行签名
	 * @param userId 签名使用的用户标识
	 * @param privateKey 私钥
	 * @param plainText 需要签名的明文
	 * @return 签名值
	 */
	String signature(String userId, String privateKey, String plainText);

	/**
	 * 功能描述：验证签名
	 * @param userId 签名使用的用户标识
	 * @param publicKey 公钥
	 * @param sourceData 原文
	 * @param signData 签名值
	 * @return 签名是否正确
	 */
	boolean verifySignature(String userId, String publicKey, String sourceData, String signData);
}
