/*
 * RSA whose keys travel as bare hex numbers instead of encoded key files. generateRSAKey gives the
 * modulus and both exponents in hex. encryptData pairs the modulus with the public exponent and
 * decryptData pairs it with the private one, each through getCipher. Ciphertext is upper-case hex,
 * and failures print and return null.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;
import com.lanvelix.basictech.encrypt.service.IencryptComplexService;

/**
 * RSA算法，RSA/ECB/PKCS1Padding；模数与指数均为十六进制字符串
 */
public class RSAen_de_cryptServiceImpl implements IencryptComplexService {

	/**
	 * 由十六进制的模数和指数得到加密（公钥）或解密（私钥）的cipher
	 */
	private static Cipher getCipher(int mode, String modulus, String exponent) throws Exception {
		// Radix 16 accepts either case, but a 0x prefix throws.
		BigInteger n = new BigInteger(modulus, 16);
		BigInteger e = new BigInteger(exponent, 16);
		KeyFactory factory = KeyFactory.getInstance("RSA");
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// Encrypt mode builds a public key and any other mode builds a private key, so the
		// exponent must suit the mode.
		cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? factory.generatePublic(new RSAPublicKeySpec(n, e))
				: factory.generatePrivate(new RSAPrivateKeySpec(n, e)));
		return cipher;
	}

	@Override
	public String encryptData(String plainText, String modulus, String publicExponent) {
		try {
			// PKCS#1 v1.5 padding costs 11 bytes, so a 2048-bit modulus (256 bytes) takes at most
			// 245 UTF-8 bytes; longer text gives null.
			byte[] in = plainText.getBytes(StandardCharsets.UTF_8);
			return En_DePublicMethod.byte2hex(getCipher(Cipher.ENCRYPT_MODE, modulus, publicExponent).doFinal(in));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String decryptData(String cipherText, String modulus, String privateExponent) {
		try {
			byte[] in = En_DePublicMethod.hex2byte(cipherText.getBytes());
			return new String(getCipher(Cipher.DECRYPT_MODE, modulus, privateExponent).doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 生成RSA密钥
	 * @param bits 模数位数
	 * @return rsaModulus为模数，rsaPublic为公钥指数，rsaPrivate为私钥指数；出错时返回null
	 */
	public Map<String, String> generateRSAKey(int bits) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(bits);
			KeyPair pair = generator.generateKeyPair();
			RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
			Map<String, String> keys = new HashMap<String, String>();
			// toString(16) is lower case without leading zeros, unlike byte2hex; getCipher parses
			// it back with radix 16.
			keys.put("rsaModulus", pub.getModulus().toString(16));
			keys.put("rsaPublic", pub.getPublicExponent().toString(16));
			keys.put("rsaPrivate", ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent().toString(16));
			return keys;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
