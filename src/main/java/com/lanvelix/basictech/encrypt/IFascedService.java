/*
 * Combines the encryption, algorithm-choice, signing, simple and complex service contracts into
 * one facade type. Factory.getInstance builds a new Fasced on every call and passes it the
 * caller-supplied name.
 */
package com.lanvelix.basictech.encrypt;

import com.lanvelix.basictech.encrypt.business.Fasced;
import com.lanvelix.basictech.encrypt.constant.ALGORITHM;
import com.lanvelix.basictech.encrypt.service.IAlgorithmMethodService;
import com.lanvelix.basictech.encrypt.service.ISignService;
import com.lanvelix.basictech.encrypt.service.IencryptComplexService;
import com.lanvelix.basictech.encrypt.service.IencryptService;
import com.lanvelix.basictech.encrypt.service.IencryptSimpleService;

/**
 * 门面接口模式构造
 * 加解密组件desig模式中的外观模式，意图为提供了一个统一的接口，用来访问子系统中的一群接口,减少了系统的相互依赖；
 */
public interface IFascedService extends IencryptService, IAlgorithmMethodService, ISignService,IencryptSimpleService,IencryptComplexService{
	
	
	public class LIST {  
		public static ALGORITHM list;
	}
	/**
	 * 外观服务工厂
	 */
	public static class Factory {

	 
	 /**
	  * 工厂方法
	  * @param className调用方自由定义客户类名称，用于区分调用方
	  * @return 返回外观服务实例
	  */
			public static IFascedService getInstance(String className) {
				// Each call returns a fresh object, so the chosen algorithm and its implementation
				// objects belong to that caller alone.
				return new Fasced(className);
			}
		}
	
	 
}
