package com.lanvelix.basictech.encrypt.business;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Security;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * 功能描述：各算法共用的公共方法
 */
public class En_DePublicMethod {

	// 国密sm4算法由BouncyCastle提供
	static {
		Security.addProvider(new BouncyCastleProvider());
	}

	private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	/**
	 * 字节数组转为大写的十六进制字符串
	 */
	public static String byte2hex(byte[] b) {
		// Hex.toHexString yields lower case, so {0x0a, 0xff} becomes 0AFF only after this call.
		return Hex.toHexString(b).toUpperCase();
	}

	/**
	 * 十六进制字符串（大小写均可）的字节转为字节数组
	 */
	public static byte[] hex2byte(byte[] b) {
		return Hex.decode(b);
	}

	/**
	 * 将非ASCII字符转为\\uXXXX形式，ASCII字符不变
	 */
	public static String utf8ToUnicode(String str) {
		StringBuilder sb = new StringBuilder();
		for (char c : str.toCharArray()) {
			sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}

	/**
	 * 将\\uXXXX形式还原为字符
	 */
	public static String decodeUnicod(String str) {
		Matcher m = UNICODE.matcher(str);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// quoteReplacement stops a decoded backslash or dollar sign from being read as a group
			// reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		return m.appendTail(sb).toString();
	}

	/**
	 * 对称算法（国密sm4,AES,DES）ECB模式、PKCS5填充的加解密
	 * @param algorithm 算法名称
	 * @param key 密钥，AES为十六进制字符串，其余为字符串本身的字节
	 * @param encrypt true为加密，false为解密
	 * @param text 加密时为明文，解密时为十六进制密文
	 * @return 加密时为十六进制密文，解密时为明文；出错时返回null
	 */
	public static String symmetricCrypt(String algorithm, String key, boolean encrypt, String text) {
		try {
			// AES keys are hex-decoded, so 32 hex characters give 16 bytes; the other algorithms
			// use the string's own bytes, so DES needs 8 ASCII characters and SM4 needs 16.
			byte[] keyBytes = "AES".equals(algorithm) ? hex2byte(key.getBytes()) : key.getBytes(StandardCharsets.UTF_8);
			Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, algorithm));
			if (encrypt) {
				return byte2hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
			}
			return new String(cipher.doFinal(hex2byte(text.getBytes())), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 摘要算法（MD5,SHA1,SHA256）
	 * @param algorithm 摘要算法名称
	 * @param plainText 明文
	 * @return 十六进制摘要；出错时返回null
	 */
	public static String digest(String algorithm, String plainText) {
		try {
			return byte2hex(MessageDigest.getInstance(algorithm).digest(plainText.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
