/*
 * Tests every algorithm through the facade; each test takes a service from the factory and selects
 * its algorithm first. Symmetric ciphers round-trip with generated keys and reject a second key,
 * SM2 and RSA round-trip with generated pairs, and digests match the known values for "abc".
 * Further tests cover concurrent 3DES callers, the front-end 3DES form, host config keys, the
 * missing RSA key and the version text.
 */
package com.lanvelix.basictech.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import com.lanvelix.basictech.encrypt.business.ConfigServletContext;
import com.lanvelix.basictech.encrypt.constant.ALGORITHM;

/**
 * 通过外观服务测试各算法，运行于stubs/中的宿主平台替身内
 */
public class FascedTest {

	private static final String TEXT = "国密加解密abc123";

	private static IFascedService facade(ALGORITHM algorithm) {
		IFascedService service = IFascedService.Factory.getInstance("FascedTest");
		service.setAlgorithm(algorithm);
		return service;
	}

	// 用getSinglekey生成的密钥加密再解密
	private static void roundTrip(ALGORITHM algorithm, int keyLength) {
		IFascedService service = facade(algorithm);
		String key = service.getSinglekey();
		// Lengths are in characters: SM4 is 16 and DES is 8 because the string's bytes are the
		// key, and AES is 32 because its key is hex.
		assertEquals(keyLength, key.length());
		String cipher = service.encryptData(TEXT, key);
		// PKCS5 rounds TEXT's 21 UTF-8 bytes up to 32 for 16-byte blocks, giving 64 hex characters
		// for SM4 and AES, and up to 24 bytes, or 48 characters, for DES.
		assertTrue(cipher.matches("[0-9a-fA-F]+"));
		assertEquals(TEXT, service.decryptData(cipher, key));
	}

	@Test
	public void sm4RoundTrip() {
		roundTrip(ALGORITHM.SM4, 16);
	}

	@Test
	public void aesRoundTrip() {
		roundTrip(ALGORITHM.AES, 32);
	}

	@Test
	public void desRoundTrip() {
		roundTrip(ALGORITHM.DES, 8);
	}

	@Test
	public void tripleDesRoundTrip() {
		roundTrip(ALGORITHM.TripleDES, 24);
	}

	// 两个线程同时用各自的密钥加解密，互不串用密钥
	@Test
	public void tripleDesKeysOfConcurrentCallers() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(2);
		Runnable job = () -> {
			IFascedService service = facade(ALGORITHM.TripleDES);
			String key = service.getSinglekey();
			for (int i = 0; i < 500; i++) {
				assertEquals(TEXT, service.decryptData(service.encryptData(TEXT, key), key));
			}
		};
		// get rethrows a failed assertion from either job wrapped in ExecutionException, which
		// fails the test.
		Future<?> first = pool.submit(job), second = pool.submit(job);
		first.get();
		second.get();
		pool.shutdown();
	}

	@Test
	public void wrongKeyDoesNotDecrypt() {
		for (ALGORITHM algorithm : new ALGORITHM[] { ALGORITHM.SM4, ALGORITHM.AES, ALGORITHM.DES }) {
			IFascedService service = facade(algorithm);
			String cipher = service.encryptData(TEXT, service.getSinglekey());
			// A wrong key may yield null on bad padding or yield garbage; either one differs from
			// TEXT.
			assertNotEquals(algorithm.toString(), TEXT, service.decryptData(cipher, service.getSinglekey()));
		}
	}

	// 前台3DES密文："0x"加十六进制，末块为8个空格的密文
	@Test
	public void tripleDesFrontEndForm() {
		IFascedService service = facade(ALGORITHM.TripleDES);
		String key = service.getSinglekey();
		// substring(0, 16) keeps only the first 8-byte block of each ciphertext. The expected
		// hello shows decryptData taking the 0x prefix and dropping the trailing spaces and the
		// all-space block.
		String cipher = "0x" + service.encryptData("hello   ", key).substring(0, 16)
				+ service.encryptData("        ", key).substring(0, 16);
		assertEquals("hello", service.decryptData(cipher, key));
	}

	@Test
	public void sm2RoundTrip() {
		IFascedService service = facade(ALGORITHM.SM2);
		Map<String, String> keys = service.getKeyparams();
		String cipher = service.encryptData(TEXT, keys.get("SM2pubkey"));
		assertEquals(TEXT, service.decryptData(cipher, keys.get("SM2prikey")));
	}

	@Test
	public void sm2SignAndVerify() {
		IFascedService service = facade(ALGORITHM.SM2);
		Map<String, String> keys = service.getKeyparams();
		String publicKey = keys.get("SM2pubkey");
		String sign = service.signature("user1", keys.get("SM2prikey"), TEXT);
		assertTrue(service.verifySignature("user1", publicKey, TEXT, sign));
		// Changing the message, the user ID or the public key must each make verification fail.
		assertFalse(service.verifySignature("user1", publicKey, TEXT + "x", sign));
		assertFalse(service.verifySignature("user2", publicKey, TEXT, sign));
		assertFalse(service.verifySignature("user1", service.getKeyparams().get("SM2pubkey"), TEXT, sign));
	}

	@Test
	public void rsaRoundTrip() {
		IFascedService service = facade(ALGORITHM.RSA);
		Map<String, String> keys = service.getKeyparams();
		String modulus = keys.get("rsaModulus");
		// A generated 2048-bit modulus has its top bit set, so bitLength is exactly 2048.
		assertEquals(2048, new BigInteger(modulus, 16).bitLength());
		String cipher = service.encryptData(TEXT, modulus, keys.get("rsaPublic"));
		assertEquals(TEXT, service.decryptData(cipher, modulus, keys.get("rsaPrivate")));
	}

	@Test
	public void digestsOfAbc() {
		String[][] vectors = {
				{ "SM3", "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0" },
				{ "MD5", "900150983cd24fb0d6963f7d28e17f72" },
				{ "SHA1", "a9993e364706816aba3e25717850c26c9cd0d89d" },
				{ "SHA256", "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad" } };
		for (String[] vector : vectors) {
			// Lower-cased because byte2hex emits upper case; the first column must be an enum
			// constant name for valueOf.
			assertEquals(vector[0], vector[1], facade(ALGORITHM.valueOf(vector[0])).encryptData("abc").toLowerCase());
		}
	}

	@Test
	public void base64RoundTrip() {
		IFascedService service = facade(ALGORITHM.BASE64);
		// Six UTF-8 bytes make exactly eight Base64 characters, with no padding.
		assertEquals("YWJj5Lit", service.encryptData("abc中"));
		assertEquals(TEXT, service.decryptData(service.encryptData(TEXT)));
	}

	// 读取的是宿主web应用的配置：用其SM4key加密的密文不传密钥即可解开；各算法不传密钥时使用配置的密钥
	@Test
	public void hostConfigKeysAreUsed() {
		// The context comes from the platform stub, so GetXML reads the host's /WEB-INF config
		// rather than the classpath copy.
		assertNotNull(ConfigServletContext.getInstance());
		IFascedService sm4 = facade(ALGORITHM.SM4);
		assertEquals(TEXT, sm4.decryptData(sm4.encryptData(TEXT, "BBHK0gqU-FhZg3bI"), null));
		for (ALGORITHM algorithm : new ALGORITHM[] { ALGORITHM.SM4, ALGORITHM.AES, ALGORITHM.DES, ALGORITHM.TripleDES, ALGORITHM.SM2 }) {
			IFascedService service = facade(algorithm);
			// Encrypting with null and decrypting with an empty string must both pick the
			// configured key, including a matching SM2 pair.
			assertEquals(algorithm.toString(), TEXT, service.decryptData(service.encryptData(TEXT, null), ""));
		}
	}

	// 宿主配置中没有RSA密钥，且调用方未传入时提示输入
	@Test
	public void rsaWithoutKeyAsksForIt() {
		try {
			facade(ALGORITHM.RSA).encryptData(TEXT, null, null);
			// fail throws AssertionError, not a RuntimeException, so the catch cannot swallow it.
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("请在加密时输入rsaModulus参数"));
		}
	}

	@Test
	public void versions() {
		assertTrue(Version.getVersion().startsWith("版本号2.0.0"));
		// Split on the platform line separator, so the history text must use it between its five
		// entries.
		String[] history = Version.getHistoryVersion().split(System.getProperty("line.separator"));
		assertEquals(5, history.length);
		assertTrue(history[4].startsWith("版本号1.1.3"));
	}
}
