/*
 * SM2 encryption and signatures on curve sm2p256v1 through BouncyCastle's lightweight API. Keys
 * are hex strings: publicKey decodes a point onto the shared DOMAIN and privateKey reads d as a
 * number. These are the same forms generateKeyPair emits, so its map feeds the other methods
 * directly. Byte results are upper-case hex; failures print and give null, or false when
 * verifying.
 */
package com.lanvelix.basictech.encrypt.service.impl;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.BigIntegers;

import com.lanvelix.basictech.encrypt.business.En_DePublicMethod;
import com.lanvelix.basictech.encrypt.service.ISignService;
import com.lanvelix.basictech.encrypt.service.IencryptService;

/**
 * 国密sm2算法，曲线sm2p256v1；公钥为十六进制的非压缩点（04+x+y），私钥为十六进制的d
 */
public class SM2en_de_cryptServiceImpl implements IencryptService, ISignService {

	private static final X9ECParameters X9 = GMNamedCurves.getByName("sm2p256v1");
	/**
	 * Built once from the curve, the base point G and the order n; every key parsed or generated
	 * here shares it.
	 */
	private static final ECDomainParameters DOMAIN = new ECDomainParameters(X9.getCurve(), X9.getG(), X9.getN());

	private static ECPublicKeyParameters publicKey(String key) {
		// decodePoint takes the 04 uncompressed form that generateKeyPair writes, or a 02/03
		// compressed one.
		return new ECPublicKeyParameters(DOMAIN.getCurve().decodePoint(En_DePublicMethod.hex2byte(key.getBytes())), DOMAIN);
	}

	private static ECPrivateKeyParameters privateKey(String key) {
		return new ECPrivateKeyParameters(new BigInteger(key, 16), DOMAIN);
	}

	@Override
	public String encryptData(String plainText, String secretKey) {
		try {
			SM2Engine engine = new SM2Engine();
			// A fresh random value per call makes each ciphertext differ. With the engine's
			// default C1C2C3 layout, 21 bytes of text give 65 + 21 + 32 = 118 bytes, which is 236
			// hex characters.
			engine.init(true, new ParametersWithRandom(publicKey(secretKey), new SecureRandom()));
			byte[] in = plainText.getBytes(StandardCharsets.UTF_8);
			return En_DePublicMethod.byte2hex(engine.processBlock(in, 0, in.length));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String decryptData(String cipherText, String secretKey) {
		try {
			SM2Engine engine = new SM2Engine();
			// Decryption needs no randomness. The engine checks the C3 hash, so a wrong key or an
			// altered ciphertext throws and yields null.
			engine.init(false, privateKey(secretKey));
			byte[] in = En_DePublicMethod.hex2byte(cipherText.getBytes());
			return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String signature(String userId, String privateKey, String plainText) {
		try {
			SM2Signer signer = new SM2Signer();
			// The user ID enters the hash ahead of the message, so verification must use the same
			// ID.
			signer.init(true, new ParametersWithID(new ParametersWithRandom(privateKey(privateKey), new SecureRandom()), userId.getBytes(StandardCharsets.UTF_8)));
			byte[] in = plainText.getBytes(StandardCharsets.UTF_8);
			signer.update(in, 0, in.length);
			// The signer's default output is the DER encoding of r and s.
			return En_DePublicMethod.byte2hex(signer.generateSignature());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean verifySignature(String userId, String publicKey, String sourceData, String signData) {
		try {
			SM2Signer signer = new SM2Signer();
			signer.init(false, new ParametersWithID(publicKey(publicKey), userId.getBytes(StandardCharsets.UTF_8)));
			byte[] in = sourceData.getBytes(StandardCharsets.UTF_8);
			signer.update(in, 0, in.length);
			return signer.verifySignature(En_DePublicMethod.hex2byte(signData.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 生成sm2密钥对
	 * @return SM2pubkey为公钥，SM2prikey为私钥
	 */
	public Map<String, String> generateKeyPair() {
		ECKeyPairGenerator generator = new ECKeyPairGenerator();
		generator.init(new ECKeyGenerationParameters(DOMAIN, new SecureRandom()));
		AsymmetricCipherKeyPair pair = generator.generateKeyPair();
		Map<String, String> keys = new HashMap<String, String>();
		keys.put("SM2pubkey", En_DePublicMethod.byte2hex(((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false)));
		// Left-padding d to 32 bytes keeps the private key at 64 hex characters even when d is
		// shorter; the public key is 65 bytes, or 130 characters.
		keys.put("SM2prikey", En_DePublicMethod.byte2hex(BigIntegers.asUnsignedByteArray(32, ((ECPrivateKeyParameters) pair.getPrivate()).getD())));
		return keys;
	}
}
