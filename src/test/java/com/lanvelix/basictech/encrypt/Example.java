/*
 * Joins the arguments into one text, then SM4-encrypts and decrypts it, signs and verifies it with
 * a fresh SM2 pair, digests it with SM3 and prints the version. One service is switched by
 * setAlgorithm before each group.
 */
package com.lanvelix.basictech.encrypt;

import java.util.Map;

import com.lanvelix.basictech.encrypt.constant.ALGORITHM;

/**
 * 示例：通过外观服务对传入的文本做sm4加解密（配置文件中的密钥）、sm2签名验签和sm3摘要
 */
public class Example {

	public static void main(String[] args) {
		String text = String.join(" ", args);
		IFascedService service = IFascedService.Factory.getInstance("Example");
		service.setAlgorithm(ALGORITHM.SM4);
		// A null key selects the configured SM4 key.
		String cipher = service.encryptData(text, null);
		System.out.println("SM4密文：" + cipher);
		System.out.println("SM4解密：" + service.decryptData(cipher, null));
		service.setAlgorithm(ALGORITHM.SM2);
		Map<String, String> keys = service.getKeyparams();
		String sign = service.signature("Example", keys.get("SM2prikey"), text);
		System.out.println("SM2签名：" + sign);
		System.out.println("SM2验签：" + service.verifySignature("Example", keys.get("SM2pubkey"), text, sign));
		service.setAlgorithm(ALGORITHM.SM3);
		System.out.println("SM3摘要：" + service.encryptData(text));
		System.out.println(Version.getVersion());
	}
}
