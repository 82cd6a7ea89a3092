/*
 * Encrypts and decrypts text with triple DES under a key built from a caller's string, passing
 * ciphertext around as hex. encryptData converts the plaintext with utf8ToUnicode, stores the key
 * spec in the static tripleDESKeySpec, encrypts, hex-encodes and lowercases the result.
 * decryptData rebuilds the key spec, decodes the hex, decrypts and undoes the Unicode conversion.
 * Every cipher call reads that one shared key field, so the synchronized entry points must set it
 * before the byte-level methods run.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;
import com.lanvelix.basictech.encrypt.constant.ALGORITHM;
import com.lanvelix.basictech.encrypt.service.IencryptService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDESen_de_cryptServiceImpl implements IencryptService{

	private static final SecureRandom RANDOM = new SecureRandom();
	/**
	 * Shared by every caller; written only by EncryptByTripleDESAlgorithm and
	 * DecryptByTripleDESAlgorithm and read by tripleDESEncrypt and tripleDESDecrypt.
	 */
	public static SecretKeySpec tripleDESKeySpec;
	/**
	 * 从字节数组得到加密规则 用于3DES
	 * @throws NoSuchAlgorithmException 
	 */
	public static SecretKeySpec getTripleDESKeySpecFromBytes(String strBytes)
			throws NoSuchAlgorithmException {
		// The hex text is turned into raw key bytes through hex2byte.
		return new SecretKeySpec(En_DePublicMethod.hex2byte(strBytes.getBytes()),
				ALGORITHM.TripleDES.toString());
	}
	
	/**
	 * 从字符串得到密钥规则 用于3DES
	 * 
	 * @throws NoSuchAlgorithmException 
	 */
	public static SecretKeySpec getTripleDESKeySpecFromString(String strKey) throws NoSuchAlgorithmException {
		// The key bytes are the string's bytes in the platform default charset; a length DESede
		// cannot use only fails later, when the cipher is initialised.
		return new SecretKeySpec(strKey.getBytes(), "DESede");
	}
	
	/**
	 * 从字符串得到密钥规则 用于3DES
	 * 
	 * @throws NoSuchAlgorithmException 
	 */
	public static SecretKeySpec getJSTripleDESKeySpecFromString(String strKey) throws NoSuchAlgorithmException {
		return new SecretKeySpec(strKey.getBytes(), ALGORITHM.TripleDES.toString());
	}

	/**
	 * 3des加密
	 * @throws Exception 
	 */
	public static byte[] tripleDESEncrypt(byte[] src) throws Exception  {

		// 获得一个3des cipher 实例
		Cipher cipher = Cipher
				.getInstance(ALGORITHM.TripleDES.toString());

		// 用密钥初始化cipher
		cipher.init(Cipher.ENCRYPT_MODE, tripleDESKeySpec);

		return cipher.doFinal(src);
	}

	/**
	 * 3des解密码
	 * @throws Exception 
	 */
	public static byte[] tripleDESDecrypt(byte[] src) throws Exception  {

		// 获得一个3des cipher 实例
		Cipher cipher = Cipher
				.getInstance(ALGORITHM.TripleDES.toString());

		// 用密钥初始化cipher
		cipher.init(Cipher.DECRYPT_MODE, tripleDESKeySpec);

		return cipher.doFinal(src);
	}
	
	public static final String tripleDESEncrypt(String src) {

		try {
			// Any failure is printed and turns into a null result instead of an exception.
			return En_DePublicMethod.byte2hex(tripleDESEncrypt(src.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static final String tripledecrypt(String src) {

		try {
			// trim drops leading and trailing whitespace, including any that was part of the
			// original plaintext.
			return new String(tripleDESDecrypt(En_DePublicMethod.hex2byte(src.getBytes()))).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static synchronized String EncryptByTripleDESAlgorithm(String plaintext, String key) throws NoSuchAlgorithmException, IOException {
		tripleDESKeySpec = getTripleDESKeySpecFromString(key);
		// The text is converted before encryption, so decryption has to apply decodeUnicod to get
		// it back.
		plaintext = En_DePublicMethod.utf8ToUnicode(plaintext);
		return tripleDESEncrypt(plaintext);
	}
	
		public static synchronized String DecryptByTripleDESAlgorithm(String ciphertext, String key) throws InvalidKeyException, NoSuchAlgorithmException, UnsupportedEncodingException {
			
			tripleDESKeySpec = getJSTripleDESKeySpecFromString(key);

			// For input with a 0x prefix, the prefix is removed, the hex is uppercased, and its
			// last 16 hex characters (one 8-byte block) are replaced by the matching tail from
			// get3DESRandomSuffix under the same key.
			if (ciphertext.startsWith("0x")) {
				ciphertext = ciphertext.substring(2, ciphertext.length());
				String strSuffix = get3DESRandomSuffix();
				ciphertext = ciphertext.toUpperCase().substring(0, ciphertext.length() -16) + strSuffix;
			}
			String plainText = tripledecrypt(ciphertext);
			// A failed decryption passes null straight through.
			return plainText == null ? null : En_DePublicMethod.decodeUnicod(plainText);
		}
		public static String get3DESRandomSuffix()
		{
			// The eight spaces fill exactly one 8-byte block; the last 16 hex characters of its
			// encryption are the final cipher block.
			String strRandom = tripleDESEncrypt("        ");
			return strRandom == null ? null : strRandom.substring(strRandom.length() - 16);
		}

		/**
		 * Each of the Size characters is drawn with SecureRandom from the 67-character set; a Size
		 * of zero or less gives an empty string.
		 */
		public String getRandomString(int Size){
			 String str = "";
			 String charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/-_=";
			 for(int i=0;i<Size;i++){     
	                str +=charSet.charAt(RANDOM.nextInt(charSet.length()));     
	            }  
			return str;
		}

		@Override
		public String encryptData(String plainText, String secretKey) {
			String ciphertext = null;
			try {
				ciphertext = EncryptByTripleDESAlgorithm(plainText, secretKey);
				// The lowercase hex is what callers receive from encryptData.
				ciphertext = ciphertext == null ? null : ciphertext.toLowerCase();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return ciphertext;
		}

		@Override
		public String decryptData(String cipherText, String secretKey) {
			// Stays null when decryption throws or yields null.
			String plaintext = null;
			try {
				plaintext = DecryptByTripleDESAlgorithm(cipherText, secretKey);
			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return plaintext;
		}
}
