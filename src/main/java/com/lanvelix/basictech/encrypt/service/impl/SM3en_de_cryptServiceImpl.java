/*
 * SM3 of the UTF-8 text using BouncyCastle's SM3Digest directly, as 64 upper-case hex characters.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SM3Digest;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;

/**
 * 国密sm3摘要算法
 */
public class SM3en_de_cryptServiceImpl {

	public String encryptData(String plainText) {
		SM3Digest digest = new SM3Digest();
		byte[] in = plainText.getBytes(StandardCharsets.UTF_8);
		digest.update(in, 0, in.length);
		// getDigestSize is 32 bytes; doFinal writes the hash there and resets the digest.
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return En_DePublicMethod.byte2hex(out);
	}
}
