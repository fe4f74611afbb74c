/*
 * Wraps Proxy.newProxyInstance, routing every call on the given interfaces to the handler and
 * casting the proxy to the caller's inferred type unchecked.
 */
package com.torsanor.app.renwochong.http.httpContor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class DynamicProxy<T> {

    public static <T> T newProxyInstance(ClassLoader classLoader,
                                    Class<?>[] interfaces,
                                    InvocationHandler invocationHandler){
        return (T) Proxy.newProxyInstance(classLoader, interfaces, invocationHandler);
    }
}
