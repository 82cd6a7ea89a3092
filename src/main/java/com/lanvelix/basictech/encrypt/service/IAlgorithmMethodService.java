package com.lanvelix.basictech.encrypt.service;

import java.util.Map;

import com.lanvelix.basictech.encrypt.constant.ALGORITHM;

/**
 * 算法选择与密钥生成接口
 */
public interface IAlgorithmMethodService {

	/**
	 * 功能描述：选择算法
	 * @param algorithm 算法枚举值
	 */
	void setAlgorithm(ALGORITHM algorithm);

	/**
	 * 功能描述：生成当前算法（国密sm4,AES,DES,3DES）的单密钥
	 * @return 密钥
	 */
	String getSinglekey();

	/**
	 * 功能描述：生成当前算法（国密sm2,RSA）的密钥对
	 * @return 密钥参数
	 */
	Map<String, String> getKeyparams();

	/**
	 * 功能描述：设置sm4的Iv向量（2.0.0版本已废弃）
	 */
	void setEcryptionIv(String change);

	/**
	 * 功能描述：获取sm4的Iv向量（2.0.0版本已废弃）
	 */
	String getEcryptionIv();

	/**
	 * 功能描述：设置sm2的椭圆随机数（2.0.0版本已废弃）
	 */
	void setBigrandom(String[] ecc_params);

	/**
	 * 功能描述：获取sm2的椭圆随机数（2.0.0版本已废弃）
	 */
	String[] getBigrandom();
}
