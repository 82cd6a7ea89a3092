/*
 * Dispatches each call to the algorithm implementation chosen by the last setAlgorithm call, which
 * both records the ALGORITHM value and creates the matching implementation object. Keyed symmetric
 * and SM2 calls first resolve a key: a non-empty caller key wins, otherwise a configured entry
 * from the table is used, otherwise a RuntimeException is thrown. RSA calls resolve their modulus
 * and key value the same way. setAlgorithm must therefore run before any operation on an instance,
 * and data methods return null for algorithms their switch does not handle.
 */
package com.lanvelix.basictech.encrypt.business;

import com.lanvelix.basictech.encrypt.IFascedService;
import com.lanvelix.basictech.encrypt.business.utils.GetXML;
import com.lanvelix.basictech.encrypt.constant.ALGORITHM;
import com.lanvelix.basictech.encrypt.service.impl.AESen_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.BASE64en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.DESen_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.MD5en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.RSAen_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.SHA1en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.SHA256en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.SM2en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.SM3en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.SM4en_de_cryptServiceImpl;
import com.lanvelix.basictech.encrypt.service.impl.ThreeDESen_de_cryptServiceImpl;

import java.util.Hashtable;
import java.util.Map;

/**
 * 外观模式中的外观类
 * 根据客户端传入的对象的枚举值，进行算法类型判断，选择相应算法后及进行调用；
 * 根据客户端传入的密钥，判断使用密钥还是沿用组件内部配置的密钥；
 */
public class Fasced implements IFascedService {
	
	
	private String className = null;
	/**
	 * Fallback values such as SM4key, SM2pubkey, AESkey and rsaModulus, used only when the caller
	 * passes a null or empty key.
	 */
	private Hashtable <String,String> table = GetXML.getInstance().getTable();
	/**
	 * Each of these stays null until setAlgorithm creates it; switching to another algorithm keeps
	 * earlier objects rather than clearing them.
	 */
	private SM2en_de_cryptServiceImpl sm2; 
	private BASE64en_de_cryptServiceImpl base; 
	private RSAen_de_cryptServiceImpl rsa; 
	private AESen_de_cryptServiceImpl aes; 
	private DESen_de_cryptServiceImpl des; 
	private ThreeDESen_de_cryptServiceImpl des3; 
	private SM3en_de_cryptServiceImpl sm3;
	private MD5en_de_cryptServiceImpl md5;
	private SHA1en_de_cryptServiceImpl sha1;
	private SHA256en_de_cryptServiceImpl sha256;
	private SM4en_de_cryptServiceImpl sm4;
	ALGORITHM al ;
	public Fasced(String className) {
		this.className = className;
	}

	public ALGORITHM getAl() {
		return al;
	}

	public void setAl(ALGORITHM al) {
		this.al = al;
	}
	
	/**
	 * 功能描述：选择进入具体算法前，先进行密钥判断，客户端是否传入了密钥，若传入了则直接使用；若没有，则采用组件内部配置的密钥；若组件内部也没有，则抛出异常提示输入密钥；
	 * @param isEncrypto 判断是否是加密或者解密；有些算法存在在加密和解密时采用的密钥不一致的情况，例如：sm2算法；
	 * @param algorithm  判断是国密，AES，DES，3DES的哪一种；
	 * @param key  传入的字符串密钥；
	 * @return 返回算法所需要的密钥；
	 */
	private String getOperationKey(int isEncrypto,ALGORITHM algorithm,String key) {
		
		// 如果客户端传入的密钥不为空，则直接使用，否则使用组件内部配置的密钥
		if(key !=null && !key.isEmpty()){
			
			return key;
		}
		
		// Reached only when the caller gave no key. isEncrypto 1 means encryption and any other
		// value means decryption, which matters only for SM2: the public key encrypts and the
		// private key decrypts.
		String operationKey = null;
    	switch (algorithm) {
			case SM4:   
	    		operationKey =table.get("SM4key");
	    		break;
			case SM2:
				if(isEncrypto == 1){
					operationKey =table.get("SM2pubkey");
				}else{
					operationKey =table.get("SM2prikey");
				}
				break;
			case AES:
				operationKey =table.get("AESkey");
				break;
			case DES:
	    		operationKey =table.get("DESkey");
	    		break;
			case TripleDES:
	    		operationKey =table.get("TripleDESkey");
	    		break;   			
			// With no caller key, algorithms outside this switch leave operationKey null and
			// always end in the exception below.
			default:
				break;
    	}
    	
		String cryptType = isEncrypto == 1 ? "加密":"解密";
    	if(operationKey != null && !operationKey.isEmpty()){
    		
    		return operationKey;
    	}
    	
		// For example, DES decryption with key null and no DESkey entry throws here with the
		// decryption wording in the message.
		throw new RuntimeException("配置文件中" + algorithm + "算法未配置密钥，请在" + cryptType + "时输入正确密钥！");
   	
	}
	@Override
	public String encryptData(String plainText, String secretKey){
		String encrypttext = null;
		ALGORITHM al = this.getAl();
		
		//获取密钥并判断
		secretKey = getOperationKey(1,al,secretKey);
    	// The implementation object for the current algorithm must already exist, which
    	// setAlgorithm guarantees; other algorithms return null.
    	switch (al) {
	    	case SM4:    	   
				encrypttext = sm4.encryptData(plainText, secretKey);
	    		break;
			case SM2:
				encrypttext = sm2.encryptData(plainText, secretKey);
				break;
			case AES:
				encrypttext = aes.encryptData(plainText, secretKey);
				break;
			case DES:
				encrypttext = des.encryptData(plainText, secretKey);
				break;
			case TripleDES:
				encrypttext = des3.encryptData(plainText, secretKey);
				break;
			default:
				break;
    	}
    	return encrypttext;
	}

	@Override
	public String decryptData(String cipherText, String secretKey) {
		String decrypttext = null;
		ALGORITHM al = this.getAl();
		
		//获取密钥并判断
		secretKey = getOperationKey(0,al,secretKey);
    	switch (al) {
	    	case SM4:  
	    		decrypttext = sm4.decryptData(cipherText, secretKey);
	    		break;
			case SM2:
				decrypttext = sm2.decryptData(cipherText, secretKey);
				break;
			case AES:
				decrypttext = aes.decryptData(cipherText, secretKey);
				break;
			case DES:
				decrypttext = des.decryptData(cipherText, secretKey);
				break;
			case TripleDES:
				decrypttext = des3.decryptData(cipherText, secretKey);
				break;		
			default:
				break;
    	}
		return decrypttext;
	}

	
	@Override
	public void setEcryptionIv(String change) {
		
		
	}

	/**
	 * 功能描述：根据传入的枚举值进行判断，并将相应的算法实现类实例化；
	 */
	@Override
	public void setAlgorithm(ALGORITHM algorithm) {
		
		// The value is recorded before the switch, so even an algorithm with no case becomes the
		// current one.
		this.setAl(algorithm);
   
    	// Every call creates a new implementation object, replacing any earlier one for the same
    	// algorithm.
    	switch (algorithm) {
	    	case SM4:   
	    		sm4 = new SM4en_de_cryptServiceImpl();
	    		break;
			case SM2:
				sm2 = new SM2en_de_cryptServiceImpl();
				break;				
			case SM3:
				sm3 = new SM3en_de_cryptServiceImpl();
				break;	
			case AES:		
				aes = new AESen_de_cryptServiceImpl();
				break;		
			case DES:	
				des = new DESen_de_cryptServiceImpl();
				break;
			case RSA:	
				rsa = new RSAen_de_cryptServiceImpl();
				break;
			case BASE64:	
				base = new BASE64en_de_cryptServiceImpl();
				break;
			case TripleDES:	
				des3 = new ThreeDESen_de_cryptServiceImpl();
				break;	
			case MD5:	
				md5 = new MD5en_de_cryptServiceImpl();
				break;
			case SHA1:		
				sha1 = new SHA1en_de_cryptServiceImpl();
				break;
			case SHA256:	
				sha256 = new SHA256en_de_cryptServiceImpl();
				break;			
			default:
				break;
    	}
	}

	@Override
	public String getEcryptionIv() {
		return null;
	}

	/**
	 * 功能描述：国密对数据进行签名
	 * @param userId 签名使用的用户标识
	 * @param privateKey 国密sm2的私钥；
	 * @param plainText  需要签名的明文
	 * @return 返回国密sm2签名后的签名值
	 */
	@Override
	public String signature(String userId, String privateKey, String plainText) {
		// Always uses the SM2 implementation whatever the current algorithm is, so
		// setAlgorithm(SM2) must have run on this instance; no configured-key fallback applies.
		return sm2.signature(userId, privateKey, plainText);
	}

	@Override
	public boolean verifySignature(String userId, String publicKey, String sourceData, String signData) {
		// Has the same precondition as signature, and the caller supplies the public key directly.
		return sm2.verifySignature(userId, publicKey, sourceData, signData);
	}


	@Override
	public void setBigrandom(String[] ecc_params) {
	}
	
	@Override
	public String[] getBigrandom() {
		return null;
	}

	@Override
	public String encryptData(String plainText) {
		String encrypttext = null;
		ALGORITHM al = this.getAl();
    	// Handles only the keyless algorithms; any other current algorithm yields null.
    	switch (al) {
	    	case SM3:  
	    		encrypttext = sm3.encryptData(plainText);
	    		break;
			case BASE64:
				encrypttext = base.encryptData(plainText);
				break;				
			case MD5:
				encrypttext = md5.encryptData(plainText);
				break;
			case SHA1:		
				encrypttext = sha1.encryptData(plainText);
				break;
			case SHA256:	
				encrypttext = sha256.encryptData(plainText);
				break;
    		default:
    			break;

    	}
    	
		return encrypttext;
	}

	@Override
	public String decryptData(String cipherText) {
		String encrypttext = null;
		ALGORITHM al = this.getAl();
    	// Only BASE64 is handled, and every other algorithm yields null.
    	switch (al) {
    		case BASE64:	
    			encrypttext = base.decryptData(cipherText);
    			break;
    		default:
    			break;
    	}
		return encrypttext;
	}
	/**
	 * 功能描述：根据传过来的加密类型（国密sm4,AES,DES,3DES）默认返回该类型数据长度的单密钥；
	 * 枚举值对应的key长度如下：sm4(128),AES(128),DES(64),3DES(设置192);
	 */
	@Override
	public String getSinglekey() {
		String key = null;
		ALGORITHM al = this.getAl();
    	// Passes 16, 8 and 24 to the string helpers and 128 to the AES hex helper; there is no
    	// default, so SM2, RSA and keyless algorithms return null.
    	switch (al) {
	    	case SM4:   
	    		key = sm4.getRandomString(16);
	    		break;
			case AES:
				key = aes.getRandomHexString(128);
				break;
			case DES:
				key = des.getRandomString(8);
				break;
			case TripleDES:
				key = des3.getRandomString(24);
				break;
    	}
		return key;
	}

	@Override
	public String encryptData(String plainText, String paramsA, String paramsB) {
		String ciphertext = null;
		ALGORITHM al = this.getAl();
		// Each parameter falls back on its own, to rsaModulus or rsaPublic, so a caller can pass
		// one value and rely on configuration for the other.
		paramsA = (paramsA != null ) && !paramsA.isEmpty() ? paramsA : table.get("rsaModulus");
		if(paramsA == null || paramsA.isEmpty()){
			throw new RuntimeException("配置文件中RSA算法未配置密钥，请在加密时输入rsaModulus参数！");
		}
		
		paramsB = paramsB != null && !paramsB.isEmpty() ? paramsB : table.get("rsaPublic");
		if(paramsB == null || paramsB.isEmpty()){
			throw new RuntimeException("配置文件中RSA算法未配置密钥，请在加密时输入rsaPublic参数！");
		}
    	// The checks above run before the switch, so a missing modulus throws even when the
    	// current algorithm is not RSA.
    	switch (al) {
	    	case RSA:   
	    		ciphertext = rsa.encryptData(plainText, paramsA, paramsB);
	    		break;
			default:
				break;
    	}
		return ciphertext;
	}

	@Override
	public String decryptData(String ciphertext, String paramsA, String paramsB) {
		String plaintext = null;
		ALGORITHM al = this.getAl();
		paramsA = (paramsA != null) && !paramsA.isEmpty() ? paramsA : table.get("rsaModulus");
		if(paramsA == null || paramsA.isEmpty()){
			throw new RuntimeException("配置文件中RSA算法未配置密钥，请在解密时输入rsaModulus参数！");
		}
		// Decryption falls back to rsaPrivate, while the rsaModulus entry is shared with
		// encryption.
		paramsB = (paramsB != null && !paramsB.isEmpty()) ? paramsB : table.get("rsaPrivate");	
		if(paramsB == null || paramsB.isEmpty()){
			throw new RuntimeException("配置文件中RSA算法未配置密钥，请在解密时输入rsaPrivate参数！");
		}
    	switch (al) {
	    	case RSA:   
	    		plaintext = rsa.decryptData(ciphertext,paramsA, paramsB);
	    		break;
			default:
				break;
    	}
		return plaintext;
	}

	@Override
	public Map<String, String> getKeyparams() {
		Map<String, String> m = null;
		ALGORITHM al = this.getAl();
    	// SM2 and RSA generate a new key pair on every call, RSA with argument 2048; the map keys
    	// come from those implementations, and other algorithms return null.
    	switch (al) {
	    	case SM2:   
	    		m = sm2.generateKeyPair();
	    		break;
	    	case RSA:   
	    		m = rsa.generateRSAKey(2048);
	    		break;	
			default:
				break;
    	}
		return m;
	}

}
