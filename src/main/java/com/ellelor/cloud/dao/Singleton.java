/*
 * Keeps one shared Singleton, created on the first getInstance call and returned again after
 * deserialization.
 */
package com.ellelor.cloud.dao;

import java.io.Serializable;

/**
 * 单例模式：没有加锁，由静态内部类延迟创建实例
 * 
 */
public class Singleton implements Serializable{
    Singleton() {
    }
private static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on its first use, so getInstance never builds
         * a second instance.
         */
        static final Singleton INSTANCE = new Singleton();

        private SingletonHolder() {
        }
    }

public static Singleton getInstance() {
	return SingletonHolder.INSTANCE;
}

// 反序列化时返回唯一实例
private Object readResolve() {
	return getInstance();
		    }

}
