/*
 * Standard Base64 with padding over UTF-8 bytes; "abc中" (6 bytes) encodes to 8 characters.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.lanvelix.basictech.encrypt.service.IencryptSimpleService;

/**
 * BASE64编码与解码
 */
public class BASE64en_de_cryptServiceImpl implements IencryptSimpleService {

	@Override
	public String encryptData(String plainText) {
		return Base64.getEncoder().encodeToString(plainText.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String decryptData(String cipherText) {
		// Invalid Base64 throws IllegalArgumentException here rather than returning null.
		return new String(Base64.getDecoder().decode(cipherText), StandardCharsets.UTF_8);
	}
}
